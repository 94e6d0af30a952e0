/*
 * Describes a request to "/parent/recite/articledetail" carrying one int, articleId; the private
 * constructor fixes the target class, path and __method 1, and getParams and toString report
 * articleId under the same key.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/recite/articledetail: one article and its translation (page). The nested
 * Input builds the request.
 */
public class ReciteArticleDetail implements Serializable {
    public String page;
    public Article article;

    public static class Article implements Serializable {
        public String title;
        public String dynasty;
        public String authorName;
        public String content;
    }

public static class Input extends InputBase {
    public int articleId;

    private Input(int articleId) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.ReciteArticleDetail.class;
        this.__url = "/parent/recite/articledetail";
        this.__method = 1;

        this.articleId = articleId;
    }

    public static Input buildInput(int articleId) {
        return new Input(articleId);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("articleId", articleId);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/recite/articledetail?";
        // articleId 42 renders as "/parent/recite/articledetail?&articleId=42" after the base URL;
        // the path here must stay in step with __url.
        url += "&articleId=" + articleId;
        return url;
    }
}
}
