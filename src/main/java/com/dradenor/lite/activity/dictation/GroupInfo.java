/*
 * Describes one unit header: its position id, unit name and the textIds of its texts, as built by
 * DictationHelper.buildGroupItems. Equality and hashing cover all three fields, so two groups
 * match only when id, name and id list all match, with list order counting.
 */
package com.dradenor.lite.activity.dictation;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GroupInfo implements Serializable {
    private List<Integer> childIdList;
    private int groupId;
    private String groupName;

    public GroupInfo(int groupId, String groupName, List<Integer> childIdList) {
        Intrinsics.checkParameterIsNotNull(groupName, "groupName");
        Intrinsics.checkParameterIsNotNull(childIdList, "childIdList");
        this.groupId = groupId;
        this.groupName = groupName;
        // The list reference is stored as given, so later changes to the caller's list show here
        // and alter equals and hashCode.
        this.childIdList = childIdList;
    }

    public final int getGroupId() {
        return this.groupId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final List<Integer> getChildIdList() {
        return this.childIdList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GroupInfo) {
                GroupInfo groupInfo = (GroupInfo) obj;
                if (this.groupId == groupInfo.groupId && Intrinsics.areEqual(this.groupName, groupInfo.groupName)) {
                    if (Intrinsics.areEqual(this.childIdList, groupInfo.childIdList)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str;
        // Combines fields as (groupId*31 + name hash)*31 + list hash; groupId 2 with hashes 5 and
        // 7 gives (62+5)*31+7 = 2084.
        int i = ((Integer.valueOf(this.groupId).hashCode() * 31) + ((str = this.groupName) != null ? str.hashCode() : 0)) * 31;
        List list = this.childIdList;
        return i + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GroupInfo(groupId=" + this.groupId + ", groupName=" + this.groupName + ", childIdList=" + this.childIdList + ")";
    }
}
