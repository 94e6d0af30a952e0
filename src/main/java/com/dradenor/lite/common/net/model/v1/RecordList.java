/*
 * Describes a request to "/parent/record/list" carrying three ints, pn, rn and recordType; the
 * private constructor fixes the target class, path and __method 1, and getParams and toString
 * expose the three values under the same keys.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/record/list. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class RecordList implements Serializable {
public static class Input extends InputBase {
    public int pn;
    public int rn;
    public int recordType;

    private Input(int pn, int rn, int recordType) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.RecordList.class;
        this.__url = "/parent/record/list";
        this.__method = 1;

        this.pn = pn;
        this.rn = rn;
        this.recordType = recordType;
    }

    /**
     * Argument order is pn, rn, recordType; all are ints, so a swap compiles without warning.
     */
    public static Input buildInput(int pn, int rn, int recordType) {
        return new Input(pn, rn, recordType);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("pn", pn);
        params.put("rn", rn);
        params.put("recordType", recordType);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/record/list?";
        // For 0, 10 and 1 the tail reads "?&pn=0&rn=10&recordType=1".
        url += "&pn=" + pn;
        url += "&rn=" + rn;
        url += "&recordType=" + recordType;
        return url;
    }
}
}
