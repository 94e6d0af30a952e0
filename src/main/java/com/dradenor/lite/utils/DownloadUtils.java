/*
 * Hands a web page's download to the system DownloadManager, saving into the given public
 * directory, and records the task in SystemDownloadTaskTable. A failure shows as a toast.
 */
package com.dradenor.lite.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import com.dradenor.lite.db.model.SystemDownloadTaskModel;
import com.dradenor.lite.db.table.SystemDownloadTaskTable;

public final class DownloadUtils {
    private DownloadUtils() {
    }

    /**
     * type and extra are stored with the task as they are given.
     */
    public static void download(Activity activity, int type, String extra, String url, String dirType) {
        try {
            String name = URLUtil.guessFileName(url, null, null);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(name);
            request.setDestinationInExternalPublicDir(dirType, name);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            SystemDownloadTaskModel model = new SystemDownloadTaskModel();
            model.id = manager.enqueue(request);
            model.url = url;
            model.type = type;
            model.extra = extra;
            model.time = System.currentTimeMillis();
            SystemDownloadTaskTable.insert(model);
        } catch (Exception e) {
            ToastUtil.showToast(activity, "下载失败，请重试", false);
        }
    }
}
