/*
 * Builds the request for /parent/discuss/discussrecommend from one int, p, and holds the
 * recommended topics it answers with.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response of /parent/discuss/discussrecommend: a batch of recommended topics. The nested Input
 * builds the request.
 */
public class DiscussRecommend implements Serializable {
    public List<ListItem> list;

    public static class ListItem implements Serializable {
        public int discussId;
        public String discussName;
        public String pic;
    }

    public static class Input extends InputBase {
        public int p;

        public static Input buildInput(int p) {
            return new Input(p);
        }
        private Input(int p) {
            __aClass = DiscussRecommend.class;
            __url = "/parent/discuss/discussrecommend";
            __method = 1;

            this.p = p;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("p", p);
            return map;
        }

        @Override
        public String toString() {
            return HostConfig.getHost() + "/parent/discuss/discussrecommend" + "?"
            + "&p=" + p;
        }
    }
}
