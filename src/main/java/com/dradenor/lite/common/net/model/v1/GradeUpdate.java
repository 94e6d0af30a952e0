/*
 * Builds the request for /parent/user/gradeupdate from two ints, type and grade, held in public
 * fields that getParams and toString read when called.
 */
package com.dradenor.lite.common.net.model.v1;

import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/user/gradeupdate. No caller reads a field of it, so it holds none; the nested
 * Input builds the request.
 */
public class GradeUpdate implements Serializable {
    public static class Input extends InputBase {
        public int type;
        public int grade;

        public static Input buildInput(int type,int grade) {
            return new Input(type,grade);
        }
        /**
         * Both arguments are ints, so their order in buildInput matters; a swapped call still
         * compiles.
         */
        private Input(int type,int grade) {
            __aClass = GradeUpdate.class;
            __url = "/parent/user/gradeupdate";
            __method = 1;
            
            this.type = type;
            
            this.grade = grade;

        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("type", type);
            map.put("grade", grade);
            return map;
        }

        @Override
        public String toString() {
            // type 1 and grade 3 give host + "/parent/user/gradeupdate?&type=1&grade=3".
            return HostConfig.getHost() + "/parent/user/gradeupdate" + "?"
            
            + "&type=" + type
            + "&grade=" + grade;
        }

    }
}
