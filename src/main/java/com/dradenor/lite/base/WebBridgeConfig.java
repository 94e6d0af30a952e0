/*
 * Supplies the app-specific hooks that the shared networking and hybrid web view layer calls
 * through AppConfig. Outgoing requests get the PassportManager session token as a cookie, query
 * parameter or header, depending on login state. syncCookies mirrors that token, a tips flag and
 * the CookieHolder entries into the WebView cookie store for four domains. Request errors trigger
 * anti-spam reinitialisation or the login flow, and camera and download requests from a page are
 * handed to the hosting Activity.
 */
package com.dradenor.lite.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.baidu.homework.common.net.ErrorCode;
import com.baidu.homework.common.net.core.AntiSpam;
import com.baidu.homework.common.net.core.NetRequest;
import com.baidu.homework.common.net.core.NetTips;
import com.baidu.homework.common.net.model.v1.common.InputBase;
import com.baidu.homework.common.ui.widget.HybridWebView;
import com.baidu.homework.common.utils.CookieHolder;
import com.baidu.homework.common.utils.StringUtils;
import com.baidu.homework.config.AppConfig;
import com.dradenor.lite.activity.passport.PassportManager;
import com.dradenor.lite.common.net.model.v1.UserInfo;
import com.dradenor.lite.user.LoginUtils;
import com.dradenor.lite.utils.CacheCleaner;
import com.dradenor.lite.utils.DownloadUtils;
import com.dradenor.lite.utils.photo.PhotoSource;
import com.dradenor.lite.utils.photo.SystemCameraActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WebBridgeConfig extends AppConfig {

    @Override
    public String getBaseUrl() {
        // Delegates to HostConfig so that the base URL follows whichever environment is currently
        // selected.
        return HostConfig.getBaseUrl();
    }

    @Override
    public String getDomain() {
        return "portal.delta.example";
    }

    @Override
    public void syncCookies(String host) {
        // The session cookie is built once and then written with one domain suffix per domain; for
        // example, token abc gives ZYBUSS=abc;path=/;domain=gamma.example;.
        StringBuilder cookiePrefix = new StringBuilder();
        cookiePrefix.append("ZYBUSS=")
                .append(PassportManager.getInstance().getSessionToken()).append(";")
                .append("path=/;");
        // an expiry date in the past removes the cookie when nobody is logged in
        if (!LoginUtils.getInstance().isLogin()) {
            cookiePrefix.append("expires=Thu, 01-Jan-1970 00:00:10 GMT;");
        }

        String cookie = cookiePrefix.toString();
        try {
            // Each try block wraps all four writes, so a NullPointerException from one call skips
            // the rest of that block, but the later blocks still run.
            CookieManager.getInstance().setCookie(host, cookie + "domain=gamma.example;");
            CookieManager.getInstance().setCookie(host, cookie + "domain=delta.example;");
            CookieManager.getInstance().setCookie(host, cookie + "domain=alpha.example;");
            CookieManager.getInstance().setCookie(host, cookie + "domain=beta.example;");
        } catch (NullPointerException e) {
            // nothing to do
        }

        cookie = "__tips__=1;path=/;";
        // When tips are disabled, the same cookie is written with the past expiry, so the WebView
        // drops it instead of keeping an older value.
        if (!NetTips.isEnabled()) {
            cookie = "__tips__=1;path=/;" + "expires=Thu, 01-Jan-1970 00:00:10 GMT;";
        }
        try {
            CookieManager.getInstance().setCookie(host, cookie + "domain=gamma.example;");
            CookieManager.getInstance().setCookie(host, cookie + "domain=delta.example;");
            CookieManager.getInstance().setCookie(host, cookie + "domain=beta.example;");
            CookieManager.getInstance().setCookie(host, cookie + "domain=alpha.example;");
        } catch (NullPointerException e) {
            // nothing to do
        }
        try {
            // Each CookieHolder entry is used verbatim in front of the added path and domain, so
            // it supplies the whole name=value part itself.
            for (String key : CookieHolder.cookies) {
                CookieManager.getInstance().setCookie(host, String.format("%s;path=/;domain=gamma.example;", key));
                CookieManager.getInstance().setCookie(host, String.format("%s;path=/;domain=delta.example;", key));
                CookieManager.getInstance().setCookie(host, String.format("%s;path=/;domain=beta.example;", key));
                CookieManager.getInstance().setCookie(host, String.format("%s;path=/;domain=alpha.example;", key));
            }
        } catch (NullPointerException e) {
            // nothing to do
        }
    }

    @Override
    public <T> T handleResponse(T data, boolean isSimulatedData) {
        // Returns the data unchanged, unlike the one-argument overload, which passes it through
        // CacheCleaner.
        return data;
    }

    @Override
    public void addAuthParams(InputBase input, ArrayList<String> cookie, StringBuilder url) {
        // UserInfo.Input requests get the token even when isLogin reports false; a null or empty
        // token adds nothing to either list.
        if (input instanceof UserInfo.Input || LoginUtils.getInstance().isLogin()) {
            String buss = PassportManager.getInstance().getSessionToken();
            if (!TextUtils.isEmpty(buss)) {
                cookie.add("ZYBUSS=" + buss);
                // The parameter is appended with a leading ampersand, so the URL is expected to
                // already hold a query part; the cookie list gets the raw token while the URL gets
                // the encoded one.
                url.append("&ZYBUSS=");
                url.append(StringUtils.urlEncode(buss));
            }
        }
    }

    @Override
    public void reportRequestTime(String url, int type, long timeInQueue, long timeInNetwork) {
    }

    @Override
    public <T> T handleResponse(T data) {
        return CacheCleaner.getInstance().process(data);
    }

    @Override
    public void onRequestError(NetRequest<?> request, ErrorCode error) {
        // A NoClassDefFoundError from either call is swallowed so that error handling carries on;
        // error codes other than these three are ignored.
        if (error == ErrorCode.ANTISPAM_ERROR) {
            try {
                AntiSpam.reinit();
                CacheCleaner.getInstance().clear();
            } catch (NoClassDefFoundError e) {
                // nothing to do
            }
        } else if (error == ErrorCode.USER_NOT_LOGIN) {
            LoginUtils.getInstance().handleLoginError(request.getContext(), error.getInfo(), true, true);
        } else if (error == ErrorCode.USER_SESSION_EXPIRED) {
            LoginUtils.getInstance().handleLoginError(request.getContext(), error.getInfo(), true, true);
        }
    }

    @Override
    public boolean openCamera(HybridWebView webView, String url) {
        Intent intent = SystemCameraActivity.createIntent(webView.getContext(), PhotoSource.WEBVIEW);
        // The web view's context is cast to Activity, which throws ClassCastException for any
        // other context; the photo result returns to that Activity's onActivityResult under
        // CAMERA_REQUEST_CODE.
        Activity activity = (Activity) webView.getContext();
        activity.startActivityForResult(intent, HybridWebView.CAMERA_REQUEST_CODE);
        return true;
    }

    @Override
    public void onDownloadStart(HybridWebView webView, String url, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
        // Only the URL is passed on; user agent, content disposition, MIME type and length are
        // dropped, and the target is the standard Downloads directory name.
        DownloadUtils.download((Activity) webView.getContext(), 0, null, url, Environment.DIRECTORY_DOWNLOADS);
    }

    @Override
    public void onRequestCreated(InputBase input, NetRequest<?> netData) {
    }

    @Override
    public void addAuthHeaders(Type t, List<String> headerList) {
        // Uses the same gate as addAuthParams but keyed on the response type; the header carries
        // the URL-encoded token, whereas addAuthParams puts the raw token in its cookie list.
        if (t == UserInfo.class || LoginUtils.getInstance().isLogin()) {
            String buss = PassportManager.getInstance().getSessionToken();
            if (!TextUtils.isEmpty(buss)) {
                headerList.add("ZYBUSS=" + StringUtils.urlEncode(buss));
            }
        }
    }
}
