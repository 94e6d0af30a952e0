/*
 * Speech reveals the hidden text, a hint one character, the end opens the result with its
 * ResultInfo; finishing early; the microphone asked for first; recognizer errors.
 */
package com.dradenor.lite.activity.recite;

import static com.dradenor.lite.activity.recite.ReciteScreens.JING_YE_SI;
import static com.dradenor.lite.activity.recite.ReciteScreens.hear;
import static com.dradenor.lite.activity.recite.ReciteScreens.openRecite;
import static com.dradenor.lite.activity.recite.ReciteScreens.shown;
import static com.dradenor.lite.activity.recite.ReciteScreens.startSpeaking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class ReciteDetailActivityTest {
    @Test
    public void speechRevealsSentencesHintCountsAndEndOpensResult() {
        // openRecite builds the detail screen from an article made in memory, with no server
        // involved. The id 2002 reappears as the first field of the ResultInfo.
        ReciteDetailActivity activity = openRecite("静夜思", JING_YE_SI, 2002);
        ViewGroup sentences = activity.findViewById(R.id.recite_detail_sentences);
        // Both rows of 静夜思 have 12 cells, punctuation included, and all of them are hidden before
        // any speech.
        assertEquals("____________|____________", shown(sentences));
        SpeechRecognizer recognizer = startSpeaking(activity);

        // A partial result reveals only the five spoken characters of the first sentence.
        hear(recognizer, "床前明月光", false);
        assertEquals("床前明月光_______|____________", shown(sentences));
        assertEquals(activity.getResources().getColor(R.color.main_color), firstCellColor(sentences)); // current sentence
        // The tips button reveals the next hidden character, here 疑. That character later counts
        // as hinted in the ResultInfo.
        activity.findViewById(R.id.recite_detail_tips).performClick();
        assertEquals("床前明月光_疑_____|____________", shown(sentences));
        // A final result covering the whole first sentence reveals all 12 of its cells, including
        // the comma and full stop.
        hear(recognizer, "床前明月光疑是地上霜", true);
        assertEquals(JING_YE_SI.substring(0, 12) + "|____________", shown(sentences));
        hear(recognizer, "举头望明月低头想故乡", true); // 想 for 思 stays hidden
        // In the second row only the mismatched cell and the closing full stop remain hidden.
        assertEquals(JING_YE_SI.substring(0, 12) + "|举头望明月，低头_故乡_", shown(sentences));
        assertEquals(activity.getResources().getColor(R.color.black), firstCellColor(sentences));
        // Moving the main looper clock 42 s sets the elapsed time that the ResultInfo reports as
        // 42.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(42));
        // Hearing the missing 思 completes the poem, and that alone opens the result screen, with
        // no tap on finish.
        hear(recognizer, "低头思故乡", false);

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReciteResultActivity.class.getName(), result.getComponent().getClassName());
        // 20 characters, all recited, one of them hinted first
        assertEquals(new ResultInfo(2002, "静夜思", 95, "背得真棒！", 0, 1, 42), result.getSerializableExtra("INPUT_RESULT_INFO"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishEarly_countsUnrecitedAndHintedCharacters() {
        // 咏鹅 has 18 spoken characters spread over two 12-cell sentences.
        ReciteDetailActivity activity = openRecite("咏鹅", "鹅，鹅，鹅，曲项向天歌。白毛浮绿水，红掌拨清波。", 2001);
        // The final result recites the whole first sentence, so the two tips that follow reveal 白
        // and then 毛 in the second.
        hear(startSpeaking(activity), "鹅鹅鹅曲项向天歌", true);
        activity.findViewById(R.id.recite_detail_tips).performClick();
        activity.findViewById(R.id.recite_detail_tips).performClick();
        assertEquals("鹅，鹅，鹅，曲项向天歌。|白毛__________", shown((ViewGroup) activity.findViewById(R.id.recite_detail_sentences)));
        // The 65 s moved on the clock becomes the duration in the ResultInfo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // Finishing early counts the 8 characters never recited together with the 2 hinted ones,
        // giving 10 in the fifth argument and 2 in the sixth.
        activity.findViewById(R.id.recite_detail_finish).performClick();

        // 18 characters: 8 recited, 2 hinted and 8 more left
        assertEquals(new ResultInfo(2001, "咏鹅", 44, "再练练吧！", 10, 2, 65),
                shadowOf(activity).getNextStartedActivity().getSerializableExtra("INPUT_RESULT_INFO"));
        // A second tap on finish starts nothing, so the result screen is opened only once.
        activity.findViewById(R.id.recite_detail_finish).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void microphoneAskedFirst_silenceListensAgain_otherErrorStops() {
        ReciteDetailActivity activity = openRecite("静夜思", JING_YE_SI, 2002);
        TextView speak = activity.findViewById(R.id.recite_detail_speak);
        // Without RECORD_AUDIO granted, tapping speak requests the permission instead of
        // listening.
        speak.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // startSpeaking grants the permission and taps speak again, which starts the recognizer
        // and changes the label.
        SpeechRecognizer recognizer = startSpeaking(activity);
        assertEquals("正在听…", speak.getText().toString());
        Intent first = shadowOf(recognizer).getLastRecognizerIntent();
        // ERROR_NO_MATCH makes the screen listen again, which shows up as a newer recognizer
        // intent than the first one.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, shadowOf(recognizer).getLastRecognizerIntent());
        // ERROR_NETWORK stops listening, and the label returns to its start text.
        shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始背诵", speak.getText().toString());
    }

    private static int firstCellColor(ViewGroup sentences) {
        // Reads the rc_hz text colour of cell 0 in the third child of the sentences group, which
        // is the row this test checks as the first sentence.
        return ((TextView) ((ViewGroup) sentences.getChildAt(2)).getChildAt(0).findViewById(R.id.rc_hz)).getCurrentTextColor();
    }
}
