/*
 * Builds the request for /parent/article/questionrecommendlist, carrying pn and rn as public int
 * fields that getParams and toString read when called.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/article/questionrecommendlist. No caller reads a field of it, so it holds
 * none; the nested Input builds the request.
 */
public class ArticleQuestionRecommend implements Serializable {
    public static class Input extends InputBase {
        public int pn;
        public int rn;

        public static Input buildInput(int pn,int rn) {
            return new Input(pn,rn);
        }
        /**
         * Sets __aClass to ArticleQuestionRecommend, __url to the path and __method to 1; the path
         * must equal the literal in toString.
         */
        private Input(int pn,int rn) {
            __aClass = ArticleQuestionRecommend.class;
            __url = "/parent/article/questionrecommendlist";
            __method = 1;
            
            this.pn = pn;
            
            this.rn = rn;

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pn", pn);
            map.put("rn", rn);
            return map;
        }

        @Override
        public String toString() {
            // pn 0 and rn 10 give host + "/parent/article/questionrecommendlist?&pn=0&rn=10"; the
            // int values are not encoded.
            return HostConfig.getHost() + "/parent/article/questionrecommendlist" + "?"
            
            + "&pn=" + pn
            + "&rn=" + rn;
        }

    }
}
