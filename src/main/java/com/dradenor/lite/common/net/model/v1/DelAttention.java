/*
 * Builds the request for /parent/follow/delattention from a type and an attentionId. It matches
 * AddAttention.Input field for field and differs only in __aClass and path.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/follow/delattention. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class DelAttention implements Serializable {
    public static class Input extends InputBase {
        public int type;
        public int attentionId;

        public static Input buildInput(int type,int attentionId) {
            return new Input(type,attentionId);
        }
        private Input(int type,int attentionId) {
            __aClass = DelAttention.class;
            // The path must match the literal in toString.
            __url = "/parent/follow/delattention";
            __method = 1;
            
            this.type = type;
            
            this.attentionId = attentionId;

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("type", type);
            map.put("attentionId", attentionId);
            return map;
        }

        @Override
        public String toString() {
            // type 1 and attentionId 30 give host +
            // "/parent/follow/delattention?&type=1&attentionId=30".
            return HostConfig.getHost() + "/parent/follow/delattention" + "?"
            
            + "&type=" + type
            + "&attentionId=" + attentionId;
        }

    }
}
