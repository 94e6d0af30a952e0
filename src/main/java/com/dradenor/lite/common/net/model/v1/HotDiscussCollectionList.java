/*
 * Builds the request for /parent/user/hotdiscusscollectionlist from the ints pn and rn, which
 * getParams and toString emit under those same names.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/user/hotdiscusscollectionlist. No caller reads a field of it, so it holds
 * none; the nested Input builds the request.
 */
public class HotDiscussCollectionList implements Serializable {
    public static class Input extends InputBase {
        public int pn;
        public int rn;

        public static Input buildInput(int pn,int rn) {
            return new Input(pn,rn);
        }
        /**
         * Sets __aClass to HotDiscussCollectionList, __url to the path and __method to 1, then
         * copies pn and rn.
         */
        private Input(int pn,int rn) {
            __aClass = HotDiscussCollectionList.class;
            __url = "/parent/user/hotdiscusscollectionlist";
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
            // pn 1 and rn 20 give host + "/parent/user/hotdiscusscollectionlist?&pn=1&rn=20".
            return HostConfig.getHost() + "/parent/user/hotdiscusscollectionlist" + "?"
            
            + "&pn=" + pn
            + "&rn=" + rn;
        }

    }
}
