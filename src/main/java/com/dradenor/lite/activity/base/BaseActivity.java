/*
 * Base of the app's screens: a support FragmentActivity that keeps one DialogUtil for the screen's
 * dialogs and runs user actions through performAction.
 */
package com.dradenor.lite.activity.base;

import android.support.v4.app.FragmentActivity;

import com.baidu.homework.base.ActionCallback;
import com.baidu.homework.common.ui.dialog.DialogUtil;

public class BaseActivity extends FragmentActivity {
    private DialogUtil dialogUtil;

    /**
     * Created on first use; the same instance serves every later call on this screen.
     */
    public DialogUtil getDialogUtil() {
        if (dialogUtil == null) {
            dialogUtil = new DialogUtil();
        }
        return dialogUtil;
    }

    /**
     * Runs the action at once; nothing gates it.
     */
    public void performAction(ActionCallback callback) {
        callback.onAction();
    }
}
