/*
 * Failure handler for a topic unfollow request: shows the follow_cancel_failed toast. The topic's follow
 * state stays as it was.
 */
package com.dradenor.lite.activity.interlocution;

import com.baidu.homework.common.net.ErrorListener;
import com.baidu.homework.common.net.NetError;
import com.dradenor.lite.base.BaseApplication;
import com.dradenor.lite.utils.ToastUtil;

import gbxh.zyb.lite.R;

public final class RemoveAttentionErrorCallback extends ErrorListener {
    @Override
    public void onErrorResponse(NetError error) {
        ToastUtil.showToast(BaseApplication.getApplication().getText(R.string.follow_cancel_failed));
    }
}
