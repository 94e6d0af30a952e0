/*
 * Builds the request for /parent/dictation/textlist from a single int, bookId.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response of /parent/dictation/textlist: a book's units, each with its texts. The nested Input
 * builds the request.
 */
public class DictationTextList implements Serializable {
    public List<ListItem> list;

    public static class ListItem implements Serializable {
        public String unitName;
        public List<TextListItem> textList;

        public static class TextListItem implements Serializable {
            public int textId;
            public String name;
        }
    }

    public static class Input extends InputBase {
        public int bookId;

        public static Input buildInput(int bookId) {
            return new Input(bookId);
        }
        /**
         * Sets __aClass to DictationTextList, __url to the path and __method to 1, then stores
         * bookId.
         */
        private Input(int bookId) {
            __aClass = DictationTextList.class;
            __url = "/parent/dictation/textlist";
            __method = 1;
            
            this.bookId = bookId;

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("bookId", bookId);
            return map;
        }

        @Override
        public String toString() {
            // bookId 12 gives host + "/parent/dictation/textlist?&bookId=12"; the path must match
            // __url.
            return HostConfig.getHost() + "/parent/dictation/textlist" + "?"
            
            + "&bookId=" + bookId;
        }

    }
}
