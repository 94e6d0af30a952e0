/*
 * Bridges a download listener to the audio player: a found file is played at the stored index with
 * the stored callback, while a missing file or a download error goes to callback.onError.
 */
package com.dradenor.lite.activity.dictation;

import com.a.a.af;
import com.dradenor.lite.activity.dictation.audio.AudioCallback;

import java.io.File;

public final class AudioDownloadCallback extends com.a.a.i {
    final int index;

    final AudioCallback callback;

    AudioDownloadCallback(int index, AudioCallback audioCallback) {
        this.index = index;
        this.callback = audioCallback;
    }

    @Override
    public void a(af error) {
        super.a(error);
        if (this.callback != null) {
            this.callback.onError(error);
        }
    }

    @Override
    public void a(File file) {
        if (file == null || !file.exists()) {
            if (this.callback != null) {
                this.callback.onError(new Exception("File not found"));
            }
            return;
        }
        DictationConfig.HELPER.getPlayerInstance().play(file, this.index, this.callback);
    }

    @Override
    public void onResponse(Object obj) {
        // The response must be a File or null; null reaches the not-found branch.
        a((File) obj);
    }
}
