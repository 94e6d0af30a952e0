/*
 * Describes a request to "/session/submit/tokenlogin" carrying strings phone, randtoken and
 * inviteCode and an int division; unlike the parent-path inputs it extends the InputBase from
 * com.baidu.homework. The private constructor fixes the target class, path and __method 1, and
 * getParams and toString expose the four values under the same keys.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.net.model.v1.common.InputBase;
import com.baidu.homework.common.util.UrlUtil;
import com.dradenor.lite.base.HostConfig;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /session/submit/tokenlogin. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class SessionTokenLogin implements Serializable {
public static class Input extends InputBase {
    public String phone;
    public String randtoken;
    public int division;
    public String inviteCode;

    private Input(String phone, String randtoken, int division, String inviteCode) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.SessionTokenLogin.class;
        this.__url = "/session/submit/tokenlogin";
        this.__method = 1;

        this.phone = phone;
        this.randtoken = randtoken;
        this.division = division;
        this.inviteCode = inviteCode;
    }

    /**
     * Three of the four parameters are strings, so passing them out of order compiles silently.
     */
    public static Input buildInput(String phone, String randtoken, int division, String inviteCode) {
        return new Input(phone, randtoken, division, inviteCode);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("phone", phone);
        params.put("randtoken", randtoken);
        params.put("division", division);
        params.put("inviteCode", inviteCode);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/session/submit/tokenlogin?";
        // Each string passes through UrlUtil.encode, while division is appended as plain decimal.
        url += "&phone=" + UrlUtil.encode(phone);
        url += "&randtoken=" + UrlUtil.encode(randtoken);
        url += "&division=" + division;
        url += "&inviteCode=" + UrlUtil.encode(inviteCode);
        return url;
    }
}
}
