/*
 * Describes a request to "/parent/ocr/oralcalcevaluate" with one int, src; buildInput wraps the
 * private constructor, which also fixes the target class and __method 1, and getParams and
 * toString report src under the same key.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/ocr/oralcalcevaluate. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class OcrOralCalcEvaluate implements Serializable {
public static class Input extends InputBase {
    public int src;

    private Input(int src) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.OcrOralCalcEvaluate.class;
        this.__url = "/parent/ocr/oralcalcevaluate";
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
        String url = HostConfig.getBaseUrl() + "/parent/ocr/oralcalcevaluate?";
        // For src 3 this gives the base URL plus "/parent/ocr/oralcalcevaluate?&src=3"; src is
        // appended without encoding.
        url += "&src=" + src;
        return url;
    }
}
}
