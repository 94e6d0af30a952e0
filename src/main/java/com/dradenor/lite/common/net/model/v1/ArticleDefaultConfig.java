/*
 * Builds the request for /parent/article/defaultsearch, with __aClass set to ArticleDefaultConfig.
 * The class has no fields, so every instance gives the same params and URL.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/article/defaultsearch. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class ArticleDefaultConfig implements Serializable {
    public static class Input extends InputBase {

        public static Input buildInput() {
            return new Input();
        }
        private Input() {
            __aClass = ArticleDefaultConfig.class;
            __url = "/parent/article/defaultsearch";
            __method = 1;
            

        }

        @Override
        public Map<String, Object> getParams() {
            // Always empty, because there are no fields to send.
            Map<String, Object> map = new HashMap<String, Object>();
            return map;
        }

        @Override
        public String toString() {
            // The result is host + "/parent/article/defaultsearch?", with nothing after the '?'.
            return HostConfig.getHost() + "/parent/article/defaultsearch" + "?"
            ;
        }

    }
}
