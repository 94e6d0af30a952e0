/*
 * Describes a request to "/parent/practice/start" carrying four ints, subjectId, chapterId,
 * missionId and itemCount; buildInput hands them to the private constructor, which also fixes the
 * target class, path and __method 1. getParams supplies the request values, and toString renders
 * the same four values as a readable URL.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/practice/start. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class PracticeStart implements Serializable {
public static class Input extends InputBase {
    public int subjectId;
    public int chapterId;
    public int missionId;
    public int itemCount;

    private Input(int subjectId, int chapterId, int missionId, int itemCount) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.PracticeStart.class;
        this.__url = "/parent/practice/start";
        this.__method = 1;

        this.subjectId = subjectId;
        this.chapterId = chapterId;
        this.missionId = missionId;
        this.itemCount = itemCount;
    }

    /**
     * Argument order is subjectId, chapterId, missionId, itemCount; all are ints, so a mix-up
     * compiles silently.
     */
    public static Input buildInput(int subjectId, int chapterId, int missionId, int itemCount) {
        return new Input(subjectId, chapterId, missionId, itemCount);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        params.put("missionId", missionId);
        params.put("itemCount", itemCount);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/practice/start?";
        // With 1, 2, 3 and 5 the tail is "?&subjectId=1&chapterId=2&missionId=3&itemCount=5".
        url += "&subjectId=" + subjectId;
        url += "&chapterId=" + chapterId;
        url += "&missionId=" + missionId;
        url += "&itemCount=" + itemCount;
        return url;
    }
}
}
