/*
 * Builds the request for /parent/article/hotdiscusslist from two ints, pn and rn, which getParams
 * and toString both emit under those same names.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/article/hotdiscusslist. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class ArticleHotDiscuss implements Serializable {
    public static class Input extends InputBase {
        public int pn;
        public int rn;

        public static Input buildInput(int pn,int rn) {
            return new Input(pn,rn);
        }
        /**
         * The constructor is private, so buildInput is the only way to create an instance; it sets
         * __aClass, __url and __method before copying the arguments.
         */
        private Input(int pn,int rn) {
            __aClass = ArticleHotDiscuss.class;
            __url = "/parent/article/hotdiscusslist";
            __method = 1;
            
            this.pn = pn;
            
            this.rn = rn;

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pn", pn);
            map.put("rn", rn);
            return map;
        }

        @Override
        public String toString() {
            // pn 1 and rn 10 give host + "/parent/article/hotdiscusslist?&pn=1&rn=10".
            return HostConfig.getHost() + "/parent/article/hotdiscusslist" + "?"
            
            + "&pn=" + pn
            + "&rn=" + rn;
        }

    }
}
