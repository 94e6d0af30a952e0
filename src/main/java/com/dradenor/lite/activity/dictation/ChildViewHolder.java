/*
 * Holder for a child row with a name TextView and a check ImageView, both null until they are
 * assigned through the setters or the public fields.
 */
package com.dradenor.lite.activity.dictation;

import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.homework.adapter.ViewHolder;

public final class ChildViewHolder implements ViewHolder {
    public TextView childName;
    public ImageView childCheck;

    public final TextView getChildName() {
        return this.childName;
    }

    public final void setChildName(TextView childName) {
        this.childName = childName;
    }

    public final ImageView getChildCheck() {
        return this.childCheck;
    }

    public final void setChildCheck(ImageView childCheck) {
        this.childCheck = childCheck;
    }
}
