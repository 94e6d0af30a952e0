/*
 * Keeps the signed-in user locally: the user under CommonPreference.KEY_USER_INFO and the session
 * token in PassportManager. A user counts as logged in only with both. Nothing signs in here
 * (there is no sign-in screen); logout and login errors clear both.
 */
package com.dradenor.lite.user;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.activity.passport.PassportManager;
import com.dradenor.lite.base.CommonPreference;
import com.dradenor.lite.common.net.model.v1.UserInfo;
import com.dradenor.lite.utils.ToastUtil;

public final class LoginUtils {
    private static final LoginUtils INSTANCE = new LoginUtils();

    private LoginUtils() {
    }

    public static LoginUtils getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return getUser() != null && !TextUtils.isEmpty(PassportManager.getInstance().getSessionToken());
    }

    /**
     * Null when no user is stored.
     */
    public UserInfo getUser() {
        return PreferenceUtils.getObject(CommonPreference.KEY_USER_INFO, UserInfo.class);
    }

    public void saveUser(UserInfo user) {
        PreferenceUtils.putObject(CommonPreference.KEY_USER_INFO, user);
    }

    /**
     * Clears the stored user and token. The flag (true on an environment switch) changes nothing,
     * because there is no sign-in server to tell.
     */
    public void logout(boolean flag) {
        PreferenceUtils.putObject(CommonPreference.KEY_USER_INFO, null);
        PassportManager.getInstance().clear();
    }

    /**
     * The server rejected the session: log out locally and, if showToast, show its message. With
     * no sign-in screen in the app, openLogin has nothing to open.
     */
    public void handleLoginError(Context context, String info, boolean showToast, boolean openLogin) {
        logout(false);
        if (showToast && !TextUtils.isEmpty(info)) {
            ToastUtil.showToast(info);
        }
    }
}
