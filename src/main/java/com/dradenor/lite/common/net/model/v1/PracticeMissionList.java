/*
 * Describes a request to "/parent/practice/missionlist" carrying four ints, subjectId, chapterId,
 * pn and rn; buildInput passes them in that order to the private constructor, which also fixes the
 * target class, path and __method 1. getParams and toString both expose the four values under
 * identical keys.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/practice/missionlist. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class PracticeMissionList implements Serializable {
public static class Input extends InputBase {
    public int subjectId;
    public int chapterId;
    public int pn;
    public int rn;

    private Input(int subjectId, int chapterId, int pn, int rn) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.PracticeMissionList.class;
        this.__url = "/parent/practice/missionlist";
        this.__method = 1;

        this.subjectId = subjectId;
        this.chapterId = chapterId;
        this.pn = pn;
        this.rn = rn;
    }

    /**
     * All four parameters are ints, so swapping two at the call site compiles and goes unnoticed.
     */
    public static Input buildInput(int subjectId, int chapterId, int pn, int rn) {
        return new Input(subjectId, chapterId, pn, rn);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("pn", pn);
        params.put("rn", rn);
        return params;
    }

    @Override
    public String toString() {
        // With 1, 2, 0 and 10 the tail reads "?&subjectId=1&chapterId=2&pn=0&rn=10".
        String url = HostConfig.getBaseUrl() + "/parent/practice/missionlist?";
        url += "&subjectId=" + subjectId;
        url += "&chapterId=" + chapterId;
        url += "&pn=" + pn;
        url += "&rn=" + rn;
        return url;
    }
}
}
