/*
 * Drives the staged guide with a 100 ms tick. Each message with what 1 adds 100 to the activity's
 * elapsedMillis and, unless the new count is a stage point, posts the next tick. At 2500, 4500,
 * 6900 and 8900 it pauses the video, shows the start image and stops ticking, so the count moves
 * on only after the user taps start again. At 18000 it hides the start image, shows the button row
 * and stops until replay resets the count.
 */
package com.dradenor.lite.activity.camera;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import gbxh.zyb.lite.R;

import kotlin.jvm.internal.Intrinsics;

public final class TimerHandler extends Handler {
    TimerHandler(CalculationGuidActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        super.handleMessage(msg);
        // Messages with any other what are ignored.
        if (msg.what == 1) {
            // Ticks every 100 ms and pauses the guide video at fixed points.
            CalculationGuidActivity.setElapsedMillis(this.activity, CalculationGuidActivity.getElapsedMillis(this.activity) + 100);
            switch(CalculationGuidActivity.getElapsedMillis(this.activity)) {
                // From a fresh start, 25 ticks of 100 ms reach 2500. The start image switches to
                // the ok picture here, and the stops at 4500 and 6900 keep that picture.
                case 2500:
                    CalculationGuidActivity.getVideoViewOf(this.activity).pause();
                    ImageView okStartView = CalculationGuidActivity.getStartViewOf(this.activity);
                    Intrinsics.checkExpressionValueIsNotNull(okStartView, "tvStart");
                    okStartView.setVisibility(View.VISIBLE);
                    okStartView = CalculationGuidActivity.getStartViewOf(this.activity);
                    Intrinsics.checkExpressionValueIsNotNull(okStartView, "tvStart");
                    okStartView.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.ok));
                    break;
                case 4500:
                    CalculationGuidActivity.getVideoViewOf(this.activity).pause();
                    ImageView secondStartView = CalculationGuidActivity.getStartViewOf(this.activity);
                    Intrinsics.checkExpressionValueIsNotNull(secondStartView, "tvStart");
                    secondStartView.setVisibility(View.VISIBLE);
                    break;
                case 6900:
                    CalculationGuidActivity.getVideoViewOf(this.activity).pause();
                    ImageView thirdStartView = CalculationGuidActivity.getStartViewOf(this.activity);
                    Intrinsics.checkExpressionValueIsNotNull(thirdStartView, "tvStart");
                    thirdStartView.setVisibility(View.VISIBLE);
                    break;
                // The last pause switches the start image to the look_demo picture.
                case 8900:
                    CalculationGuidActivity.getVideoViewOf(this.activity).pause();
                    ImageView demoStartView = CalculationGuidActivity.getStartViewOf(this.activity);
                    Intrinsics.checkExpressionValueIsNotNull(demoStartView, "tvStart");
                    demoStartView.setVisibility(View.VISIBLE);
                    demoStartView = CalculationGuidActivity.getStartViewOf(this.activity);
                    Intrinsics.checkExpressionValueIsNotNull(demoStartView, "tvStart");
                    demoStartView.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.look_demo));
                    break;
                // There is no pause here: the video keeps playing while the button row appears,
                // and no further tick is posted.
                case 18000:
                    ImageView finishedStartView = CalculationGuidActivity.getStartViewOf(this.activity);
                    Intrinsics.checkExpressionValueIsNotNull(finishedStartView, "tvStart");
                    finishedStartView.setVisibility(View.GONE);
                    LinearLayout buttonLayout = CalculationGuidActivity.getButtonLayoutOf(this.activity);
                    Intrinsics.checkExpressionValueIsNotNull(buttonLayout, "llBtn");
                    buttonLayout.setVisibility(View.VISIBLE);
                    break;
                // Every count that is not a stage point schedules the next tick. All stage values
                // are multiples of 100, so a count started at 0 lands on each of them in turn.
                default:
                    this.sendEmptyMessageDelayed(1, 100L);
            }
        }

    }

    final CalculationGuidActivity activity;
}
