/*
 * Builds the request for /parent/dictation/textwords from an int bookId and a textIds string.
 * getParams sends textIds raw and toString passes it through TextUtil.encode, while bookId goes
 * into both as a plain number.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.util.TextUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.util.HashMap;
import java.util.Map;

public class DictationTextWords$Input extends InputBase {
        public int bookId;
        public String textIds;

        public static DictationTextWords$Input buildInput(int bookId,String textIds) {
            return new DictationTextWords$Input(bookId,textIds);
        }
        private DictationTextWords$Input(int bookId,String textIds) {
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
