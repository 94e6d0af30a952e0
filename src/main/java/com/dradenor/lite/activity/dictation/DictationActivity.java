/*
 * The dictation itself: each word's audio is fetched into the "audio" cache and played on the
 * shared AudioPlayer, read count times, the words in order or shuffled, with the interval between
 * words, all from the stored settings. After the last word the finish screen opens with the words.
 */
package com.dradenor.lite.activity.dictation;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dradenor.lite.activity.base.TitleActivity;
import com.dradenor.lite.activity.dictation.audio.AudioCallback;
import com.dradenor.lite.common.net.model.v1.DictationTextWords;
import com.dradenor.lite.utils.ToastUtil;

import gbxh.zyb.lite.R;

import java.util.ArrayList;

public final class DictationActivity extends TitleActivity implements AudioCallback {
    public static final DictationActivityCompanion companion = new DictationActivityCompanion(null);

    private final Handler handler = new Handler();
    private ArrayList<DictationTextWords.ListItem.WordsItem> words;
    private TextView progressView;
    /** Index of the word being read and how many times it has been read so far. */
    private int current;
    private int readTimes;
    private boolean stopped;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictation);
        setTitleText(R.string.dictation_title);

        words = (ArrayList<DictationTextWords.ListItem.WordsItem>) getIntent().getSerializableExtra("INPUT_WORD_LIST");
        // Order 1 is shuffled; read count and interval are read word by word, so a change made in
        // the settings applies from the next word on.
        if (DictationSettingsActivity.getSetting(DictationPreference.KEY_SETTING_READ_ORDER) == 1) {
            words = DictationConfig.HELPER.shuffleWordsAfter(words, 0);
        }
        progressView = (TextView) findViewById(R.id.dictation_progress);
        findViewById(R.id.dictation_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DictationSettingsActivity.companion.createIntent(DictationActivity.this));
            }
        });
        playWord(0);
    }

    private void playWord(int index) {
        current = index;
        readTimes = 0;
        if (index >= words.size()) {
            startActivity(DictationFinishActivity.companion.createIntent(this, words));
            finish();
            return;
        }
        progressView.setText(getString(R.string.dictation_progress, index + 1, words.size()));
        DictationConfig.HELPER.loadAudio(words.get(index).audioUrl, index, this);
    }

    // The interval is waited between words only: after the last one the finish screen opens at once.
    private void nextWord() {
        if (current + 1 >= words.size()) {
            playWord(current + 1);
            return;
        }
        int seconds = DictationSettingsActivity.getSetting(DictationPreference.KEY_SETTING_READ_INTERVAL_TIME);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                playWord(current + 1);
            }
        }, seconds * 1000L);
    }

    @Override
    public void onComplete(int index) {
        if (stopped) {
            return;
        }
        readTimes++;
        if (readTimes < DictationSettingsActivity.getSetting(DictationPreference.KEY_SETTING_READ_COUNT)) {
            DictationConfig.HELPER.loadAudio(words.get(index).audioUrl, index, this);
        } else {
            nextWord();
        }
    }

    /**
     * A word whose audio can't be fetched or played is skipped after a toast.
     */
    @Override
    public void onError(Exception e) {
        if (stopped) {
            return;
        }
        ToastUtil.showToast(this, getString(R.string.dictation_audio_error), false);
        nextWord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopped = true;
        handler.removeCallbacksAndMessages(null);
        DictationConfig.HELPER.getPlayerInstance().stop();
    }
}
