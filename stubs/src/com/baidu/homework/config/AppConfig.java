/*
 * Stand-in for the maker's framework class AppConfig (not served by any registry): the hooks the
 * app installs through ConfigHolder and that Net and HybridWebView call.
 */
package com.baidu.homework.config;

import com.baidu.homework.common.net.ErrorCode;
import com.baidu.homework.common.net.core.NetRequest;
import com.baidu.homework.common.net.model.v1.common.InputBase;
import com.baidu.homework.common.ui.widget.HybridWebView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class AppConfig {
    public abstract String getBaseUrl();

    public abstract String getDomain();

    public abstract void syncCookies(String host);

    public abstract <T> T handleResponse(T data, boolean isSimulatedData);

    public abstract void addAuthParams(InputBase input, ArrayList<String> cookies, StringBuilder url);

    public abstract void reportRequestTime(String url, int type, long timeInQueue, long timeInNetwork);

    public abstract <T> T handleResponse(T data);

    public abstract void onRequestError(NetRequest<?> request, ErrorCode error);

    public abstract boolean openCamera(HybridWebView webView, String url);

    public abstract void onDownloadStart(HybridWebView webView, String url, String userAgent, String contentDisposition,
            String mimeType, long contentLength);

    public abstract void onRequestCreated(InputBase input, NetRequest<?> request);

    public abstract void addAuthHeaders(Type type, List<String> headers);
}
