/*
 * Describes a request to "/parent/ocr/shareresult" carrying two strings, sid and tid; buildInput
 * wraps the private constructor, which fixes the target class, path and __method 1.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.util.UrlUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/ocr/shareresult. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class ShareResult implements Serializable {
public static class Input extends InputBase {
    public String sid;
    public String tid;

    private Input(String sid, String tid) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.ShareResult.class;
        this.__url = "/parent/ocr/shareresult";
        this.__method = 1;

        this.sid = sid;
        this.tid = tid;
    }

    /**
     * Both parameters are strings, so sid and tid can be swapped at the call site without a
     * compile error.
     */
    public static Input buildInput(String sid, String tid) {
        return new Input(sid, tid);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("sid", sid);
        params.put("tid", tid);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/ocr/shareresult?";
        // Both values pass through UrlUtil.encode, while getParams holds them unencoded.
        url += "&sid=" + UrlUtil.encode(sid);
        url += "&tid=" + UrlUtil.encode(tid);
        return url;
    }
}
}
