/*
 * Describes a request to "/parent/record/otheranswer" carrying one string, sid; the private
 * constructor fixes the target class, path and __method 1, and buildInput is the only way to make
 * one.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.util.UrlUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/record/otheranswer. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class OcrOtherAnswer implements Serializable {
public static class Input extends InputBase {
    public String sid;

    private Input(String sid) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.OcrOtherAnswer.class;
        this.__url = "/parent/record/otheranswer";
        this.__method = 1;

        this.sid = sid;
    }

    public static Input buildInput(String sid) {
        return new Input(sid);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        // A fresh map is built on every call, so a caller editing it leaves the object's field
        // untouched.
        params.put("sid", sid);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/record/otheranswer?";
        // sid is passed through UrlUtil.encode; the path repeats __url and must be kept in step
        // with it.
        url += "&sid=" + UrlUtil.encode(sid);
        return url;
    }
}
}
