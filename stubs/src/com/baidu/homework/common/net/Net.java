/*
 * Stand-in for the maker's networking library class Net (not served by any registry): posts an
 * input's parameters form-encoded to the configured host on a background thread, reads the
 * {"errNo","errstr","data"} envelope with Gson and answers on the main looper unless cancelled.
 */
package com.baidu.homework.common.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.baidu.homework.base.ConfigHolder;
import com.baidu.homework.common.net.core.NetRequest;
import com.baidu.homework.common.net.core.NetTips;
import com.baidu.homework.common.net.model.v1.common.InputBase;
import com.baidu.homework.common.utils.CookieHolder;
import com.baidu.homework.config.AppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Net {
    private static final Gson GSON = new Gson();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "Net");
        thread.setDaemon(true);
        return thread;
    });

    private Net() {
    }

    public static <T> NetRequest<T> request(Context context, InputBase input, ResponseListener<T> listener,
            ErrorListener errorListener) {
        return post(context, input, listener, errorListener);
    }

    public static <T> NetRequest<T> post(Context context, InputBase input, ResponseListener<T> listener,
            ErrorListener errorListener) {
        AppConfig config = ConfigHolder.getConfig();
        NetRequest<T> request = new NetRequest<>(context);
        config.onRequestCreated(input, request);
        // addAuthParams appends "&name=value" pairs, so the URL gets its "?" first
        StringBuilder urlBuilder = new StringBuilder(config.getBaseUrl()).append(input.__url).append('?');
        ArrayList<String> cookies = new ArrayList<>();
        config.addAuthParams(input, cookies, urlBuilder);
        List<String> headers = new ArrayList<>();
        config.addAuthHeaders(input.__aClass, headers);
        cookies.addAll(CookieHolder.cookies);
        if (NetTips.isEnabled()) {
            cookies.add("__tips__=1");
        }
        String body = encodeParams(input.getParams());
        long queued = SystemClock.elapsedRealtime();
        EXECUTOR.execute(() -> execute(config, input, request, urlBuilder.toString(), body, cookies, headers, queued,
                listener, errorListener));
        return request;
    }

    private static <T> void execute(AppConfig config, InputBase input, NetRequest<T> request, String url, String body,
            List<String> cookies, List<String> headers, long queued, ResponseListener<T> listener,
            ErrorListener errorListener) {
        long started = SystemClock.elapsedRealtime();
        String text;
        try {
            text = send(url, body, cookies, headers);
        } catch (IOException e) {
            deliverError(config, request, ErrorCode.NETWORK_ERROR, e, errorListener);
            return;
        }
        config.reportRequestTime(url, 0, started - queued, SystemClock.elapsedRealtime() - started);
        Object data;
        try {
            JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
            int errNo = envelope.get("errNo").getAsInt();
            if (errNo != 0) {
                String info = envelope.get("errstr").getAsString();
                deliverError(config, request, ErrorCode.valueOf(errNo, info), null, errorListener);
                return;
            }
            data = config.handleResponse(GSON.fromJson(envelope.get("data"), input.__aClass));
        } catch (RuntimeException e) {
            deliverError(config, request, ErrorCode.PARSE_ERROR, e, errorListener);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!request.isCanceled()) {
                @SuppressWarnings("unchecked") T response = (T) data;
                listener.onResponse(response);
            }
        });
    }

    private static void deliverError(AppConfig config, NetRequest<?> request, ErrorCode code, Throwable cause,
            ErrorListener errorListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!request.isCanceled()) {
                config.onRequestError(request, code);
                errorListener.onErrorResponse(new NetError(code, cause));
            }
        });
    }

    private static String send(String url, String body, List<String> cookies, List<String> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (!cookies.isEmpty()) {
                connection.setRequestProperty("Cookie", TextUtils.join("; ", cookies));
            }
            for (String header : headers) {
                int eq = header.indexOf('=');
                connection.setRequestProperty(header.substring(0, eq), header.substring(eq + 1));
            }
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if ("Set-Cookie".equalsIgnoreCase(entry.getKey())) {
                    for (String setCookie : entry.getValue()) {
                        keepCookie(setCookie.split(";", 2)[0].trim());
                    }
                }
            }
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** Replaces the stored cookie of the same name with "name=value". */
    private static synchronized void keepCookie(String cookie) {
        String prefix = cookie.substring(0, cookie.indexOf('=') + 1);
        for (String old : CookieHolder.cookies) {
            if (old.startsWith(prefix)) {
                CookieHolder.cookies.remove(old);
            }
        }
        CookieHolder.cookies.add(cookie);
    }

    /** Form-encodes the parameters in UTF-8; an enum value is sent as its ordinal. */
    private static String encodeParams(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                String text = value == null ? "" : value instanceof Enum ? String.valueOf(((Enum<?>) value).ordinal())
                        : String.valueOf(value);
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(text, "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }
}
