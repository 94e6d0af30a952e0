/*
 * Describes one request to /parent/activity/activityinfo: buildInput stores position, the
 * constructor fills the InputBase fields __aClass, __url and __method, and getParams and toString
 * both read the current position each time they run.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/activity/activityinfo. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class ActivityInfo implements Serializable {
    public static class Input extends InputBase {
        public int position;

        public static Input buildInput(int position) {
            return new Input(position);
        }
        private Input(int position) {
            __aClass = ActivityInfo.class;
            __url = "/parent/activity/activityinfo";
            __method = 1;
            
            this.position = position;

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("position", position);
            return map;
        }

        @Override
        public String toString() {
            // Each parameter is prefixed with '&', so position 3 gives host +
            // "/parent/activity/activityinfo?&position=3"; the path literal must match __url.
            return HostConfig.getHost() + "/parent/activity/activityinfo" + "?"
            
            + "&position=" + position;
        }

    }
}
