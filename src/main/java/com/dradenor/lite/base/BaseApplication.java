/*
 * The app's Application: keeps the process-wide instance, hands the context to the library, loads
 * the stored hosts, and answers the cuid, version, channel and lower-case device brand.
 */
package com.dradenor.lite.base;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.baidu.homework.common.ContextHolder;

import java.util.Locale;
import java.util.UUID;

public class BaseApplication extends Application {
    private static final String CHANNEL = "official";
    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The library reads preferences and files through this context, and initHosts reads the
        // stored hosts, so the context goes first.
        ContextHolder.init(this);
        HostConfig.initHosts();
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Made once as a random UUID and kept in the app's own preference file.
     */
    public static String getCuid() {
        SharedPreferences sp = application.getSharedPreferences("BaseApplication", MODE_PRIVATE);
        String cuid = sp.getString("cuid", null);
        if (cuid == null) {
            cuid = UUID.randomUUID().toString();
            sp.edit().putString("cuid", cuid).apply();
        }
        return cuid;
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionName : "";
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info != null ? info.versionCode : 0;
    }

    public static String getChannel() {
        return CHANNEL;
    }

    /**
     * Lower case, because callers compare it with "oppo", "vivo" and "huawei".
     */
    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
    }

    private static PackageInfo getPackageInfo() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
