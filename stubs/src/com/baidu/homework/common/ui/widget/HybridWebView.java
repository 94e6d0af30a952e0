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

    public HybridWebView(Context context) {
        this(context, null);
    }

    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = callback;
                if (!ConfigHolder.getConfig().openCamera(HybridWebView.this, getUrl())) {
                    fileCallback = null;
                    return false;
                }
                return true;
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
     * under "RESULT_DATA_IMAGE_DATA" are saved to the cache dir and passed as a file Uri (a result's
     * data Uri is passed as it is). Anything else cancels the chooser.
     */
    public void onCameraResult(int resultCode, Intent data) {
        if (fileCallback == null) {
            return;
        }
        Uri uri = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            byte[] bytes = data.getByteArrayExtra("RESULT_DATA_IMAGE_DATA");
            if (bytes != null) {
                File file = new File(getContext().getCacheDir(), "web_camera_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                    uri = Uri.fromFile(file);
                } catch (IOException e) {
                    uri = null;
                }
            } else {
                uri = data.getData();
            }
        }
        fileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        fileCallback = null;
    }
}
