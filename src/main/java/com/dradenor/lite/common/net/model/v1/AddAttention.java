/*
 * Builds the request for /parent/follow/addattention from a type and an attentionId. Both are kept
 * in public fields that getParams and toString read at call time, so edits made after buildInput
 * still reach the output.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/follow/addattention. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class AddAttention implements Serializable {
    public static class Input extends InputBase {
        public int type;
        public int attentionId;

        public static Input buildInput(int type,int attentionId) {
            return new Input(type,attentionId);
        }
        private Input(int type,int attentionId) {
            __aClass = AddAttention.class;
            // The same path appears in toString; change the two together.
            __url = "/parent/follow/addattention";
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
            // type 2 and attentionId 7 give host +
            // "/parent/follow/addattention?&type=2&attentionId=7"; both ints are appended as plain
            // decimal text.
            return HostConfig.getHost() + "/parent/follow/addattention" + "?"
            
            + "&type=" + type
            + "&attentionId=" + attentionId;
        }

    }
}
