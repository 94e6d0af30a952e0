/*
 * Rate the app from tab 2 opens an installed store's details page for the app's package, or
 * toasts parent_evaluation_no_market when no store is installed; the device brand's own store wins
 * over the fallback stores, and other stores are left to the system.
 */
package com.dradenor.lite.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.activity.index.IndexActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import gbxh.zyb.lite.R;

/**
 * Tab 2 of IndexActivity holds the rate button, and every test clicks it and reads the activity it
 * starts.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketLauncherTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * The store details page for the app's own package, gbxh.zyb.lite; stores are found by
     * resolving exactly this intent.
     */
    private static final String DETAILS = "market://details?id=gbxh.zyb.lite";

    /**
     * Registers an activity that answers ACTION_VIEW of DETAILS, so a package-manager query for
     * that intent lists this package as an installed store.
     */
    private static void addStore(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".DetailsActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(DETAILS)), info);
    }

    private IndexActivity index;

    @Before
    public void openTabTwo() {
        // INPUT_TAB_INDEX 2 opens the index screen on the tab that contains R.id.user_rate_app.
        index = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("INPUT_TAB_INDEX", 2)).setup().get();
    }

    /**
     * Clicks rate, runs the main looper so posted work such as the toast happens, then takes the
     * next started activity from the application, or null if none started.
     */
    private Intent rate() {
        index.findViewById(R.id.user_rate_app).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void rateOpensStoreOrToasts() {
        // With no store registered nothing starts and only the no-market toast appears.
        assertNull(rate());
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());

        // A known store gets an explicit component, its .DetailsActivity, along with the same
        // action and data.
        addStore("com.xiaomi.market");
        Intent opened = rate();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(DETAILS, opened.getDataString());
        assertEquals("com.xiaomi.market.DetailsActivity", opened.getComponent().getClassName());
    }

    @Test
    public void brandStoreWinsOthersLeftToSystem() {
        // A store the launcher does not know yields an intent with no component, so the system
        // picks the app.
        addStore("com.other.store");
        assertNull(rate().getComponent());

        // A fallback store and the brand's own store are both installed; with the brand set to
        // match, the brand's package is chosen.
        addStore("com.tencent.android.qqdownloader");
        addStore("com.huawei.appmarket");
        ShadowBuild.setBrand("HUAWEI");
        assertEquals("com.huawei.appmarket", rate().getComponent().getPackageName());
    }
}
