/*
 * Holder for a group row with a name TextView, a check ImageView and a spacer View. The fields are
 * public and also reachable through getters and setters, and each stays null until assigned.
 */
package com.dradenor.lite.activity.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.homework.adapter.ViewHolder;

public final class GroupViewHolder implements ViewHolder {
    public TextView groupName;
    public ImageView groupCheck;
    public View groupSpace;

    public final void setGroupName(TextView groupName) {
        this.groupName = groupName;
    }

    public final TextView getGroupName() {
        return this.groupName;
    }

    public final ImageView getGroupCheck() {
        return this.groupCheck;
    }

    public final void setGroupCheck(ImageView groupCheck) {
        this.groupCheck = groupCheck;
    }

    public final View getGroupSpace() {
        return this.groupSpace;
    }

    public final void setGroupSpace(View groupSpace) {
        this.groupSpace = groupSpace;
    }
}
