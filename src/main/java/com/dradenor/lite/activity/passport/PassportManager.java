/*
 * Keeps the session token locally under CommonPreference.KEY_PASSPORT_ZYBUSS; there is no sign-in
 * server, so the token is whatever was last stored.
 */
package com.dradenor.lite.activity.passport;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.base.CommonPreference;

public final class PassportManager {
    private static final PassportManager INSTANCE = new PassportManager();

    private PassportManager() {
    }

    public static PassportManager getInstance() {
        return INSTANCE;
    }

    /**
     * Never null: "" when no token is stored.
     */
    public String getSessionToken() {
        String token = PreferenceUtils.getString(CommonPreference.KEY_PASSPORT_ZYBUSS);
        return token == null ? "" : token;
    }

    public void setSessionToken(String token) {
        PreferenceUtils.setString(CommonPreference.KEY_PASSPORT_ZYBUSS, token == null ? "" : token);
    }

    public void clear() {
        setSessionToken("");
    }
}
