/*
 * Builds the report request for /parent/article/articlereport from three strings (aid,
 * accuseRemark and accusePid) and three ints (replyId, type and accuseType). getParams hands over
 * the raw string values, while toString passes each string through TextUtil.encode before adding
 * it to the URL. The ints go into both outputs unchanged.
 */
package com.dradenor.lite.common.net.model.v1;

import com.baidu.homework.common.util.TextUtil;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Response of /parent/article/articlereport. No caller reads a field of it, so it holds none; the
 * nested Input builds the request.
 */
public class ArticleReport implements Serializable {
    public static class Input extends InputBase {
        public String aid;
        public int replyId;
        public int type;
        public int accuseType;
        public String accuseRemark;
        public String accusePid;

        public static Input buildInput(String aid,int replyId,int type,int accuseType,String accuseRemark,String accusePid) {
            return new Input(aid,replyId,type,accuseType,accuseRemark,accusePid);
        }
        /**
         * The strings are stored as given, including null; nothing here checks them.
         */
        private Input(String aid,int replyId,int type,int accuseType,String accuseRemark,String accusePid) {
            __aClass = ArticleReport.class;
            __url = "/parent/article/articlereport";
            __method = 1;
            
            this.aid = aid;
            
            this.replyId = replyId;
            
            this.type = type;
            
            this.accuseType = accuseType;
            
            this.accuseRemark = accuseRemark;
            
            this.accusePid = accusePid;

        }

        @Override
        public Map<String, Object> getParams() {
            // String values go into the map unencoded; a null field becomes a null map value,
            // which HashMap accepts.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("aid", aid);
            map.put("replyId", replyId);
            map.put("type", type);
            map.put("accuseType", accuseType);
            map.put("accuseRemark", accuseRemark);
            map.put("accusePid", accusePid);
            return map;
        }

        @Override
        public String toString() {
            // The query keeps field order: aid, replyId, type, accuseType, accuseRemark,
            // accusePid. Only the three strings pass through TextUtil.encode, so replyId 9, type 1
            // and accuseType 2 appear literally as "&replyId=9&type=1&accuseType=2".
            return HostConfig.getHost() + "/parent/article/articlereport" + "?"
            
            + "&aid=" + TextUtil.encode(aid)
            + "&replyId=" + replyId
            + "&type=" + type
            + "&accuseType=" + accuseType
            + "&accuseRemark=" + TextUtil.encode(accuseRemark)
            + "&accusePid=" + TextUtil.encode(accusePid);
        }

    }
}
