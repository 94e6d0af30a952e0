/*
 * Serializable value type that pairs a text-list entry with the id of its parent group and
 * compares equal on both.
 */
package com.dradenor.lite.activity.dictation;

import com.dradenor.lite.common.net.model.v1.DictationTextList;

import java.io.Serializable;

public final class ChildInfo implements Serializable {
    /**
     * Serialization of a ChildInfo succeeds only if the TextListItem object it holds is itself
     * serializable.
     */
    private DictationTextList.ListItem.TextListItem itemInfo;
    private int parentId;

    public ChildInfo(int parentId, DictationTextList.ListItem.TextListItem itemInfo) {
        this.parentId = parentId;
        this.itemInfo = itemInfo;
    }

    public final int getParentId() {
        return this.parentId;
    }

    public final DictationTextList.ListItem.TextListItem getItemInfo() {
        return this.itemInfo;
    }

    /**
     * Equal when the parentIds match and the itemInfos are equal by their own equals, with two
     * null itemInfos counting as equal.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof ChildInfo)) {
            return false;
        } else {
            ChildInfo info = (ChildInfo)other;
            return this.parentId == info.parentId
                    && (this.itemInfo == null ? info.itemInfo == null : this.itemInfo.equals(info.itemInfo));
        }
    }

    @Override
    public int hashCode() {
        // Consistent with equals: parentId times 31 plus the item's hash, or plus 0 when it is
        // null; for parentId 2 and an item hashing to 5 the result is 67.
        int result = this.parentId * 31;
        DictationTextList.ListItem.TextListItem itemInfo = this.itemInfo;
        return result + (itemInfo != null?itemInfo.hashCode():0);
    }

    @Override
    public String toString() {
        return "ChildInfo(parentId=" + this.parentId + ", itemInfo=" + this.itemInfo + ")";
    }
}
