/*
 * Describes a parameterless request to "/parent/practice/synpractice"; the private constructor
 * fixes the target class, path and __method 1, and buildInput is the only way to create one.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/practice/synpractice. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class Synpractice implements Serializable {
public static class Input extends InputBase {

    private Input() {
        this.__aClass = com.dradenor.lite.common.net.model.v1.Synpractice.class;
        this.__url = "/parent/practice/synpractice";
        this.__method = 1;

    }

    public static Input buildInput() {
        return new Input();
    }

    @Override
    public Map<String, Object> getParams() {
        // Always returns an empty new map.
        Map<String, Object> params = new HashMap<String, Object>();

        return params;
    }

    @Override
    public String toString() {
        // Yields the base URL, the path and a bare "?".
        String url = HostConfig.getBaseUrl() + "/parent/practice/synpractice?";
        return url;
    }
}
}
