/*
 * Builds the request for /parent/record/deleterecord from a sids string and an int type. getParams
 * sends sids raw, and toString passes it through TextUtil.encode.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.util.TextUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/record/deleterecord. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class Deleterecord implements Serializable {
    public static class Input extends InputBase {
        public String sids;
        public int type;

        public static Input buildInput(String sids,int type) {
            return new Input(sids,type);
        }
        private Input(String sids,int type) {
            __aClass = Deleterecord.class;
            __url = "/parent/record/deleterecord";
            __method = 1;
            
            // Stored unchanged; this class neither splits nor validates sids.
            this.sids = sids;
            
            this.type = type;

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("sids", sids);
            map.put("type", type);
            return map;
        }

        @Override
        public String toString() {
            // Only sids is encoded; type is appended as plain decimal text, so type 2 gives
            // "&type=2" at the end.
            return HostConfig.getHost() + "/parent/record/deleterecord" + "?"
            
            + "&sids=" + TextUtil.encode(sids)
            + "&type=" + type;
        }

    }
}
