/*
 * Plays a guide video from the INPUT_URI extra in stages, then offers to continue to the screen
 * built by CameraActivity.createOralCalcIntent. onCreate parses the URI, routes the four image
 * views to onClick and loads the video; nothing plays until the start image is tapped. Each
 * accepted start tap plays the video and arms TimerHandler. The handler counts elapsedMillis in
 * 100 ms steps, pauses the video at set counts and finally reveals the button row. onPause and
 * onResume keep resumePosition so playback returns to where it stopped.
 */
package com.dradenor.lite.activity.camera;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.activity.base.BaseActivity;
import com.dradenor.lite.activity.video.widget.ScaleVideoView;
import com.dradenor.lite.base.CommonPreference;
import com.dradenor.lite.binding.LazyViewFinder;

import gbxh.zyb.lite.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CalculationGuidActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, View.OnClickListener {

    private final Lazy videoViewDelegate = LazyViewFinder.find(this, R.id.v_video);
    private final Lazy buttonLayoutDelegate = LazyViewFinder.find(this, R.id.ll_btn);
    private final Lazy btn1Delegate = LazyViewFinder.find(this, R.id.tv_btn1);
    private final Lazy btn2Delegate = LazyViewFinder.find(this, R.id.tv_btn2);
    private final Lazy startViewDelegate = LazyViewFinder.find(this, R.id.tv_video_start);
    private final Lazy skipViewDelegate = LazyViewFinder.find(this, R.id.tv_video_skip);
    /**
     * Built in the constructor with this activity. It reads and writes elapsedMillis and the views
     * through the static accessors below.
     */
    private final TimerHandler timerHandler;
    /**
     * Stage clock that only the timer handler advances, in 100 ms steps, and that the replay
     * button resets to 0. It is never read from the video itself.
     */
    private int elapsedMillis;
    private Uri videoUri;
    /**
     * Last playback position in milliseconds seen in onPause, restored in onResume and onPrepared.
     * It stays 0 until playback has moved past the start.
     */
    private int resumePosition;
    public static final CalculationGuidActivityCompanion companion = new CalculationGuidActivityCompanion(null);

    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra there is nothing to play, so the screen closes before any layout is
        // set.
        String uri = this.getIntent().getStringExtra("INPUT_URI");
        if (uri == null) {
            this.finish();
        } else {
            Uri parsedUri = Uri.parse(uri);
            Intrinsics.checkExpressionValueIsNotNull(parsedUri, "Uri.parse(uri)");
            this.videoUri = parsedUri;
            this.setContentView(R.layout.activity_calculation_guid);
            this.bindClickListeners();
            this.startVideo();
        }
    }

    /**
     * Returning true reports the error to the player as handled; nothing else happens here.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }

    protected void onPause() {
        super.onPause();
        if (this.getVideoView() != null) {
            ScaleVideoView videoView = this.getVideoView();
            Intrinsics.checkExpressionValueIsNotNull(videoView, "mVideoView");
            int current = videoView.getCurrentPosition();
            // A position of 0 is not stored, so pausing before playback starts keeps any position
            // saved earlier.
            if (current > 0) {
                this.resumePosition = current;
            }

            this.getVideoView().pause();
        }

    }

    /**
     * Once the media is ready, seeks to the saved position, which is 0 on first load.
     */
    public void onPrepared(MediaPlayer mp) {
        this.getVideoView().seekTo(this.resumePosition);
    }

    protected void onResume() {
        super.onResume();
        // Marks the guide as shown each time the screen comes to the front, not only the first
        // time.
        PreferenceUtils.setBoolean(CommonPreference.SET_CALCULATION_CUIDE_IS_SHOW, true);

        // Any exception from resume is printed and ignored, so the rest of onResume still runs.
        try {
            this.getVideoView().resume();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.resumePosition > 0) {
            this.getVideoView().seekTo(this.resumePosition);
        }

    }

    /**
     * Dispatches by view id. btn1 replays from the start, btn2 and the skip image both close this
     * screen and open the oral-calc intent, and the start image resumes playback. A null view or
     * any other id does nothing.
     */
    public void onClick(View view) {
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        if (viewId != null && viewId == R.id.tv_btn1) {
            // Replay stops and rewinds the video, hides the button row and shows the start image
            // with the tutorial picture. It also zeroes elapsedMillis so every timer stage fires
            // again from the first once start is tapped.
            this.getVideoView().pause();
            this.getVideoView().seekTo(0);
            ImageView startView = this.getStartView();
            Intrinsics.checkExpressionValueIsNotNull(startView, "tvStart");
            startView.setVisibility(View.VISIBLE);
            LinearLayout buttonLayout = this.getButtonLayout();
            Intrinsics.checkExpressionValueIsNotNull(buttonLayout, "llBtn");
            buttonLayout.setVisibility(View.GONE);
            startView = this.getStartView();
            Intrinsics.checkExpressionValueIsNotNull(startView, "tvStart");
            startView.setBackground(ContextCompat.getDrawable(this, R.drawable.lookt_use_tutorial));
            this.elapsedMillis = 0;
        } else if (viewId == null || viewId != R.id.tv_btn2) {
            if (viewId == null || viewId != R.id.tv_video_start) {
                if (viewId != null && viewId == R.id.tv_video_skip) {
                    this.finish();
                    this.startActivity(CameraActivity.createOralCalcIntent(this));
                }
            } else {
                ScaleVideoView video = this.getVideoView();
                Intrinsics.checkExpressionValueIsNotNull(video, "mVideoView");
                // Ignoring taps while the video plays keeps a second tick chain from starting.
                // Each accepted tap posts one tick 100 ms later, and the count continues from
                // where it stopped, so after the pause at 2500 the next tick makes it 2600.
                if (!video.isPlaying()) {
                    this.getVideoView().start();
                    ImageView start = this.getStartView();
                    Intrinsics.checkExpressionValueIsNotNull(start, "tvStart");
                    start.setVisibility(View.INVISIBLE);
                    this.timerHandler.sendEmptyMessageDelayed(1, 100L);
                }
            }
        } else {
            this.finish();
            this.startActivity(CameraActivity.createOralCalcIntent(this));
        }

    }

    public void onCompletion(MediaPlayer mp) {
    }

    /**
     * Drops the pending tick, so a chain still running when the screen closes ends with it.
     */
    protected void onDestroy() {
        this.timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private final void bindClickListeners() {
        this.getBtn1().setOnClickListener(this);
        this.getBtn2().setOnClickListener(this);
        this.getStartView().setOnClickListener(this);
        this.getSkipView().setOnClickListener(this);
    }

    private final ScaleVideoView getVideoView() {
        return (ScaleVideoView) videoViewDelegate.getValue();
    }

    private final LinearLayout getButtonLayout() {
        return (LinearLayout) buttonLayoutDelegate.getValue();
    }

    private final ImageView getBtn1() {
        return (ImageView) btn1Delegate.getValue();
    }

    private final ImageView getBtn2() {
        return (ImageView) btn2Delegate.getValue();
    }

    private final ImageView getStartView() {
        return (ImageView) startViewDelegate.getValue();
    }

    private final ImageView getSkipView() {
        return (ImageView) skipViewDelegate.getValue();
    }

    /**
     * Any Throwable here is caught and dropped, so onCreate always completes. videoUri is always
     * set by onCreate before this runs. The listeners send prepare, error and completion events
     * back to this activity.
     */
    private final void startVideo() {
        try {
            ScaleVideoView videoView = this.getVideoView();
            Uri videoUri = this.videoUri;
            if (videoUri == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUri");
            }

            videoView.setVideoURI(videoUri);
            this.getVideoView().requestFocus();
            this.getVideoView().setOnPreparedListener(this);
            this.getVideoView().setOnErrorListener(this);
            this.getVideoView().setOnCompletionListener(this);
        } catch (Throwable tw) {
        }

    }  static final KProperty[] propertyRefs = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CalculationGuidActivity.class), "mVideoView", "getMVideoView()Lcom/dradenor/lite/activity/video/widget/ScaleVideoView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CalculationGuidActivity.class), "llBtn", "getLlBtn()Landroid/widget/LinearLayout;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CalculationGuidActivity.class), "tvBtn1", "getTvBtn1()Landroid/widget/ImageView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CalculationGuidActivity.class), "tvBtn2", "getTvBtn2()Landroid/widget/ImageView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CalculationGuidActivity.class), "tvStart", "getTvStart()Landroid/widget/ImageView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CalculationGuidActivity.class), "tvSkip", "getTvSkip()Landroid/widget/ImageView;"))};

    /**
     * These static accessors let TimerHandler read and change this activity's private state and
     * views.
     */
    public static final int getElapsedMillis(CalculationGuidActivity activity) {
        return activity.elapsedMillis;
    }

    public static final void setElapsedMillis(CalculationGuidActivity activity, int value) {
        activity.elapsedMillis = value;
    }

    public static final ScaleVideoView getVideoViewOf(CalculationGuidActivity activity) {
        return activity.getVideoView();
    }

    public static final ImageView getStartViewOf(CalculationGuidActivity activity) {
        return activity.getStartView();
    }

    public static final LinearLayout getButtonLayoutOf(CalculationGuidActivity activity) {
        return activity.getButtonLayout();
    }



    /**
     * The handler is created here, while the activity is constructed on the main thread, so its
     * messages run on the main thread's Looper.
     */
    public CalculationGuidActivity() {
        super();
        this.timerHandler = new TimerHandler(this);
    }
}
