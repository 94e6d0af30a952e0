/*
 * Describes one request to "/parent/record/sync" carrying a single int, limit; buildInput is the
 * only way to create it, and getParams and toString both read the public field at the moment they
 * are called.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/record/sync. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class MathsRecordSync implements Serializable {
public static class Input extends InputBase {
    public int limit;

    private Input(int limit) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.MathsRecordSync.class;
        this.__url = "/parent/record/sync";
        this.__method = 1;

        this.limit = limit;
    }

    public static Input buildInput(int limit) {
        return new Input(limit);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("limit", limit);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/record/sync?";
        // With limit 20 the result ends in "/parent/record/sync?&limit=20"; the path is typed
        // again here, so it must change together with __url.
        url += "&limit=" + limit;
        return url;
    }
}
}
