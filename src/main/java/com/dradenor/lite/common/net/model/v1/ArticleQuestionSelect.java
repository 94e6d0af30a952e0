/*
 * Builds the request for /parent/article/questionselectlist, which takes no parameters; buildInput
 * and the private constructor only record __aClass, __url and __method.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response of /parent/article/questionselectlist: the selected questions. The nested Input builds
 * the request.
 */
public class ArticleQuestionSelect implements Serializable {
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

        public static Input buildInput() {
            return new Input();
        }
        private Input() {
            __aClass = ArticleQuestionSelect.class;
            __url = "/parent/article/questionselectlist";
            __method = 1;
            

        }

        @Override
        public Map<String, Object> getParams() {
            // Always empty; a new map is returned on each call.
            Map<String, Object> map = new HashMap<String, Object>();
            return map;
        }

        @Override
        public String toString() {
            // The result is host + the path + '?', with no query pairs after it.
            return HostConfig.getHost() + "/parent/article/questionselectlist" + "?"
            ;
        }

    }
}
