/*
 * Builds the request for /parent/article/hotdiscusshomelist, which takes no parameters; only the
 * InputBase fields set in the constructor tell it apart from the other parameterless inputs.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/article/hotdiscusshomelist. No caller reads a field of it, so it holds none;
 * the nested Input builds the request.
 */
public class ArticleHotDiscussHome implements Serializable {
    public static class Input extends InputBase {

        public static Input buildInput() {
            return new Input();
        }
        private Input() {
            __aClass = ArticleHotDiscussHome.class;
            __url = "/parent/article/hotdiscusshomelist";
            // __method is 1 here, the same value every sibling input uses.
            __method = 1;
            

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            return map;
        }

        @Override
        public String toString() {
            // Ends in a bare '?' because no parameters follow.
            return HostConfig.getHost() + "/parent/article/hotdiscusshomelist" + "?"
            ;
        }

    }
}
