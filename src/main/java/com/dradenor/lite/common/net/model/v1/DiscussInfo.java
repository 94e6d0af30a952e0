/*
 * Builds the request for /parent/discuss/discussinfo from one int, discussId.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/discuss/discussinfo. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class DiscussInfo implements Serializable {
    public static class Input extends InputBase {
        public int discussId;

        public static Input buildInput(int discussId) {
            return new Input(discussId);
        }
        /**
         * The constructor is private, so buildInput is the only entry point; it sets __aClass,
         * __url and __method before storing discussId.
         */
        private Input(int discussId) {
            __aClass = DiscussInfo.class;
            __url = "/parent/discuss/discussinfo";
            __method = 1;
            
            this.discussId = discussId;

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("discussId", discussId);
            return map;
        }

        @Override
        public String toString() {
            // discussId 77 gives host + "/parent/discuss/discussinfo?&discussId=77".
            return HostConfig.getHost() + "/parent/discuss/discussinfo" + "?"
            
            + "&discussId=" + discussId;
        }

    }
}
