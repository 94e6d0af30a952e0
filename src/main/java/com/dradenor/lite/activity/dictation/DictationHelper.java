/*
 * Supports the dictation screens: flattens units of texts into group and child rows, orders word
 * lists with a fixed prefix and shuffled tail, and fetches word audio. Audio is looked up in the
 * cache directory under a name derived from its URL and downloaded there if absent; loadAudio then
 * has AudioDownloadCallback play it on the shared AudioPlayer. Several methods call through
 * DictationConfig.HELPER, a shared instance of this class, rather than through this.
 */
package com.dradenor.lite.activity.dictation;

import android.app.Activity;

import com.a.a.af;
import com.baidu.homework.common.net.FileDownloader;
import com.baidu.homework.common.utils.CacheDirectory;
import com.baidu.homework.common.utils.DirectoryManager;
import com.baidu.homework.common.utils.FileNameUtil;
import com.dradenor.lite.activity.dictation.audio.AudioCallback;
import com.dradenor.lite.activity.dictation.audio.AudioPlayer;
import com.dradenor.lite.activity.web.WebActivity;
import com.dradenor.lite.common.net.model.v1.DictationTextList;
import com.dradenor.lite.common.net.model.v1.DictationTextWords;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DictationHelper {
    private DictationHelper() {
    }

    public DictationHelper(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Static accessor that lets outside code reach the private getCacheManager.
     */
    public static final CacheDirectory getCacheManagerOf(DictationHelper dictationHelper) {
        return dictationHelper.getCacheManager();
    }

    // Serves the cached audio file when present, otherwise downloads it into the cache directory.
    private final void downloadAudio(String url, com.a.a.i listener) {
        // Any exception is wrapped in af and sent to the listener's a(af); with a null listener it
        // is dropped.
        try {
            String fileName = FileNameUtil.toFileName(url);
            File directory = DirectoryManager.getDirectory(DictationConfig.HELPER.getCacheManager());
            Intrinsics.checkExpressionValueIsNotNull(directory, "directory");
            File file = new File(directory.getAbsolutePath() + File.separator + fileName);
            if (file.exists()) {
                if (listener != null) {
                    listener.a(file);
                }
            } else {
                // A null listener, as passed by downloadAudios, makes this a silent prefetch whose
                // outcome nobody hears about.
                FileDownloader.getInstance().download(file.getPath(), url, listener);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.a(new af(e));
            }
        }
    }

    private final float getRatio() {
        return DictationConfig.getDefaultSpeed();
    }

    private final CacheDirectory getCacheManager() {
        return DictationConfig.getAudioPrefs();
    }

    /**
     * Returns a new list keeping the first fixedCount words in order and shuffling the rest. If
     * fixedCount is 0, negative or at least size minus 1, all words are shuffled: with 5 words, 2
     * keeps two in place and shuffles three, but 4 shuffles all five.
     */
    public final ArrayList<DictationTextWords.ListItem.WordsItem> shuffleWordsAfter(ArrayList<DictationTextWords.ListItem.WordsItem> data, int fixedCount) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        ArrayList<DictationTextWords.ListItem.WordsItem> result = new ArrayList<>();
        if (!data.isEmpty()) {
            ArrayList rest = new ArrayList();
            int position = 0;
            if (fixedCount == 0 || fixedCount >= data.size() - 1) {
                rest.addAll(data);
            } else {
                for (DictationTextWords.ListItem.WordsItem wordsItem : data) {
                    int nextPosition = position + 1;
                    if (position < fixedCount) {
                        result.add(wordsItem);
                    } else {
                        rest.add(wordsItem);
                    }
                    position = nextPosition;
                }
            }
            if (rest.size() > 1) {
                Collections.shuffle(rest);
            }
            result.addAll(rest);
        }
        return result;
    }

    /**
     * Each unit becomes a group row followed by one child row per text, both tagged with the
     * unit's zero-based position; units with 2 and 1 texts give group 0, child 0, child 0, group
     * 1, child 1.
     */
    public final List<ListItemInfo> buildGroupItems(List<? extends DictationTextList.ListItem> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        List<ListItemInfo> result = new ArrayList<>();
        int groupIndex = 0;
        for (DictationTextList.ListItem listItem : data) {
            int nextGroupIndex = groupIndex + 1;
            List childIds = new ArrayList();
            List children = new ArrayList();
            // A null textList still yields a group row, with an empty id list and no child rows.
            if (listItem.textList != null) {
                List<DictationTextList.ListItem.TextListItem> textList = listItem.textList;
                Intrinsics.checkExpressionValueIsNotNull(textList, "item.textList");
                for (DictationTextList.ListItem.TextListItem textListItem : textList) {
                    childIds.add(Integer.valueOf(textListItem.textId));
                    Intrinsics.checkExpressionValueIsNotNull(textListItem, "it");
                    children.add(new ListItemInfo(null, new ChildInfo(groupIndex, textListItem), 1, null));
                }
            }
            String unitName = listItem.unitName;
            Intrinsics.checkExpressionValueIsNotNull(unitName, "item.unitName");
            // Mask 2 keeps only the group part, just as mask 1 above keeps only the child part.
            result.add(new ListItemInfo(new GroupInfo(groupIndex, unitName, childIds), null, 2, null));
            result.addAll(children);
            groupIndex = nextGroupIndex;
        }
        return result;
    }

    public final void clearCache() {
        FileDownloader.getInstance().clear();
    }

    /**
     * Opens a fixed web address in WebActivity.
     */
    public final void openSignupPage(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        activity.startActivity(WebActivity.createIntent(activity, "http://cn.mikecrm.com/P5BonJI"));
    }

    /**
     * On success the file is played at index; failures reach audioCallback.onError.
     */
    public final void loadAudio(String url, int index, AudioCallback audioCallback) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        DictationConfig.HELPER.downloadAudio(url, new AudioDownloadCallback(index, audioCallback));
    }

    /**
     * A null list does nothing; a null audioUrl fails the null check and throws.
     */
    public final void downloadAudios(ArrayList<DictationTextWords.ListItem.WordsItem> words) {
        if (words != null) {
            for (DictationTextWords.ListItem.WordsItem wordsItem : words) {
                DictationHelper helper = DictationConfig.HELPER;
                String audioUrl = wordsItem.audioUrl;
                Intrinsics.checkExpressionValueIsNotNull(audioUrl, "it.audioUrl");
                helper.downloadAudio(audioUrl, null);
            }
        }
    }

    public final AudioPlayer getPlayerInstance() {
        return AudioPlayer.Companion.getInstance();
    }

    public final boolean isCacheFull() {
        // True while size is below capacity times getRatio, truncated to int: capacity 10 and
        // ratio 0.8 give a limit of 8, so size 7 is true and size 8 false.
        return DictationConfig.HELPER.getPlayerInstance().getSize() < ((int) (((float) DictationConfig.HELPER.getPlayerInstance().getCapacity()) * DictationConfig.HELPER.getRatio()));
    }
}
