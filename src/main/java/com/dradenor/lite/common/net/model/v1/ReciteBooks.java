/*
 * Describes a request to "/parent/recite/books" carrying two ints, subjectId and chapterId; the
 * private constructor fixes the target class, path and __method 1, buildInput is the only way to
 * create one, and getParams and toString both use the same keys.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response of /parent/recite/books: the recite books of a grade. The nested Input builds the
 * request.
 */
public class ReciteBooks implements Serializable {
    public List<ListItem> list;

    public static class ListItem implements Serializable {
        public int bookId;
        public String name;
    }

public static class Input extends InputBase {
    public int subjectId;
    public int chapterId;

    private Input(int subjectId, int chapterId) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.ReciteBooks.class;
        this.__url = "/parent/recite/books";
        this.__method = 1;

        this.subjectId = subjectId;
        this.chapterId = chapterId;
    }

    public static Input buildInput(int subjectId, int chapterId) {
        return new Input(subjectId, chapterId);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("subjectId", subjectId);
        params.put("chapterId", chapterId);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/recite/books?";
        // For 2 and 5 this yields "/parent/recite/books?&subjectId=2&chapterId=5" after the base
        // URL, with the fields read at call time.
        url += "&subjectId=" + subjectId;
        url += "&chapterId=" + chapterId;
        return url;
    }
}
}
