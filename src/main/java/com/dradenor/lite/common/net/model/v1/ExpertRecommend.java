/*
 * Recommended experts as ExpertFollowAdapter and ExpertRecommendAdapter show them. No request in
 * the app asks for it, so it has no Input.
 */
package com.dradenor.lite.common.net.model.v1;

import java.io.Serializable;
import java.util.List;

public class ExpertRecommend implements Serializable {
    public List<ListItem> list;

    public static class ListItem implements Serializable {
        public int followUid;
        public String avatar;
        public String followName;
        public String tagInner;
        public String tagOutter;
        public String tagColor;
    }
}
