/*
 * Stand-in for the maker's networking library class FileDownloader (not served by any registry):
 * downloads a URL to a file on a background thread (through "path.tmp", then renamed) and answers
 * each listener on the main looper. Requests for a path already being fetched join that download.
 */
package com.baidu.homework.common.net;

import android.os.Handler;
import android.os.Looper;

import com.a.a.af;
import com.a.a.i;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();

    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "FileDownloader");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, List<i>> listeners = new HashMap<>();
    private final Map<String, Future<?>> tasks = new HashMap<>();

    private FileDownloader() {
    }

    public static FileDownloader getInstance() {
        return INSTANCE;
    }

    /** A null listener makes this a silent prefetch. */
    public synchronized void download(String filePath, String url, i listener) {
        List<i> waiting = listeners.get(filePath);
        if (waiting == null) {
            waiting = new ArrayList<>();
            listeners.put(filePath, waiting);
            tasks.put(filePath, executor.submit(() -> fetch(filePath, url)));
        }
        if (listener != null) {
            waiting.add(listener);
        }
    }

    /** Cancels the pending downloads; their listeners hear nothing. */
    public synchronized void clear() {
        for (Future<?> task : tasks.values()) {
            task.cancel(true);
        }
        tasks.clear();
        listeners.clear();
    }

    private void fetch(String filePath, String url) {
        File file = new File(filePath);
        File tmp = new File(filePath + ".tmp");
        Exception failure = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(tmp);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                out.close();
                in.close();
            } finally {
                connection.disconnect();
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("rename failed: " + tmp);
            }
        } catch (Exception e) {
            tmp.delete();
            failure = e;
        }
        List<i> waiting;
        synchronized (this) {
            waiting = listeners.remove(filePath);
            tasks.remove(filePath);
        }
        if (waiting == null || waiting.isEmpty()) {
            return;
        }
        final Exception error = failure;
        final List<i> answer = waiting;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (i listener : answer) {
                if (error == null) {
                    listener.onResponse(file);
                } else {
                    listener.a(new af(error));
                }
            }
        });
    }
}
