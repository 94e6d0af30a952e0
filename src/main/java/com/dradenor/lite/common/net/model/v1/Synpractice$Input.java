/*
 * Describes a parameterless request to "/parent/practice/synpractice"; the private constructor
 * fixes the target class, path and __method 1, and buildInput is the only way to create one.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.util.HashMap;
import java.util.Map;

public class Synpractice$Input extends InputBase {

    private Synpractice$Input() {
        this.__aClass = com.dradenor.lite.common.net.model.v1.Synpractice.class;
        this.__url = "/parent/practice/synpractice";
        this.__method = 1;

    }

    public static Synpractice$Input buildInput() {
        return new Synpractice$Input();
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
