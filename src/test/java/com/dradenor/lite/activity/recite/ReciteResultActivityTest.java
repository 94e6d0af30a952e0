/*
 * After a recitation the gauge counts up to the score; share hands a composed PNG to the share
 * sheet through FileProvider; review shows the article; back returns to the article list.
 */
package com.dradenor.lite.activity.recite;

import static com.dradenor.lite.activity.recite.ReciteScreens.JING_YE_SI;
import static com.dradenor.lite.activity.recite.ReciteScreens.hear;
import static com.dradenor.lite.activity.recite.ReciteScreens.openRecite;
import static com.dradenor.lite.activity.recite.ReciteScreens.shown;
import static com.dradenor.lite.activity.recite.ReciteScreens.startSpeaking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class ReciteResultActivityTest {
    @Test
    public void scoreCountsUp_shareSendsImage_reviewAndBackToList() {
        // Fifteen of the 20 characters are recited as a final result, and finish then ends early.
        // That leaves 5 unrecited and a score of 75.
        ReciteDetailActivity detail = openRecite("静夜思", JING_YE_SI, 2002);
        hear(startSpeaking(detail), "床前明月光疑是地上霜举头望明月", true);
        detail.findViewById(R.id.recite_detail_finish).performClick();
        ShadowChoreographer.setPaused(true); // frames only as the clock moves
        // The result screen is built from the intent the detail screen started, which carries the
        // ResultInfo.
        ReciteResultActivity result = Robolectric.buildActivity(ReciteResultActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The message and the unrecited line follow from score 75 and the 5 characters left.
        assertEquals("背得不错，继续加油！", text(result, R.id.recite_result_show_text));
        assertEquals("未背出 5 字", text(result, R.id.recite_result_err));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the first frame
        // At the first frame the gauge still shows 0 and then counts up.
        assertEquals("0", text(result, R.id.recite_result_score));
        // After 970 ms in total the count is part way, strictly between 0 and the score. One
        // second more lets it settle on 75.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(870));
        int midway = Integer.parseInt(text(result, R.id.recite_result_score));
        assertTrue(midway > 0 && midway < 75);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("75", text(result, R.id.recite_result_score));

        // Share writes a PNG and sends it through a chooser that wraps an ACTION_SEND intent.
        result.findViewById(R.id.recite_result_share).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI authority belongs to the FileProvider, and its share/ path corresponds to the
        // cache subdirectory checked next.
        assertEquals("content://gbxh.zyb.lite.fileprovider/share/recite_result.png", image.toString());
        // A length above zero shows that the image was actually written, not just named.
        assertTrue(new File(result.getCacheDir(), "share/recite_result.png").length() > 0);

        // Review reopens article 2002 by id, and the review screen built from that intent shows
        // every character of both sentences, recited or not.
        result.findViewById(R.id.recite_result_review).performClick();
        Intent review = shadowOf(result).getNextStartedActivity();
        assertEquals(2002, review.getIntExtra("INPUT_ARTICLE_ID", 0));
        ReciteReviewActivity reviewed = Robolectric.buildActivity(ReciteReviewActivity.class, review).setup().get();
        assertEquals(JING_YE_SI.substring(0, 12) + "|" + JING_YE_SI.substring(12), shown(reviewed.findViewById(R.id.recite_review_sentences)));

        // Back reopens the article list with FLAG_ACTIVITY_CLEAR_TOP and finishes the result
        // screen.
        result.findViewById(R.id.recite_result_back).performClick();
        Intent list = shadowOf(result).getNextStartedActivity();
        assertEquals(ReciteListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(result.isFinishing());
    }

    private static String text(Activity activity, int id) {
        // Returns the text of the TextView with the given id on the activity.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
