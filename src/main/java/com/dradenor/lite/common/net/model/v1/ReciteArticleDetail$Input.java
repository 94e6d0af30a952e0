/*
 * Describes a request to "/parent/recite/articledetail" carrying one int, articleId; the private
 * constructor fixes the target class, path and __method 1, and getParams and toString report
 * articleId under the same key.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.util.HashMap;
import java.util.Map;

public class ReciteArticleDetail$Input extends InputBase {
    public int articleId;

    private ReciteArticleDetail$Input(int articleId) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.ReciteArticleDetail.class;
        this.__url = "/parent/recite/articledetail";
        this.__method = 1;

        this.articleId = articleId;
    }

    public static ReciteArticleDetail$Input buildInput(int articleId) {
        return new ReciteArticleDetail$Input(articleId);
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
