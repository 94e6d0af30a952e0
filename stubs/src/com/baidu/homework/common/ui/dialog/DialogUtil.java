/*
 * Stand-in for the maker's dialog helper DialogUtil (not served by any registry): two-button message
 * and view dialogs on the platform AlertDialog, and one waiting dialog per instance. The app passes
 * no cancel listener or options to the two-button dialogs, so they are not used.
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
        show(builder(activity, title, leftButton, rightButton, listener, cancelable).setMessage(message),
                cancelOnTouchOutside);
    }

    public void showViewDialog(Activity activity, String title, String leftButton, String rightButton,
                               ButtonClickListener listener, View view, boolean cancelable,
                               boolean cancelOnTouchOutside, DialogInterface.OnCancelListener cancelListener) {
        show(builder(activity, title, leftButton, rightButton, listener, cancelable).setView(view),
                cancelOnTouchOutside);
    }

    /** A cancelable spinner with the message; cancelling it calls cancelListener. */
    public void showWaitingDialog(Activity activity, int messageRes, DialogInterface.OnCancelListener cancelListener) {
        waitingDialog = new ProgressDialog(activity);
        waitingDialog.setMessage(activity.getString(messageRes));
        waitingDialog.setOnCancelListener(cancelListener);
        waitingDialog.show();
    }

    /** Called with or without a waiting dialog shown. */
    public void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    private static AlertDialog.Builder builder(Activity activity, String title, String leftButton,
                                               String rightButton, final ButtonClickListener listener,
                                               boolean cancelable) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setCancelable(cancelable)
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
    }

    private static void show(AlertDialog.Builder builder, boolean cancelOnTouchOutside) {
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }
}
