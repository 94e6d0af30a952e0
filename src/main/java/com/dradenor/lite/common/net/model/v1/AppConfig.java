/*
 * Builds the request for /parent/app/appconfig, which takes no parameters; the constructor only
 * fills __aClass, __url and __method.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/app/appconfig. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class AppConfig implements Serializable {
    public static class Input extends InputBase {

        public static Input buildInput() {
            return new Input();
        }
        private Input() {
            __aClass = AppConfig.class;
            __url = "/parent/app/appconfig";
            __method = 1;
            

        }

        @Override
        public Map<String, Object> getParams() {
            // Returns a new empty map on each call, so entries a caller adds do not carry over to
            // later calls.
            Map<String, Object> map = new HashMap<String, Object>();
            return map;
        }

        @Override
        public String toString() {
            // With no parameters, the result ends in a bare '?'.
            return HostConfig.getHost() + "/parent/app/appconfig" + "?"
            ;
        }

    }
}
