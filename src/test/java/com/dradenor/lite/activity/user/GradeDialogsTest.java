/*
 * From tab 2 the set-grade prompt opens UserGradeChooseActivity with the twelve terms; a pick
 * is sent to the server behind a waiting dialog and toasts; a grade the server refuses toasts the
 * error; the new-term prompt's keep button posts silently.
 */
package com.dradenor.lite.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.ApiServerRule;
import com.dradenor.lite.activity.index.IndexActivity;
import com.dradenor.lite.common.net.model.v1.UserInfo;
import com.dradenor.lite.message.MessageCenter;
import com.dradenor.lite.message.MessageType;
import com.dradenor.lite.user.LoginUtils;
import com.dradenor.lite.user.UserPreference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import gbxh.zyb.lite.R;

@RunWith(RobolectricTestRunner.class)
public class GradeDialogsTest {
    /**
     * api.server records the grade last posted, which the tests compare with the locally saved
     * user.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private static void tapButton(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Saves a user with the given grade through LoginUtils. In these tests grade n is the term at
     * grid position n - 1.
     */
    private static void userOfGrade(int grade) {
        UserInfo user = new UserInfo();
        user.grade = grade;
        LoginUtils.getInstance().saveUser(user);
    }

    @Test
    public void setGradeFromTabTwo() {
        userOfGrade(3);
        // INPUT_TAB_INDEX 2 opens the home screen on its third tab, whose dot is checked next.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("INPUT_TAB_INDEX", 2)).setup().get();
        View dot = ((ViewGroup) index.findViewById(R.id.index_ll_tab_container)).getChildAt(2).findViewById(R.id.index_tabs_dot);
        // A USER_GRADE_MESSAGE with value 1 makes that tab's dot visible.
        MessageCenter.INSTANCE.sendMessage(MessageType.USER_GRADE_MESSAGE, 1);
        assertEquals(View.VISIBLE, dot.getVisibility());

        index.findViewById(R.id.user_my_grade).performClick();
        // Declining starts nothing and leaves USER_GRADE_IS_SET false, so the same prompt comes
        // back on the next tap.
        tapButton(DialogInterface.BUTTON_NEGATIVE); // 暂不考虑
        assertNull(shadowOf(index).getNextStartedActivity());
        assertFalse(PreferenceUtils.getBoolean(UserPreference.USER_GRADE_IS_SET));
        index.findViewById(R.id.user_my_grade).performClick();
        tapButton(DialogInterface.BUTTON_POSITIVE); // 前往设置
        // Accepting starts the chooser, sets USER_GRADE_IS_SET and hides the dot.
        Intent started = shadowOf(index).getNextStartedActivity();
        assertEquals(UserGradeChooseActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(PreferenceUtils.getBoolean(UserPreference.USER_GRADE_IS_SET));
        assertEquals(View.GONE, dot.getVisibility());

        UserGradeChooseActivity choose = Robolectric.buildActivity(UserGradeChooseActivity.class, started).setup().get();
        GridView grid = choose.findViewById(R.id.grade_grid_view);
        // Twelve terms are listed, from the first grade's first term in cell 0 to the sixth
        // grade's second term in cell 11.
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals("一年级上册", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("六年级下册", ((TextView) grid.getChildAt(11)).getText().toString());
        // Cell 2 has white text because the user's grade 3 sits at position 2.
        assertEquals(choose.getResources().getColor(R.color.white), ((TextView) grid.getChildAt(2)).getCurrentTextColor());

        // Position 6 stands for grade 7. A ProgressDialog shows while the request runs and is gone
        // once the success toast appears.
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof ProgressDialog && waiting.isShowing());
        ApiServerRule.await(() -> "年级修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(waiting.isShowing());
        // Both the server and the locally saved user now hold grade 7.
        assertEquals(7, api.server.getGrade());
        assertEquals(7, LoginUtils.getInstance().getUser().grade);
    }

    @Test
    public void silentKeepAndRefusedGrade() {
        userOfGrade(5);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The prompt offers a move from grade 5 to grade 6.
        GradeDialogs.INSTANCE.showNewGradeDialog(index, 5, 6, "三年级下册");
        Dialog prompt = ShadowDialog.getLatestDialog();
        tapButton(DialogInterface.BUTTON_NEGATIVE); // 留在现年级: source 0 posts 5 with no dialog or toast
        // The latest dialog is still the prompt, which shows that keeping the grade opened no
        // waiting dialog.
        assertEquals(prompt, ShadowDialog.getLatestDialog());
        ApiServerRule.await(() -> api.server.getGrade() == 5);

        // Grade 13 lies past the twelve terms, and the server refuses it.
        GradeDialogs.INSTANCE.showNewGradeDialog(index, 5, 13, "七年级上册");
        tapButton(DialogInterface.BUTTON_POSITIVE); // 升入新年级: the server refuses 13
        ApiServerRule.await(() -> "年级修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Only the failure toast was shown in this test, so keeping the grade earlier produced no
        // toast.
        assertEquals(1, ShadowToast.shownToastCount());
        // After the refusal neither the server nor the saved user has changed from 5.
        assertEquals(5, api.server.getGrade());
        assertEquals(5, LoginUtils.getInstance().getUser().grade);
    }
}
