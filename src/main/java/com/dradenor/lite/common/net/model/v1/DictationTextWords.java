/*
 * Builds the request for /parent/dictation/textwords from an int bookId and a textIds string.
 * getParams sends textIds raw and toString passes it through TextUtil.encode, while bookId goes
 * into both as a plain number.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.util.TextUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Response of /parent/dictation/textwords: the words of the chosen texts, grouped by text. The
 * nested Input builds the request.
 */
public class DictationTextWords implements Serializable {
    public List<ListItem> list;

    public static class ListItem implements Serializable {
        public String textName;
        public List<WordsItem> words;

        public static class WordsItem implements Serializable {
            public String wordId;
            public String wordInfo;
            public String audioUrl;
        }
    }

    public static class Input extends InputBase {
        public int bookId;
        public String textIds;

        public static Input buildInput(int bookId,String textIds) {
            return new Input(bookId,textIds);
        }
        private Input(int bookId,String textIds) {
            __aClass = DictationTextWords.class;
            __url = "/parent/dictation/textwords";
            __method = 1;
            
            this.bookId = bookId;
            
            // textIds is kept as one string and is never split or checked here.
            this.textIds = textIds;

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("bookId", bookId);
            map.put("textIds", textIds);
            return map;
        }

        @Override
        public String toString() {
            // bookId 12 gives host + "/parent/dictation/textwords?&bookId=12&textIds=" followed by
            // the encoded textIds.
            return HostConfig.getHost() + "/parent/dictation/textwords" + "?"
            
            + "&bookId=" + bookId
            + "&textIds=" + TextUtil.encode(textIds);
        }

    }
}
