/*
 * Turns an avatar value into a URL: an http(s) URL is kept, a bare picture id becomes the
 * server's /pic/<id> address, and null or "" gives "".
 */
package com.dradenor.lite.utils;

import android.text.TextUtils;

import com.dradenor.lite.base.HostConfig;

public final class AvatarUtils {
    private AvatarUtils() {
    }

    public static String toUrl(String avatar) {
        if (TextUtils.isEmpty(avatar)) {
            return "";
        }
        if (avatar.startsWith("http")) {
            return avatar;
        }
        return HostConfig.buildUrl("/pic/" + avatar);
    }
}
