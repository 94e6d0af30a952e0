/*
 * Failure handler for a topics refresh. It only redraws the adapter, leaving the current topics
 * and follow states as they were.
 */
package com.dradenor.lite.activity.interlocution;

import com.baidu.homework.common.net.ErrorListener;
import com.baidu.homework.common.net.NetError;

public final class ErrorCallback extends ErrorListener {
    final FollowListAdapter owner;

    ErrorCallback(FollowListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(NetError error) {
        this.owner.notifyDataSetChanged();
    }
}
