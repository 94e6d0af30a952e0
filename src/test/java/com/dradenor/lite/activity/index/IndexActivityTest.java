/*
 * The launcher opens the home screen under BaseApplication; its three tabs switch, log
 * their click and ignore a tap on the selected tab; tab 2's dot follows MessageCenter;
 * IndexIntentHelper's clear-top intents bring the running screen to a tab and Q&A page.
 */
package com.dradenor.lite.activity.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.homework.base.ConfigHolder;
import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.activity.interlocution.InterlocutionFragment;
import com.dradenor.lite.activity.user.UserFragment;
import com.dradenor.lite.base.BaseApplication;
import com.dradenor.lite.base.WebBridgeConfig;
import com.dradenor.lite.message.MessageCenter;
import com.dradenor.lite.message.MessageType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import gbxh.zyb.lite.R;

/**
 * Drives the real IndexActivity: launcher resolution, tab switching and logging, the tab-2 dot
 * driven through MessageCenter, and clear-top intents delivered to the running screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Counts the log lines under the "Statistics" tag whose message is exactly the event name.
     * Robolectric clears ShadowLog between tests, so the counts start at zero.
     */
    private static long logged(String event) {
        return ShadowLog.getLogsForTag("Statistics").stream().filter(l -> l.msg.equals(event)).count();
    }

    private static View tab(IndexActivity activity, int i) {
        return ((ViewGroup) activity.findViewById(R.id.index_ll_tab_container)).getChildAt(i);
    }

    private static Fragment page(IndexActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Checks all three tabs: only the selected one is in selected state, and the fragment
     * registered under that tab's tag is visible.
     */
    private static void assertOnTab(IndexActivity activity, int selected) {
        for (int i = 0; i < 3; i++) {
            assertEquals(i == selected, tab(activity, i).isSelected());
        }
        assertTrue(page(activity, activity.getTabTag(selected)).isVisible());
    }

    @Test
    public void tabsSwitchReselectAndDot() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity answering the package's launcher intent must be IndexActivity.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(IndexActivity.class.getName(), found.get(0).activityInfo.name);
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertTrue(ConfigHolder.getConfig() instanceof WebBridgeConfig);
        // The controller is kept so that destroy() can be called later for the dot check.
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, launcher).setup();
        IndexActivity activity = controller.get();
        assertOnTab(activity, 0);
        assertTrue(page(activity, "TAB_PHOTOGRAPH") instanceof PhotographFragment);

        // Switching hides the previous page and logs the new tab's click once.
        tab(activity, 2).performClick();
        assertOnTab(activity, 2);
        assertTrue(page(activity, "TAB_USER") instanceof UserFragment);
        assertFalse(page(activity, "TAB_PHOTOGRAPH").isVisible());
        assertEquals(1, logged("INDEX_TAB_USER_CLICK"));

        tab(activity, 1).performClick();
        assertOnTab(activity, 1);
        tab(activity, 1).performClick(); // reselect: no switch, nothing logged again
        assertOnTab(activity, 1);
        // The reselect tap added nothing, so the count stays at 1.
        assertEquals(1, logged("INDEX_TAB_INTERLOCUTION_CLICK"));
        tab(activity, 0).performClick();
        assertOnTab(activity, 0);
        assertEquals(1, logged("INDEX_TAB_PHOTOGRAPH_CLICK"));

        View dot = tab(activity, 2).findViewById(R.id.index_tabs_dot);
        // The dot starts hidden. A message value of 2 shows it, and 0 hides it again.
        assertEquals(View.GONE, dot.getVisibility());
        MessageCenter.INSTANCE.sendMessage(MessageType.USER_GRADE_MESSAGE, 2);
        assertEquals(View.VISIBLE, dot.getVisibility());
        // A nonzero value shows only the dot. The number view stays hidden.
        assertEquals(View.GONE, tab(activity, 2).findViewById(R.id.index_tabs_num).getVisibility());
        MessageCenter.INSTANCE.sendMessage(MessageType.USER_GRADE_MESSAGE, 0);
        assertEquals(View.GONE, dot.getVisibility());
        // A closed screen's dot follows no more messages.
        controller.destroy();
        MessageCenter.INSTANCE.sendMessage(MessageType.USER_GRADE_MESSAGE, 1);
        assertEquals(View.GONE, dot.getVisibility());
        // Ends on 0, the value the dot started from, since MessageCenter.INSTANCE is one object
        // shared by every caller.
        MessageCenter.INSTANCE.sendMessage(MessageType.USER_GRADE_MESSAGE, 0);
    }

    @Test
    public void clearTopIntentBringsTabAndPage() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexActivity activity = controller.get();
        // Arguments 1 and 2 are the tab and the sub tab. The intent's flags are exactly CLEAR_TOP
        // and SINGLE_TOP, with no others.
        Intent intent = IndexIntentHelper.INSTANCE.createClearTopIntent(RuntimeEnvironment.getApplication(), 1, 2);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        assertEquals(IndexActivity.class.getName(), intent.getComponent().getClassName());

        // newIntent hands the intent to the running activity, as a single-top launch would. Idling
        // lets the pager switch it schedules take place.
        controller.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertOnTab(activity, 1);
        ViewPager pager = page(activity, "TAB_INTERLOCUTION").getView().findViewById(R.id.vp_interlocution_pager);
        // Sub tab 2 carries the title checked here, and the later step reads the same pager at
        // index 2.
        assertEquals("精选", InterlocutionFragment.Companion.getTitles().get(pager.getCurrentItem()));

        // Without tab arguments, the intent returns to tab 0 and hides the Q&A page.
        controller.newIntent(IndexIntentHelper.INSTANCE.createClearTopIntent(RuntimeEnvironment.getApplication()));
        assertOnTab(activity, 0);
        assertFalse(page(activity, "TAB_INTERLOCUTION").isVisible());

        // The page exists now: no sub tab (-1) leaves it on 精选, sub tab 0 moves it to 关注.
        controller.newIntent(IndexIntentHelper.INSTANCE.createClearTopIntent(RuntimeEnvironment.getApplication(), 1, -1));
        shadowOf(Looper.getMainLooper()).idle();
        assertOnTab(activity, 1);
        // Sub tab -1 leaves the pager at index 2, where the previous intent put it.
        assertEquals(2, pager.getCurrentItem());
        controller.newIntent(IndexIntentHelper.INSTANCE.createClearTopIntent(RuntimeEnvironment.getApplication(), 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Sub tab 0 moves the existing pager to index 0.
        assertEquals(0, pager.getCurrentItem());
    }
}
