/*
 * Shows a web page in a HybridWebView, which syncs the session and tips cookies before loading and
 * hands file requests and downloads to WebBridgeConfig. The camera result for a page comes back
 * here and goes on to the web view.
 */
package com.dradenor.lite.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.homework.common.ui.widget.HybridWebView;
import com.dradenor.lite.activity.base.BaseActivity;

import gbxh.zyb.lite.R;

public final class WebActivity extends BaseActivity {
    private static final String INPUT_URL = "INPUT_URL";

    private HybridWebView webView;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(INPUT_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = (HybridWebView) findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra(INPUT_URL));
    }

    /**
     * WebBridgeConfig.openCamera starts SystemCameraActivity from this screen with
     * CAMERA_REQUEST_CODE; its result answers the page's file request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HybridWebView.CAMERA_REQUEST_CODE) {
            webView.onCameraResult(resultCode, data);
        }
    }
}
