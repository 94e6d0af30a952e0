/*
 * Describes a request to "/parent/record/detail" carrying one string, sid; buildInput wraps the
 * private constructor, which fixes the target class, path and __method 1, and getParams and
 * toString read sid at call time.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.util.UrlUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/record/detail. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class RecordDetail implements Serializable {
public static class Input extends InputBase {
    public String sid;

    private Input(String sid) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.RecordDetail.class;
        this.__url = "/parent/record/detail";
        this.__method = 1;

        this.sid = sid;
    }

    public static Input buildInput(String sid) {
        return new Input(sid);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("sid", sid);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/record/detail?";
        // sid is passed through UrlUtil.encode here but stored unencoded in the map from
        // getParams.
        url += "&sid=" + UrlUtil.encode(sid);
        return url;
    }
}
}
