/*
 * Builds the request for /parent/dictation/books from two ints, subjectId and chapterId. They are
 * stored in public fields and read again whenever getParams or toString runs.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response of /parent/dictation/books: the dictation books of a grade. The nested Input builds the
 * request.
 */
public class DictationBooks implements Serializable {
    public List<ListItem> list;

    public static class ListItem implements Serializable {
        public int bookId;
        public String name;
    }

    public static class Input extends InputBase {
        public int subjectId;
        public int chapterId;

        public static Input buildInput(int subjectId,int chapterId) {
            return new Input(subjectId,chapterId);
        }
        /**
         * buildInput passes subjectId and then chapterId; both are ints, so swapping them at a
         * call site still compiles and sends the wrong values.
         */
        private Input(int subjectId,int chapterId) {
            __aClass = DictationBooks.class;
            __url = "/parent/dictation/books";
            __method = 1;
            
            this.subjectId = subjectId;
            
            this.chapterId = chapterId;

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("subjectId", subjectId);
            map.put("chapterId", chapterId);
            return map;
        }

        @Override
        public String toString() {
            // subjectId 2 and chapterId 5 give host +
            // "/parent/dictation/books?&subjectId=2&chapterId=5".
            return HostConfig.getHost() + "/parent/dictation/books" + "?"
            
            + "&subjectId=" + subjectId
            + "&chapterId=" + chapterId;
        }

    }
}
