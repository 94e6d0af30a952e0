/*
 * J14: the settings screen, opened from the dictation, shows the stored read count, order and
 * interval in its three RatioGroups and stores a tapped option.
 */
package com.dradenor.lite.activity.dictation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.common.net.model.v1.DictationTextWords.ListItem.WordsItem;
import com.dradenor.lite.widget.RatioGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class DictationSettingsActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void optionsShowAndStoreTheSettings() {
        ArrayList<WordsItem> words = new ArrayList<>();
        WordsItem word = new WordsItem();
        word.audioUrl = api.server.getBaseUrl() + "/audio/10103-0.wav";
        words.add(word);
        DictationActivity dictation = Robolectric.buildActivity(DictationActivity.class,
                DictationActivity.companion.createIntent(RuntimeEnvironment.getApplication(), words)).setup().get();
        dictation.findViewById(R.id.dictation_settings).performClick();
        DictationSettingsActivity settings = Robolectric.buildActivity(DictationSettingsActivity.class,
                shadowOf(dictation).getNextStartedActivity()).setup().get();

        RatioGroup count = settings.findViewById(R.id.dictation_settings_count);
        RatioGroup order = settings.findViewById(R.id.dictation_settings_order);
        RatioGroup interval = settings.findViewById(R.id.dictation_settings_interval);
        assertEquals("2遍", ((TextView) count.getChildAt(count.getSelectedIndex())).getText().toString());
        assertEquals("顺序", ((TextView) order.getChildAt(order.getSelectedIndex())).getText().toString());
        assertEquals("3秒", ((TextView) interval.getChildAt(interval.getSelectedIndex())).getText().toString());

        count.getChildAt(2).performClick();
        order.getChildAt(1).performClick();
        interval.getChildAt(2).performClick();
        assertEquals(3, (int) PreferenceUtils.getObject(DictationPreference.KEY_SETTING_READ_COUNT, Integer.class));
        assertEquals(1, (int) PreferenceUtils.getObject(DictationPreference.KEY_SETTING_READ_ORDER, Integer.class));
        assertEquals(8, (int) PreferenceUtils.getObject(DictationPreference.KEY_SETTING_READ_INTERVAL_TIME, Integer.class));

        DictationSettingsActivity again = Robolectric.buildActivity(DictationSettingsActivity.class,
                DictationSettingsActivity.companion.createIntent(settings)).setup().get();
        assertEquals(2, ((RatioGroup) again.findViewById(R.id.dictation_settings_count)).getSelectedIndex());
        assertEquals(1, ((RatioGroup) again.findViewById(R.id.dictation_settings_order)).getSelectedIndex());
        assertEquals(2, ((RatioGroup) again.findViewById(R.id.dictation_settings_interval)).getSelectedIndex());
    }
}
