/*
 * Describes a request to "/parent/practice/report" carrying two strings, pId and upload, and an
 * int, qType; the private constructor fixes the target class, path and __method 1, and buildInput
 * is the only way to make one.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.util.UrlUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/practice/report. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class PracticeReport implements Serializable {
public static class Input extends InputBase {
    public String pId;
    public String upload;
    public int qType;

    private Input(String pId, String upload, int qType) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.PracticeReport.class;
        this.__url = "/parent/practice/report";
        this.__method = 1;

        this.pId = pId;
        this.upload = upload;
        this.qType = qType;
    }

    /**
     * Both string parameters share a type, so pId and upload can be swapped at the call site
     * without a compile error.
     */
    public static Input buildInput(String pId, String upload, int qType) {
        return new Input(pId, upload, qType);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("pId", pId);
        params.put("upload", upload);
        params.put("qType", qType);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/practice/report?";
        // Both strings are passed through UrlUtil.encode, while qType is appended as plain
        // decimal.
        url += "&pId=" + UrlUtil.encode(pId);
        url += "&upload=" + UrlUtil.encode(upload);
        url += "&qType=" + qType;
        return url;
    }
}
}
