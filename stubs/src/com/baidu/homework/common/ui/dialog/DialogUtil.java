/*
 * Stand-in for the maker's dialog helper DialogUtil (not served by any registry): two-button message
 * and view dialogs on the platform AlertDialog, and one waiting dialog at a time per instance.
 * Nothing is shown for a finishing activity.
 */
package com.baidu.homework.common.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import com.baidu.homework.common.ui.dialog.core.DialogOptions;

public class DialogUtil {
    private ProgressDialog waitingDialog;

    /** The left button is the negative one, the right button the positive one. */
    public void showDialog(Activity activity, String title, String leftButton, String rightButton,
                           ButtonClickListener listener, String message, boolean cancelable,
                           boolean cancelOnTouchOutside, DialogInterface.OnCancelListener cancelListener,
                           DialogOptions options) {
        if (activity.isFinishing()) {
            return;
        }
        show(builder(activity, title, leftButton, rightButton, listener, cancelable, cancelListener)
                .setMessage(message), cancelOnTouchOutside);
    }

    public void showViewDialog(Activity activity, String title, String leftButton, String rightButton,
                               ButtonClickListener listener, View view, boolean cancelable,
                               boolean cancelOnTouchOutside, DialogInterface.OnCancelListener cancelListener) {
        if (activity.isFinishing()) {
            return;
        }
        show(builder(activity, title, leftButton, rightButton, listener, cancelable, cancelListener)
                .setView(view), cancelOnTouchOutside);
    }

    /** Replaces any waiting dialog this instance shows; back or an outside tap cancels it. */
    public void showWaitingDialog(Activity activity, int messageRes, DialogInterface.OnCancelListener cancelListener) {
        if (activity.isFinishing()) {
            return;
        }
        dismissWaitingDialog();
        waitingDialog = new ProgressDialog(activity);
        waitingDialog.setMessage(activity.getString(messageRes));
        waitingDialog.setIndeterminate(true);
        waitingDialog.setCancelable(true);
        waitingDialog.setOnCancelListener(cancelListener);
        waitingDialog.show();
    }

    public void dismissWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        waitingDialog = null;
    }

    private static AlertDialog.Builder builder(Activity activity, String title, String leftButton,
                                               String rightButton, final ButtonClickListener listener,
                                               boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setOnCancelListener(cancelListener)
                .setNegativeButton(leftButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onLeftButtonClick();
                    }
                })
                .setPositiveButton(rightButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onRightButtonClick();
                    }
                });
        if (title != null) {
            builder.setTitle(title);
        }
        return builder;
    }

    private static void show(AlertDialog.Builder builder, boolean cancelOnTouchOutside) {
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }
}
