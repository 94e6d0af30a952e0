/*
 * Describes a request to "/parent/user/questioncollectionlist" carrying two ints, pn and rn; the
 * private constructor fixes the target class, path and __method 1, and getParams and toString
 * expose both values under the same keys.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.util.HashMap;
import java.util.Map;

public class QuestionCollectionListV1$Input extends InputBase {
    public int pn;
    public int rn;

    private QuestionCollectionListV1$Input(int pn, int rn) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.QuestionCollectionListV1.class;
        this.__url = "/parent/user/questioncollectionlist";
        this.__method = 1;

        this.pn = pn;
        this.rn = rn;
    }

    /**
     * The two ints are taken in the order pn, rn, which is also the order toString prints them.
     */
    public static QuestionCollectionListV1$Input buildInput(int pn, int rn) {
        return new QuestionCollectionListV1$Input(pn, rn);
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("pn", pn);
        params.put("rn", rn);
        return params;
    }

    @Override
    public String toString() {
        String url = HostConfig.getBaseUrl() + "/parent/user/questioncollectionlist?";
        // For 0 and 20 this gives "?&pn=0&rn=20" after the path.
        url += "&pn=" + pn;
        url += "&rn=" + rn;
        return url;
    }
}
