/*
 * Describes a request to "/parent/ocr/picsearch" with one int, src, set once through buildInput;
 * getParams and toString read the public field when called, so a later change to src shows in
 * both.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/ocr/picsearch. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class OcrPicSearch implements Serializable {
public static class Input extends InputBase {
    public int src;

    private Input(int src) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.OcrPicSearch.class;
        this.__url = "/parent/ocr/picsearch";
        this.__method = 1;

        this.src = src;
    }

    public static Input buildInput(int src) {
        return new Input(src);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("src", src);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/ocr/picsearch?";
        // src 0 renders as "/parent/ocr/picsearch?&src=0" after the base URL.
        url += "&src=" + src;
        return url;
    }
}
}
