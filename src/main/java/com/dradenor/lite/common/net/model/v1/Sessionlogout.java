/*
 * Describes a parameterless request to "/session/submit/logout", built on the InputBase from
 * com.baidu.homework; the private constructor fixes the target class, path and __method 1.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.net.model.v1.common.InputBase;
import com.dradenor.lite.base.HostConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /session/submit/logout. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class Sessionlogout implements Serializable {
public static class Input extends InputBase {

    private Input() {
        this.__aClass = com.dradenor.lite.common.net.model.v1.Sessionlogout.class;
        this.__url = "/session/submit/logout";
        this.__method = 1;

    }

    public static Input buildInput() {
        return new Input();
    }

    @Override
    public Map<String, Object> getParams() {
        // Always returns an empty new map, since the request carries no parameters.
        Map<String, Object> params = new HashMap<String, Object>();

        return params;
    }

    @Override
    public String toString() {
        // The result is the base URL plus the path and a bare "?".
        String url = HostConfig.getBaseUrl() + "/session/submit/logout?";
        return url;
    }
}
}
