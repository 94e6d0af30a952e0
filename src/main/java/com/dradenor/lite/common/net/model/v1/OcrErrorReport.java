/*
 * Describes a request to "/parent/ocr/errorreport" carrying two strings, sid and reason; the
 * private constructor fixes the target class, path and __method 1, and getParams and toString
 * expose the same two values under the same keys.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.util.UrlUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/ocr/errorreport. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class OcrErrorReport implements Serializable {
public static class Input extends InputBase {
    public String sid;
    public String reason;

    private Input(String sid, String reason) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.OcrErrorReport.class;
        this.__url = "/parent/ocr/errorreport";
        this.__method = 1;

        this.sid = sid;
        this.reason = reason;
    }

    public static Input buildInput(String sid, String reason) {
        return new Input(sid, reason);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        // A null sid or reason is stored as a null map value, since HashMap accepts null values.
        params.put("sid", sid);
        params.put("reason", reason);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/ocr/errorreport?";
        // Both strings go through UrlUtil.encode before being appended, while the map from
        // getParams holds them unencoded.
        url += "&sid=" + UrlUtil.encode(sid);
        url += "&reason=" + UrlUtil.encode(reason);
        return url;
    }
}
}
