/*
 * Home tab 0's oral-calculation entry plays the staged guide once (stops at 2.5/4.5/6.9/8.9 s,
 * buttons at 18 s, replay, skip/continue to CameraActivity), then goes straight to the camera.
 */
package com.dradenor.lite.activity.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.activity.index.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class CalculationGuidActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private CalculationGuidActivity guide;
    private VideoView video;
    private View start;

    /**
     * Each call builds a fresh IndexActivity and idles the main looper so its startup work runs,
     * then returns the intent the oral entry started. The first test calls it twice to see where
     * the second tap leads.
     */
    private static Intent tapOralCalcEntry() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        index.findViewById(R.id.index_entry_oral_calc).performClick();
        return shadowOf(index).getNextStartedActivity();
    }

    /**
     * openGuide asserts the entry leads to the guide, so it only holds for the first tap in a
     * test.
     */
    private ActivityController<CalculationGuidActivity> openGuide() {
        Intent intent = tapOralCalcEntry();
        assertEquals(CalculationGuidActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CalculationGuidActivity> controller = Robolectric.buildActivity(CalculationGuidActivity.class, intent).setup();
        guide = controller.get();
        video = guide.findViewById(R.id.v_video);
        start = guide.findViewById(R.id.tv_video_start);
        return controller;
    }

    /** Plays for ms of the stage clock and checks the video stopped there with the start image. */
    private void playToStop(int ms, int image) {
        start.performClick();
        assertTrue(video.isPlaying());
        assertEquals(View.INVISIBLE, start.getVisibility());
        // Idling ms-100 and then 100 brackets the stop. For the first stop, the video still plays
        // at 2400 ms and has stopped at 2500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms - 100));
        assertTrue(video.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(image, shadowOf(start.getBackground()).getCreatedFromResId());
    }

    /** The four stops, then the buttons at 18 s while the video plays on. */
    private void playToButtons() {
        // The durations are the gaps between the stage times 2.5, 4.5, 6.9 and 8.9 s: 2500, 2000,
        // 2400 and 2000 ms. Each playToStop restarts playback with a start tap, and the image
        // after the fourth stop is look_demo.
        playToStop(2500, R.drawable.ok);
        playToStop(2000, R.drawable.ok);
        playToStop(2400, R.drawable.ok);
        playToStop(2000, R.drawable.look_demo);
        start.performClick();
        // From the 8.9 s stop, 9000 ms reaches 17.9 s, where the buttons are still hidden. The
        // next 100 ms reaches 18.0 s, where they show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertEquals(View.GONE, guide.findViewById(R.id.ll_btn).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_btn).getVisibility());
        assertEquals(View.GONE, start.getVisibility());
        assertTrue(video.isPlaying());
    }

    private void assertOpensCamera(int buttonId) {
        guide.findViewById(buttonId).performClick();
        // Leaving for the camera closes the guide, so the back stack does not return to it.
        assertTrue(guide.isFinishing());
        assertEquals(CameraActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstTapPlaysGuideInStages_continueOpensCamera_nextTapGoesStraightThere() {
        openGuide();
        // The clip is the app's raw calculation_guide resource, and nothing plays until start is
        // tapped.
        assertEquals("android.resource://gbxh.zyb.lite/raw/calculation_guide", shadowOf(video).getVideoURIString());
        assertFalse(video.isPlaying());
        playToButtons();
        assertOpensCamera(R.id.tv_btn2);

        // After the guide has run once, the same entry skips it and starts CameraActivity
        // directly.
        assertEquals(CameraActivity.class.getName(), tapOralCalcEntry().getComponent().getClassName());
    }

    @Test
    public void replayStartsOverFromTheFirstStop_skipOpensCamera() {
        openGuide();
        playToButtons();
        // Replay while the clip still plays past the buttons.
        guide.findViewById(R.id.tv_btn1).performClick();
        // Replay stops the clip, rewinds it to 0 and hides the buttons. The start control comes
        // back with the lookt_use_tutorial image.
        assertFalse(video.isPlaying());
        assertEquals(0, video.getCurrentPosition());
        assertEquals(View.GONE, guide.findViewById(R.id.ll_btn).getVisibility());
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(R.drawable.lookt_use_tutorial, shadowOf(start.getBackground()).getCreatedFromResId());
        // The first stop falls again 2500 ms after start, so the stage clock restarted with the
        // clip.
        playToStop(2500, R.drawable.ok);
        assertOpensCamera(R.id.tv_video_skip);
    }

    @Test
    public void pauseAndResumeKeepThePosition() {
        ActivityController<CalculationGuidActivity> controller = openGuide();
        start.performClick();
        // ShadowVideoView's position moves only by seekTo: it stands for 1.2 s of playback.
        video.seekTo(1200);
        // Pausing the activity stops playback.
        controller.pause();
        assertFalse(video.isPlaying());
        video.seekTo(0); // the player was released in the background
        controller.resume();
        // Resume seeks back to the 1200 ms saved on pause, not to where the player was left.
        assertEquals(1200, video.getCurrentPosition());
        // Paused again at 0 (before playback moved): the earlier position is kept, also on prepare.
        video.seekTo(0);
        // A pause at position 0 does not overwrite the saved 1200 ms, so resume still restores it.
        controller.pause().resume();
        assertEquals(1200, video.getCurrentPosition());
        video.seekTo(0);
        // The prepared callback also seeks to the saved position; it is called with a null player
        // here.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals(1200, video.getCurrentPosition());
    }

    @Test
    public void guideWithoutVideoUriCloses() {
        // An intent with no video URI makes the guide finish during setup.
        CalculationGuidActivity bare = Robolectric.buildActivity(CalculationGuidActivity.class, new Intent()).setup().get();
        assertTrue(bare.isFinishing());
    }
}
