/*
 * Describes a request to "/parent/user/questioncollectionlist" carrying two ints, pn and rn; the
 * private constructor fixes the target class, path and __method 1, and getParams and toString
 * expose both values under the same keys.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response of /parent/user/questioncollectionlist: the user's collected questions. The nested Input
 * builds the request.
 */
public class QuestionCollectionListV1 implements Serializable {
    public List<ListItem> list;

    public static class ListItem implements Serializable {
        public String title;
        public String img;
        public String answerDesc;
        public int pageView;
        public int favorNum;
        public AnswerUser answerUser;

        public static class AnswerUser implements Serializable {
            public String avatar;
            public String name;
            public String tag;
            public String color;
        }
    }

public static class Input extends InputBase {
    public int pn;
    public int rn;

    private Input(int pn, int rn) {
        this.__aClass = com.dradenor.lite.common.net.model.v1.QuestionCollectionListV1.class;
        this.__url = "/parent/user/questioncollectionlist";
        this.__method = 1;

        this.pn = pn;
        this.rn = rn;
    }

    /**
     * The two ints are taken in the order pn, rn, which is also the order toString prints them.
     */
    public static Input buildInput(int pn, int rn) {
        return new Input(pn, rn);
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
}
