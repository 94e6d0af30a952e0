/*
 * Stand-in for the maker's framework class HybridWebView (not served by any registry): a WebView
 * that syncs the app's cookies before loading, hands downloads to AppConfig.onDownloadStart and a
 * page's file chooser to AppConfig.openCamera; onCameraResult answers the chooser with a file Uri.
 */
package com.baidu.homework.common.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.homework.base.ConfigHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class HybridWebView extends WebView {
    public static final int CAMERA_REQUEST_CODE = 1001;

    private ValueCallback<Uri[]> fileCallback;

    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                fileCallback = callback;
                return ConfigHolder.getConfig().openCamera(HybridWebView.this, getUrl());
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> ConfigHolder.getConfig()
                .onDownloadStart(this, url, userAgent, contentDisposition, mimeType, contentLength));
    }

    @Override
    public void loadUrl(String url) {
        ConfigHolder.getConfig().syncCookies(url);
        super.loadUrl(url);
    }

    /**
     * Answers the open file chooser with the photo of a CAMERA_REQUEST_CODE result: the JPEG bytes
     * under "RESULT_DATA_IMAGE_DATA" are saved to the cache dir and passed as a file Uri. A cancel
     * or a failed save answers null.
     */
    public void onCameraResult(int resultCode, Intent data) {
        Uri[] uris = null;
        if (resultCode == Activity.RESULT_OK) {
            File file = new File(getContext().getCacheDir(), "web_camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data.getByteArrayExtra("RESULT_DATA_IMAGE_DATA"));
                uris = new Uri[]{Uri.fromFile(file)};
            } catch (IOException e) {
                // the page gets null
            }
        }
        fileCallback.onReceiveValue(uris);
    }
}
