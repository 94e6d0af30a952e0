/*
 * Dictation settings: read count, read order and the interval between words, each picked in a
 * RatioGroup and stored under its DictationPreference key for the dictation to read.
 */
package com.dradenor.lite.activity.dictation;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.widget.RatioGroup;

import gbxh.zyb.lite.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DictationSettingsActivity extends TitleActivity {
    public static final DictationSettingsActivityCompanion companion = new DictationSettingsActivityCompanion(null);

    // Seconds stored for the third list's options, in their order.
    private static final int[] INTERVALS = {3, 5, 8};

    /** Read count: option i stores i + 1. */
    public static List<String> firstOptions() {
        return Arrays.asList("1遍", "2遍", "3遍");
    }

    /** Read order: option i stores i (0 in order, 1 shuffled). */
    public static List<String> secondOptions() {
        return Arrays.asList("顺序", "乱序");
    }

    /** Interval: option i stores INTERVALS[i] seconds. */
    public static List<String> thirdOptions() {
        return Arrays.asList("3秒", "5秒", "8秒");
    }

    /**
     * This reads the stored Integer and unboxes it to int; DictationActivity also reads its
     * settings here, word by word, so a saved change reaches a running dictation.
     */
    static int getSetting(DictationPreference key) {
        return PreferenceUtils.getObject(key, Integer.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation_settings);
        setTitleText(R.string.dictation_settings_title);

        RatioGroup countGroup = (RatioGroup) findViewById(R.id.dictation_settings_count);
        // Stored counts start at 1 and option indices at 0, so a stored 2 highlights the second
        // option, and the listener adds the 1 back when saving.
        countGroup.setData(companion.loadFirstOptions(), getSetting(DictationPreference.KEY_SETTING_READ_COUNT) - 1);
        countGroup.setOnItemClickListener(new Function2<Integer, TextView, Unit>() {
            @Override
            public Unit invoke(Integer index, TextView view) {
                // Saving happens on each tap with no confirm step, so the new value is in effect
                // at once.
                PreferenceUtils.putObject(DictationPreference.KEY_SETTING_READ_COUNT, index + 1);
                return Unit.INSTANCE;
            }
        });

        RatioGroup orderGroup = (RatioGroup) findViewById(R.id.dictation_settings_order);
        // Order is stored as the option index itself, with no offset: 0 highlights the first
        // option and 1 the second.
        orderGroup.setData(companion.loadSecondOptions(), getSetting(DictationPreference.KEY_SETTING_READ_ORDER));
        orderGroup.setOnItemClickListener(new Function2<Integer, TextView, Unit>() {
            @Override
            public Unit invoke(Integer index, TextView view) {
                PreferenceUtils.putObject(DictationPreference.KEY_SETTING_READ_ORDER, index);
                return Unit.INSTANCE;
            }
        });

        int interval = getSetting(DictationPreference.KEY_SETTING_READ_INTERVAL_TIME);
        // Starting at 0 means a stored interval that matches none of INTERVALS highlights the
        // first option, while the stored value itself stays until an option is tapped.
        int intervalIndex = 0;
        // This looks up the stored seconds among INTERVALS; for example, a stored 5 matches
        // INTERVALS[1], so the second option is highlighted.
        for (int i = 0; i < INTERVALS.length; i++) {
            if (INTERVALS[i] == interval) {
                intervalIndex = i;
            }
        }
        RatioGroup intervalGroup = (RatioGroup) findViewById(R.id.dictation_settings_interval);
        intervalGroup.setData(companion.loadThirdOptions(), intervalIndex);
        intervalGroup.setOnItemClickListener(new Function2<Integer, TextView, Unit>() {
            @Override
            public Unit invoke(Integer index, TextView view) {
                // The seconds are stored, not the index: tapping the third option saves 8, which
                // DictationActivity multiplies by 1000 to wait 8000 ms between words.
                PreferenceUtils.putObject(DictationPreference.KEY_SETTING_READ_INTERVAL_TIME, INTERVALS[index]);
                return Unit.INSTANCE;
            }
        });
    }
}
