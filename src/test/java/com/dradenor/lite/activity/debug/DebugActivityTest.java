/*
 * The debug settings opened from tab 2: an environment pick moves HostConfig (caches cleared,
 * user logged out), a value naming no environment toasts, HTTPS and tips switch, a custom base URL
 * becomes TEMP's (an empty one is ignored), the cuid row copies the cuid.
 */
package com.dradenor.lite.activity.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.widget.ListView;

import com.baidu.homework.common.net.core.NetTips;
import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lib.LibPreference;
import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.activity.index.IndexActivity;
import com.dradenor.lite.base.BaseApplication;
import com.dradenor.lite.base.HostConfig;
import com.dradenor.lite.base.ServerEnvironment;
import com.dradenor.lite.common.net.model.v1.UserInfo;
import com.dradenor.lite.user.LoginUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private final String tempUrl = ServerEnvironment.TEMP.baseUrl;

    @After
    public void backOnline() {
        ServerEnvironment.TEMP.baseUrl = tempUrl;
        HostConfig.setEnvironment(ServerEnvironment.ONLINE);
    }

    /**
     * The row view is built from the adapter and passed to performItemClick, which is how the
     * preference list reacts to a tap. Idling then runs the work that the tap posts.
     */
    private static void tapRow(DebugActivity activity, int position) {
        ListView list = activity.getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesFollowHostConfig() throws Exception {
        // The debug screen is reached as a user would, through the tab 2 settings entry, and
        // opened from the intent that entry started.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("INPUT_TAB_INDEX", 2)).setup().get();
        index.findViewById(R.id.user_debug_settings).performClick();
        Intent started = shadowOf(index).getNextStartedActivity();
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, started).setup().get();
        ListPreference env = (ListPreference) debug.findPreference("list_preference");
        // The environment preference's summary shows the current environment's name.
        assertEquals("ONLINE", env.getSummary());

        // A saved user and a cache file are set up so that the logout and cache clearing caused by
        // an environment switch can be seen.
        LoginUtils.getInstance().saveUser(new UserInfo());
        File cached = new File(debug.getCacheDir(), "page.json");
        assertTrue(cached.createNewFile());
        tapRow(debug, 0);
        // The dialog item is picked by the enum ordinal, so the test relies on the dialog listing
        // environments in ServerEnvironment order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(ServerEnvironment.TEST3.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServerEnvironment.TEST3, HostConfig.getEnvironment());
        assertEquals("TEST3", env.getSummary());
        assertNull(LoginUtils.getInstance().getUser());
        assertFalse(cached.exists());

        env.setValue("test3"); // no environment has this name
        shadowOf(Looper.getMainLooper()).idle();
        // An unmatched value is answered with a toast, and HostConfig keeps TEST3.
        assertEquals("没有对应的环境配置", ShadowToast.getTextOfLatestToast());
        assertEquals(ServerEnvironment.TEST3, HostConfig.getEnvironment());

        // HTTPS is on at this point, so the base URL has the https scheme. Turning it off changes
        // only the scheme.
        assertEquals("https://test3.alpha.example", HostConfig.getBaseUrl());
        tapRow(debug, 1); // HTTPS off
        assertFalse(PreferenceUtils.getBoolean(LibPreference.HTTPS));
        assertEquals("http://test3.alpha.example", HostConfig.getBaseUrl());
        // Network tips start off, and the next row turns them on.
        assertFalse(NetTips.isEnabled());
        tapRow(debug, 2); // tips on
        assertTrue(NetTips.isEnabled());

        EditTextPreference address = (EditTextPreference) debug.findPreference(debug.getString(R.string.debug_key_http_address_edit));
        tapRow(debug, 3);
        // Confirming an empty address leaves the environment at TEST3, so the empty value is
        // ignored.
        address.getEditText().setText("");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServerEnvironment.TEST3, HostConfig.getEnvironment());
        tapRow(debug, 3);
        // A non-empty address switches to TEMP with that base URL. buildUrl then joins paths onto
        // it, and the preference summary shows it.
        address.getEditText().setText("http://127.0.0.1:8080");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ServerEnvironment.TEMP, HostConfig.getEnvironment());
        assertEquals("http://127.0.0.1:8080/parent/record/list", HostConfig.buildUrl("/parent/record/list"));
        assertEquals("http://127.0.0.1:8080", address.getSummary());

        // The cuid row copies the cuid to the clipboard with the label "cuid", shows it as its
        // summary and confirms with a toast.
        tapRow(debug, 4);
        ClipboardManager clip = (ClipboardManager) debug.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cuid", clip.getPrimaryClip().getDescription().getLabel());
        assertEquals(BaseApplication.getCuid(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(BaseApplication.getCuid(), debug.findPreference(debug.getString(R.string.debug_key_cuid)).getSummary());
        assertEquals("cuid已经复制到粘贴板了！", ShadowToast.getTextOfLatestToast());
    }
}
