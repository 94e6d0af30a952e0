/*
 * Builds the request for /parent/article/questionselectlist, which takes no parameters; buildInput
 * and the private constructor only record __aClass, __url and __method.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.util.HashMap;
import java.util.Map;

public class ArticleQuestionSelect$Input extends InputBase {

        public static ArticleQuestionSelect$Input buildInput() {
            return new ArticleQuestionSelect$Input();
        }
        private ArticleQuestionSelect$Input() {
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
