/*
 * Describes a request to "/parent/recite/articlelist" carrying three ints, bookId, pn and rn;
 * buildInput is the only way to create it, and the private constructor also fixes the target
 * class, path and __method 1.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response of /parent/recite/articlelist: the articles of a recite book. The nested Input builds
 * the request.
 */
public class ReciteArticleList implements Serializable {
    public List<ListItem> list;

    public static class ListItem implements Serializable {
        public int articleId;
        public String title;
        public String dynasty;
        public String authorName;
        public String brief;
    }

public static class Input extends InputBase {
    public int bookId;
    public int pn;
    public int rn;

    private Input(int bookId, int pn, int rn) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.ReciteArticleList.class;
        this.__url = "/parent/recite/articlelist";
        this.__method = 1;

        this.bookId = bookId;
        this.pn = pn;
        this.rn = rn;
    }

    public static Input buildInput(int bookId, int pn, int rn) {
        return new Input(bookId, pn, rn);
    }

    /**
     * A new map is built on each call from the current public fields, so changes made after
     * buildInput are included.
     */
    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("bookId", bookId);
        params.put("pn", pn);
        params.put("rn", rn);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/recite/articlelist?";
        // For 7, 0 and 10 the tail reads "?&bookId=7&pn=0&rn=10".
        url += "&bookId=" + bookId;
        url += "&pn=" + pn;
        url += "&rn=" + rn;
        return url;
    }
}
}
