/*
 * Success handler for a follow request. It shows the follow_recommend_topic_success toast and
 * records state 1 for the topic in followStates, so the next tap on that tag sends an unfollow.
 */
package com.dradenor.lite.activity.interlocution;

import android.content.Context;
import android.content.res.Resources;

import com.baidu.homework.common.net.SuccessListener;
import com.dradenor.lite.common.net.model.v1.AddAttention;
import com.dradenor.lite.utils.ToastUtil;

import gbxh.zyb.lite.R;

public final class AddAttentionCallback extends SuccessListener {
    final FollowListAdapter owner;

    final int topicId;

    AddAttentionCallback(FollowListAdapter owner, int topicId) {
        this.owner = owner;
        this.topicId = topicId;
    }

    public void onAddSuccess(AddAttention response) {
        Context context = FollowListAdapter.getContext(this.owner);

        Resources resources = context.getResources();
        ToastUtil.showToast(resources.getText(R.string.follow_recommend_topic_success));
        // The key is the discussId this callback was built with, not anything read from the
        // response.
        this.owner.getFollowStates().put(this.topicId, 1);
    }

    @Override
    public void onResponse(Object response) {
        onAddSuccess((AddAttention) response);
    }
}
