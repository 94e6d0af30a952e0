/*
 * Builds the request for /parent/article/hotsearch, which takes no parameters, with __aClass set
 * to ArticleHotSearch.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.util.HashMap;
import java.util.Map;

public class ArticleHotSearch$Input extends InputBase {

        public static ArticleHotSearch$Input buildInput() {
            return new ArticleHotSearch$Input();
        }
        private ArticleHotSearch$Input() {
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
