/*
 * Builds the request for /parent/user/articlelist from four ints: followUid, pageType, pn and rn.
 * They are kept in public, mutable fields, and getParams and toString read them again each time
 * they are called.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/user/articlelist. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class ArticleList implements Serializable {
    public static class Input extends InputBase {
        public int followUid;
        public int pageType;
        public int pn;
        public int rn;

        public static Input buildInput(int followUid,int pageType,int pn,int rn) {
            return new Input(followUid,pageType,pn,rn);
        }
        /**
         * Sets __aClass to ArticleList along with __url and __method, then copies each argument
         * into the field of the same name.
         */
        private Input(int followUid,int pageType,int pn,int rn) {
            __aClass = ArticleList.class;
            __url = "/parent/user/articlelist";
            __method = 1;
            
            this.followUid = followUid;
            
            this.pageType = pageType;
            
            this.pn = pn;
            
            this.rn = rn;

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("followUid", followUid);
            map.put("pageType", pageType);
            map.put("pn", pn);
            map.put("rn", rn);
            return map;
        }

        @Override
        public String toString() {
            // followUid 42, pageType 0, pn 1 and rn 20 give host +
            // "/parent/user/articlelist?&followUid=42&pageType=0&pn=1&rn=20".
            return HostConfig.getHost() + "/parent/user/articlelist" + "?"
            
            + "&followUid=" + followUid
            + "&pageType=" + pageType
            + "&pn=" + pn
            + "&rn=" + rn;
        }

    }
}
