/*
 * DictationHelper.openSignupPage opens WebActivity, which loads the sign-up page.
 */
package com.dradenor.lite.activity.dictation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.dradenor.lite.activity.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gbxh.zyb.lite.R;

/**
 * Calls the helper from a bare host activity and then opens the started intent as a real
 * WebActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class DictationHelperTest {
    @Test
    public void openSignupPage_loadsItInWebActivity() {
        // A plain Activity is enough as host, because only the intent it starts is checked.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DictationConfig.HELPER.openSignupPage(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // Building WebActivity from that intent runs its page load. The web view's last loaded URL
        // must be the sign-up page's address.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("http://cn.mikecrm.com/P5BonJI", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
