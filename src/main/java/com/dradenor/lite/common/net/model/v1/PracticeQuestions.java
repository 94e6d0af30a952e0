/*
 * Describes a request to "/parent/practice/questions" carrying a string pId and ints pn and rn;
 * buildInput is the only way in, and getParams and toString both read the public fields when
 * called.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.util.UrlUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/practice/questions. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class PracticeQuestions implements Serializable {
public static class Input extends InputBase {
    public String pId;
    public int pn;
    public int rn;

    private Input(String pId, int pn, int rn) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.PracticeQuestions.class;
        this.__url = "/parent/practice/questions";
        this.__method = 1;

        this.pId = pId;
        this.pn = pn;
        this.rn = rn;
    }

    public static Input buildInput(String pId, int pn, int rn) {
        return new Input(pId, pn, rn);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        // Values are boxed into the map, so pn and rn arrive as Integer objects and a null pId as
        // a null value.
        params.put("pId", pId);
        params.put("pn", pn);
        params.put("rn", rn);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/practice/questions?";
        // Only pId goes through UrlUtil.encode; the ints are appended as their decimal text.
        url += "&pId=" + UrlUtil.encode(pId);
        url += "&pn=" + pn;
        url += "&rn=" + rn;
        return url;
    }
}
}
