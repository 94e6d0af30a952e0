/*
 * Holds the five int values for the request to /parent/discuss/articlediscusslist and exposes them
 * two ways: getParams returns them as a name-to-value map and toString returns them as a full URL.
 * Both read the public fields at call time, so the two outputs agree only while each uses the same
 * names.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/discuss/articlediscusslist. No caller reads a field of it, so it holds none;
 * the nested Input builds the request.
 */
public class ArticleDiscusslist implements Serializable {
    public static class Input extends InputBase {
        public int discussId;
        public int pageType;
        public int sortType;
        public int pn;
        public int rn;

        public static Input buildInput(int discussId,int pageType,int sortType,int pn,int rn) {
            return new Input(discussId,pageType,sortType,pn,rn);
        }
        /**
         * buildInput passes its arguments by position; all five are ints, so swapping two of them
         * at a call site still compiles and stores the wrong values.
         */
        private Input(int discussId,int pageType,int sortType,int pn,int rn) {
            __aClass = ArticleDiscusslist.class;
            __url = "/parent/discuss/articlediscusslist";
            __method = 1;
            
            this.discussId = discussId;
            
            this.pageType = pageType;
            
            this.sortType = sortType;
            
            this.pn = pn;
            
            this.rn = rn;

        }

        @Override
        public Map<String, Object> getParams() {
            // Keys must match the query names in toString; the int values are autoboxed to
            // Integer.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("discussId", discussId);
            map.put("pageType", pageType);
            map.put("sortType", sortType);
            map.put("pn", pn);
            map.put("rn", rn);
            return map;
        }

        @Override
        public String toString() {
            // discussId 5, pageType 1, sortType 0, pn 2 and rn 20 give host +
            // "/parent/discuss/articlediscusslist?&discussId=5&pageType=1&sortType=0&pn=2&rn=20".
            return HostConfig.getHost() + "/parent/discuss/articlediscusslist" + "?"
            
            + "&discussId=" + discussId
            + "&pageType=" + pageType
            + "&sortType=" + sortType
            + "&pn=" + pn
            + "&rn=" + rn;
        }

    }
}
