/*
 * Builds the request for /parent/article/hotsearch, which takes no parameters, with __aClass set
 * to ArticleHotSearch.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response of /parent/article/hotsearch: the hot search words. The nested Input builds the request.
 */
public class ArticleHotSearch implements Serializable {
    public List<InfoItem> info;

    public static class InfoItem implements Serializable {
        public String content;
    }

    public static class Input extends InputBase {

        public static Input buildInput() {
            return new Input();
        }
        private Input() {
            __aClass = ArticleHotSearch.class;
            __url = "/parent/article/hotsearch";
            __method = 1;
            

        }

        @Override
        public Map<String, Object> getParams() {
            // Returns a new empty map on each call.
            Map<String, Object> map = new HashMap<String, Object>();
            return map;
        }

        @Override
        public String toString() {
            // The path literal repeats __url; keep the two in step.
            return HostConfig.getHost() + "/parent/article/hotsearch" + "?"
            ;
        }

    }
}
