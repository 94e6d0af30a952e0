/*
 * Defines the keys of the CommonPreference namespace, each holding the default returned when
 * nothing is stored. PreferenceUtils reads them, as HostConfig does for the two host keys.
 */
package com.dradenor.lite.base;

import com.baidu.homework.common.preference.PreferenceKey;
import com.dradenor.lite.utils.PreferenceMarker;

public enum CommonPreference implements PreferenceKey {
    /**
     * This is the only key with a null default.
     */
    @PreferenceMarker KEY_USER_INFO(null),
    KEY_CLOSE_TOPIC_RECOMMEND(false),
    KEY_PHONE_NUMBER(""),
    VERIFY_CODE_GET_COUNT_DOWN_TAG(""),
    PHOTO_WIDTH(800),
    PHOTO_BLUR(500),
    HTTP_HOST("http://app-host.example"),
    SOCKET_HOST("ws://socket.app-host.example:8801"),
    FORCE_UPDATE(false),
    KEY_UPDATE_LAST_VERSION_NAME(""),
    KEY_PASSPORT_ZYBUSS(""),
    KEY_CAMERA_PERMISSION_DIALOG_SHOWED(false),
    LAST_SEND_APPS(-1),
    GUIDE_HAS_SHOWED(false),
    ASK_USER_INFO_COMPLETE(false),
    ASK_USER_INFO_COUNT(0),
    SERVER_VC_NAME(""),
    HISTORICAL_INQUIRY_SEARCH(""),
    SET_GRADE_DIALOG_IS_SHOW(false),
    SET_CALCULATION_CUIDE_IS_SHOW(false),
    KEY_LAUNCH_COUNT(0),
    KEY_SEARCH_COUNT(0),
    KEY_STAR_SHOW_TIME(0L),
    KEY_STAR_IN(false);
    
    /**
     * Held as Object because the defaults mix booleans, strings, ints, a long and null.
     */
    private Object defaultValue;

    private CommonPreference(Object value) {
        this.defaultValue = value;
    }

    @Override
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getNameSpace() {
        // Every constant returns the same name, so all keys share one namespace.
        return "CommonPreference";
    }
}
