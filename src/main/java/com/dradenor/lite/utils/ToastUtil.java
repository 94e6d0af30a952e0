/*
 * Shows toasts from any thread: every call is posted to the main looper, because worker threads
 * (ImageLoadTask, CropSaveTask) call it too and a toast made off the main thread throws.
 */
package com.dradenor.lite.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dradenor.lite.base.BaseApplication;

public final class ToastUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void showToast(CharSequence text) {
        showToast(BaseApplication.getApplication(), text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text, boolean isLong) {
        showToast(context, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showToast(final Context context, final CharSequence text, final int duration) {
        final Context appContext = context.getApplicationContext();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, text, duration).show();
            }
        });
    }
}
