/*
 * The settings screen, opened from the dictation, shows the stored read count, order and
 * interval in its three RatioGroups and stores a tapped option.
 */
package com.dradenor.lite.activity.dictation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.common.net.model.v1.DictationTextWords.ListItem.WordsItem;
import com.dradenor.lite.widget.RatioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import gbxh.zyb.lite.R;

/**
 * Stores non-default values, opens the settings from a running dictation, checks that each
 * RatioGroup selects the stored value, and then taps new options.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationSettingsActivityTest {
    @Test
    public void optionsShowAndStoreTheSettings() {
        // Stored before the dictation starts, so the settings screen must read them back from
        // preferences.
        PreferenceUtils.putObject(DictationPreference.KEY_SETTING_READ_COUNT, 1);
        PreferenceUtils.putObject(DictationPreference.KEY_SETTING_READ_ORDER, 1);
        PreferenceUtils.putObject(DictationPreference.KEY_SETTING_READ_INTERVAL_TIME, 5);
        ArrayList<WordsItem> words = new ArrayList<>();
        WordsItem word = new WordsItem();
        // The word's audio cannot be fetched. The test only needs the dictation screen's settings
        // button, not playback.
        word.audioUrl = "http://127.0.0.1:9/nowhere.wav";
        words.add(word);
        DictationActivity dictation = Robolectric.buildActivity(DictationActivity.class,
                DictationActivity.companion.createIntent(RuntimeEnvironment.getApplication(), words)).setup().get();
        dictation.findViewById(R.id.dictation_settings).performClick();
        DictationSettingsActivity settings = Robolectric.buildActivity(DictationSettingsActivity.class,
                shadowOf(dictation).getNextStartedActivity()).setup().get();

        RatioGroup count = settings.findViewById(R.id.dictation_settings_count);
        RatioGroup order = settings.findViewById(R.id.dictation_settings_order);
        RatioGroup interval = settings.findViewById(R.id.dictation_settings_interval);
        // Each group's selected child carries the label of the stored value: 1 for count, 1 for
        // order, 5 for interval.
        assertEquals("1遍", ((TextView) count.getChildAt(count.getSelectedIndex())).getText().toString());
        assertEquals("乱序", ((TextView) order.getChildAt(order.getSelectedIndex())).getText().toString());
        assertEquals("5秒", ((TextView) interval.getChildAt(interval.getSelectedIndex())).getText().toString());

        // A tap is stored at once, since preferences are read right after the clicks without
        // leaving the screen. The index does not equal the value: count index 2 stores 3, order
        // index 0 stores 0, and interval index 2 stores 8.
        count.getChildAt(2).performClick();
        order.getChildAt(0).performClick();
        interval.getChildAt(2).performClick();
        assertEquals(3, (int) PreferenceUtils.getObject(DictationPreference.KEY_SETTING_READ_COUNT, Integer.class));
        assertEquals(0, (int) PreferenceUtils.getObject(DictationPreference.KEY_SETTING_READ_ORDER, Integer.class));
        assertEquals(8, (int) PreferenceUtils.getObject(DictationPreference.KEY_SETTING_READ_INTERVAL_TIME, Integer.class));
    }
}
