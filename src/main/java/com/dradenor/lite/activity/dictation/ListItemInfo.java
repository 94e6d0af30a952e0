/*
 * One row of the flattened dictation list, holding either a group header or a child entry;
 * DictationHelper.buildGroupItems sets exactly one of the two. Equality and hashing compare both
 * parts, nulls included.
 */
package com.dradenor.lite.activity.dictation;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemInfo implements Serializable {
    private ChildInfo childInfo;
    private GroupInfo groupInfo;

    public ListItemInfo() {
        // Mask 3 clears both parts, giving an empty row.
        this(null, null, 3, null);
    }

    public ListItemInfo(GroupInfo groupInfo, ChildInfo childInfo) {
        this.groupInfo = groupInfo;
        this.childInfo = childInfo;
    }

    /**
     * Bit 1 of mask discards groupInfo and bit 2 discards childInfo, so mask 1 yields a child-only
     * row and mask 2 a group-only row.
     */
    public ListItemInfo(GroupInfo groupInfo, ChildInfo childInfo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : groupInfo, (mask & 2) != 0 ? null : childInfo);
    }

    public final GroupInfo getGroupInfo() {
        return this.groupInfo;
    }

    public final ChildInfo getChildInfo() {
        return this.childInfo;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof ListItemInfo) && Intrinsics.areEqual(this.groupInfo, ((ListItemInfo) obj).groupInfo) && Intrinsics.areEqual(this.childInfo, ((ListItemInfo) obj).childInfo));
    }

    @Override
    public int hashCode() {
        // Null parts hash as 0.
        GroupInfo group = this.groupInfo;
        int hashCode = (group != null ? group.hashCode() : 0) * 31;
        ChildInfo child = this.childInfo;
        return hashCode + (child != null ? child.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ListItemInfo(groupInfo=" + this.groupInfo + ", childInfo=" + this.childInfo + ")";
    }
}
