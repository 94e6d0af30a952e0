/*
 * Builds the request for /parent/article/questionfollowlist from the ints pn and rn. It has the
 * same shape as the other pn/rn inputs and differs only in __aClass and path.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response of /parent/article/questionfollowlist: the questions of the followed topics. The nested
 * Input builds the request.
 */
public class ArticleQuestionFollow implements Serializable {
    public List<ListItem> list;

    public static class ListItem implements Serializable {
        public String img;
        public String title;
        public String answerDesc;
        public String riseTime;
        public String sourceFrom;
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

        public static Input buildInput(int pn,int rn) {
            return new Input(pn,rn);
        }
        private Input(int pn,int rn) {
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
}
