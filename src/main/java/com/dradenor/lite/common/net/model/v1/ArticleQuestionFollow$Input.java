/*
 * Builds the request for /parent/article/questionfollowlist from the ints pn and rn. It has the
 * same shape as the other pn/rn inputs and differs only in __aClass and path.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.util.HashMap;
import java.util.Map;

public class ArticleQuestionFollow$Input extends InputBase {
        public int pn;
        public int rn;

        public static ArticleQuestionFollow$Input buildInput(int pn,int rn) {
            return new ArticleQuestionFollow$Input(pn,rn);
        }
        private ArticleQuestionFollow$Input(int pn,int rn) {
            __aClass = ArticleQuestionFollow.class;
            __url = "/parent/article/questionfollowlist";
            __method = 1;
            
            this.pn = pn;
            
            this.rn = rn;

        }

        @Override
        public Map<String, Object> getParams() {
            // The keys pn and rn match the query names in toString, so the map and the URL carry
            // the same values.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("pn", pn);
            map.put("rn", rn);
            return map;
        }

        @Override
        public String toString() {
            // pn 3 and rn 15 give host + "/parent/article/questionfollowlist?&pn=3&rn=15".
            return HostConfig.getHost() + "/parent/article/questionfollowlist" + "?"
            
            + "&pn=" + pn
            + "&rn=" + rn;
        }

    }
