/*
 * Holds the process-wide server environment and turns relative paths into full URLs against it.
 * initHosts copies the stored HTTP and socket hosts into the online environment and installs the
 * web bridge config, so buildUrl uses the stored hosts only after that call. Switching environment
 * clears caches and logs the user out. getBaseUrl upgrades the scheme when the HTTPS preference is
 * set.
 */
package com.dradenor.lite.base;

import com.baidu.homework.base.ConfigHolder;
import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lib.LibPreference;
import com.dradenor.lite.user.LoginUtils;
import com.dradenor.lite.utils.CacheCleaner;

public class HostConfig {
    static ServerEnvironment environment = ServerEnvironment.ONLINE;

    public static void setEnvironment(ServerEnvironment se) {
        // Only a real change clears caches and logs out, so passing the current environment again
        // does nothing.
        if (environment != se) {
            environment = se;
            CacheCleaner.getInstance().clear();
            LoginUtils.getInstance().logout(true);
        }
    }

    public static void initHosts() {
        if (environment == ServerEnvironment.ONLINE) {
            environment.baseUrl = PreferenceUtils.getString(CommonPreference.HTTP_HOST);
            environment.wsUrl = PreferenceUtils.getString(CommonPreference.SOCKET_HOST);
        }
        ConfigHolder.setConfig(new WebBridgeConfig());
    }

    public static String buildUrl(String path) {
        // Absolute URLs, http or https, are returned unchanged.
        if (path.startsWith("http")) {
            return path;
        }
        if (environment == ServerEnvironment.ONLINE) {
            path = getBaseUrl() + path;
            // article pages are requested over plain http
            if (path.contains("/app/article/?qid=")) {
                path = path.replaceFirst("https", "http");
            }
        } else {
            path = environment.baseUrl + path;
        }
        return path;
    }

    public static String getBaseUrl() {
        if (PreferenceUtils.getBoolean(LibPreference.HTTPS)) {
            if (environment == ServerEnvironment.ONLINE) {
                // Online, only the default host is upgraded, so a different stored host keeps its
                // scheme.
                return environment.baseUrl.replace("http://app-host.example", "https://app-host.example");
            }
            return environment.baseUrl.replace("http://", "https://");
        }
        return environment.baseUrl;
    }

    public static ServerEnvironment getEnvironment() {
        return environment;
    }

    public static String getHost() {
        return getBaseUrl();
    }
}
