/*
 * Builds the search request for /parent/article/articlesearch from one keyword string. getParams
 * sends the keyword raw, and toString passes it through TextUtil.encode.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.util.TextUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response of /parent/article/articlesearch: the questions matching the keyword. The nested Input
 * builds the request.
 */
public class ArticleSearch implements Serializable {
    public List<ListItem> list;

    public static class ListItem implements Serializable {
        public String title;
        public String descriptionStr;
        public int pageView;
        public int favorNum;
    }

    public static class Input extends InputBase {
        public String keyword;

        public static Input buildInput(String keyword) {
            return new Input(keyword);
        }
        private Input(String keyword) {
            __aClass = ArticleSearch.class;
            __url = "/parent/article/articlesearch";
            __method = 1;
            
            // Stored as given, with no trimming or null check, so an empty or null keyword reaches
            // getParams unchanged.
            this.keyword = keyword;

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("keyword", keyword);
            return map;
        }

        @Override
        public String toString() {
            // keyword is the only value here passed through TextUtil.encode; the result is host +
            // "/parent/article/articlesearch?&keyword=" followed by the encoded keyword.
            return HostConfig.getHost() + "/parent/article/articlesearch" + "?"
            
            + "&keyword=" + TextUtil.encode(keyword);
        }

    }
}
