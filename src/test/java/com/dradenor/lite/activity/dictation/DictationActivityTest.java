/*
 * Each word's audio is fetched into the "audio" cache and played count times, in order or
 * shuffled, with the interval between words, from the stored settings; then the finish screen
 * opens with the words. A cached audio is not fetched again; a failed one is skipped.
 */
package com.dradenor.lite.activity.dictation;

import static com.dradenor.lite.ApiServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.homework.common.utils.DirectoryManager;
import com.baidu.homework.common.utils.FileNameUtil;
import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.common.net.model.v1.DictationTextWords.ListItem.WordsItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import gbxh.zyb.lite.R;

/**
 * Runs each test on Robolectric's simulated main looper, so clip lengths and intervals pass only
 * when elapse() advances the clock. Each test gets a fresh ApiServerRule, and words() points every
 * audio URL at that rule's server.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationActivityTest {
    /**
     * Each prepared clip reports this length. A clip therefore ends only after 500 ms of looper
     * time. The interval check in orderOneShuffles is offset by exactly this much.
     */
    private static final int CLIP_MS = 500;

    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Every data source the media player was given, in call order. The tests compare it with
     * sources(), which lists cache-file paths, so any entry pointing at a URL instead of the
     * cached file makes them fail.
     */
    private final List<DataSource> played = new ArrayList<>();
    private DictationActivity activity;

    /**
     * Installed before each test because the provider is static. Every later MediaPlayer data
     * source is then recorded in this test's own played list.
     */
    @Before
    public void clipsOfHalfASecond() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // 0 is the preparation delay, so a clip starts as soon as it is prepared.
            return new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0);
        });
    }

    @Test
    public void wordsAreFetchedAndReadTwiceInOrder_thenFinishOpens() {
        ArrayList<WordsItem> words = words("10103-0", "10103-1", "10103-2");
        start(words);
        Intent finish = playToEnd();
        assertEquals(DictationFinishActivity.class.getName(), finish.getComponent().getClassName());
        // With the default settings, each word plays twice before the next one starts, for example
        // A,A,B,B,C,C for three words.
        assertEquals(sources(words, 2), played);
        // The finish screen receives the words in the order they were played. Passing them twice
        // through sources() lets this order be compared with played.
        assertEquals(played, sources((List<WordsItem>) finish.getSerializableExtra("INPUT_WORD_LIST"), 2));
    }

    @Test
    public void orderOneShuffles_countAndIntervalFromSettings() {
        // Order 1 reads the words shuffled, count 1 reads each once, and interval 5 waits 5000 ms,
        // as the progress check below shows.
        PreferenceUtils.putObject(DictationPreference.KEY_SETTING_READ_ORDER, 1);
        PreferenceUtils.putObject(DictationPreference.KEY_SETTING_READ_COUNT, 1);
        PreferenceUtils.putObject(DictationPreference.KEY_SETTING_READ_INTERVAL_TIME, 5);
        ArrayList<WordsItem> words = words("10101-0", "10101-1", "10101-2", "10101-3", "10101-4", "10101-5",
                "10102-0", "10102-1", "10102-2", "10102-3", "10102-4");
        start(words);
        // The audio is fetched off the main thread. The test waits in real time until the first
        // clip has been handed to the player, before it starts counting looper time.
        await(() -> played.size() == 1);
        // 500 ms of clip plus 4999 ms of interval is one millisecond short of the gap, so word 1
        // is still shown.
        elapse(CLIP_MS + 4999);
        assertEquals("第 1/11 个词", progress());
        // The 5500th millisecond completes 500 + 5000, and the screen moves to word 2.
        elapse(1);
        assertEquals("第 2/11 个词", progress());

        List<WordsItem> order = (List<WordsItem>) playToEnd().getSerializableExtra("INPUT_WORD_LIST");
        assertEquals(sources(order, 1), played);
        // A shuffle may reorder the words but must not drop or repeat any, so the sets are equal.
        assertEquals(new HashSet<>(sources(words, 1)), new HashSet<>(played));
        // For a uniform shuffle of 11 words, the chance of keeping the given order is 1 in 11! =
        // 39,916,800, so this practically never fails by chance.
        assertNotEquals(sources(words, 1), played);
    }

    @Test
    public void cachedAudioIsNotFetchedAgain_failedOneIsSkippedWithAToast() throws Exception {
        PreferenceUtils.putObject(DictationPreference.KEY_SETTING_READ_COUNT, 1);
        ArrayList<WordsItem> words = words("10103-0", "10103-99");
        // The first word now points where no audio can be fetched. It can only play if the
        // one-byte file written next, at the path derived from this URL, is used without fetching.
        words.get(0).audioUrl = "http://127.0.0.1:9/nowhere.wav";
        Files.write(cacheFile(words.get(0)).toPath(), new byte[] {1});
        start(words);
        Intent finish = playToEnd();
        // Only the cached word plays. The second word's audio fails to load and is skipped without
        // a play call.
        assertEquals(sources(words.subList(0, 1), 1), played);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("音频加载失败", ShadowToast.getTextOfLatestToast());
        // The skipped word still reaches the finish screen, so the list holds both words.
        assertEquals(2, ((List<?>) finish.getSerializableExtra("INPUT_WORD_LIST")).size());
    }

    /**
     * Sets wordId and wordInfo to the same id. The audio URL is built as <server>/audio/<id>.wav.
     */
    private ArrayList<WordsItem> words(String... wordIds) {
        ArrayList<WordsItem> out = new ArrayList<>();
        for (String id : wordIds) {
            WordsItem word = new WordsItem();
            word.wordId = id;
            word.wordInfo = id;
            word.audioUrl = api.server.getBaseUrl() + "/audio/" + id + ".wav";
            out.add(word);
        }
        return out;
    }

    private void start(ArrayList<WordsItem> words) {
        // setup() runs the activity through create, start and resume, which is enough for the
        // dictation to begin fetching.
        activity = Robolectric.buildActivity(DictationActivity.class,
                DictationActivity.companion.createIntent(RuntimeEnvironment.getApplication(), words)).setup().get();
    }

    /** Lets clips play and intervals pass until the finish screen is started. */
    private Intent playToEnd() {
        // Bounds the loop to 20 s of real time. Each pass advances the looper clock by 100 ms and
        // then sleeps 5 ms, giving the background fetch threads real time to finish.
        long end = System.currentTimeMillis() + 20_000;
        while (!activity.isFinishing()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            elapse(100);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The activity finishes only after starting the finish screen, so the next started intent
        // is that screen's intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void elapse(long ms) {
        // Moves the simulated clock and runs every main-looper task due by then. It does not wait
        // in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String progress() {
        return ((TextView) activity.findViewById(R.id.dictation_progress)).getText().toString();
    }

    private static File cacheFile(WordsItem word) {
        // Uses the same directory and URL-derived file name as the activity, so the path matches
        // what played records.
        return new File(DirectoryManager.getDirectory(DictationConfig.getAudioPrefs()), FileNameUtil.toFileName(word.audioUrl));
    }

    /**
     * Repeats each word's cache path times in a row, word by word. For example, [A, B] with times
     * 2 gives A,A,B,B.
     */
    private static List<DataSource> sources(List<WordsItem> words, int times) {
        List<DataSource> out = new ArrayList<>();
        for (WordsItem word : words) {
            for (int i = 0; i < times; i++) {
                out.add(DataSource.toDataSource(cacheFile(word).getPath()));
            }
        }
        return out;
    }
}
