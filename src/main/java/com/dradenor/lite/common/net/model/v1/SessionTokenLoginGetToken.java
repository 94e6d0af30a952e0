/*
 * Describes a request to "/session/submit/tokenlogintoken" carrying a string phone, an int
 * division and a string type; it extends the InputBase from com.baidu.homework, and its private
 * constructor fixes the target class, path and __method 1. buildInput is the only way to make one.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.net.model.v1.common.InputBase;
import com.baidu.homework.common.util.UrlUtil;
import com.dradenor.lite.base.HostConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /session/submit/tokenlogintoken. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class SessionTokenLoginGetToken implements Serializable {
public static class Input extends InputBase {
    public String phone;
    public int division;
    public String type;

    private Input(String phone, int division, String type) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.SessionTokenLoginGetToken.class;
        this.__url = "/session/submit/tokenlogintoken";
        this.__method = 1;

        this.phone = phone;
        this.division = division;
        this.type = type;
    }

    public static Input buildInput(String phone, int division, String type) {
        return new Input(phone, division, type);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        // Keys match the query names in toString, so the map and the rendered URL carry the same
        // three values.
        params.put("phone", phone);
        params.put("division", division);
        params.put("type", type);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/session/submit/tokenlogintoken?";
        // phone and type go through UrlUtil.encode; division is appended as plain decimal.
        url += "&phone=" + UrlUtil.encode(phone);
        url += "&division=" + division;
        url += "&type=" + UrlUtil.encode(type);
        return url;
    }
}
}
