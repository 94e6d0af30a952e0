/*
 * Describes a request to "/parent/recite/articlesearch" carrying an int bookId and a string
 * keyword; buildInput wraps the private constructor, which also fixes the target class, path and
 * __method 1.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.util.UrlUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response of /parent/recite/articlesearch: the articles of a book matching the keyword. The nested
 * Input builds the request.
 */
public class ReciteArticleSearch implements Serializable {
    public List<ListItem> list;

    public static class ListItem implements Serializable {
        public int articleId;
        public String title;
        public String authorName;
        public String brief;
    }

public static class Input extends InputBase {
    public int bookId;
    public String keyword;

    private Input(int bookId, String keyword) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.ReciteArticleSearch.class;
        this.__url = "/parent/recite/articlesearch";
        this.__method = 1;

        this.bookId = bookId;
        this.keyword = keyword;
    }

    public static Input buildInput(int bookId, String keyword) {
        return new Input(bookId, keyword);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("bookId", bookId);
        // keyword goes into the map unencoded; encoding is applied only in toString.
        params.put("keyword", keyword);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/recite/articlesearch?";
        url += "&bookId=" + bookId;
        // Only keyword passes through UrlUtil.encode; bookId is appended as plain decimal, so for
        // 3 the tail starts "?&bookId=3&keyword=".
        url += "&keyword=" + UrlUtil.encode(keyword);
        return url;
    }
}
}
