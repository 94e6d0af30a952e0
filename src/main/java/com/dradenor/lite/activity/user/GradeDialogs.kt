/*
 * Shows the grade prompts and sends grade changes to the server. The set-grade prompt opens
 * UserGradeChooseActivity. The new-grade prompt routes both of its buttons through updateGrade,
 * which posts a GradeUpdate. Only source 1 shows a loading dialog, writes the new grade into the
 * cached user and shows a toast. Each method reuses a BaseActivity's own DialogUtil and otherwise
 * builds a new one. The grade lookups scan the list from GradeData on every call.
 */
package com.dradenor.lite.activity.user

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.baidu.homework.common.net.core.NetRequest
import com.baidu.homework.common.net.ErrorListener
import com.baidu.homework.common.net.Net
import com.baidu.homework.common.net.NetError
import com.baidu.homework.common.net.SuccessListener
import com.baidu.homework.common.ui.dialog.ButtonClickListener
import com.baidu.homework.common.ui.dialog.DialogUtil
import com.baidu.homework.common.ui.dialog.core.DialogOptions
import com.baidu.homework.common.utils.PreferenceUtils
import com.dradenor.lite.activity.base.BaseActivity
import com.dradenor.lite.activity.book.GradeInfo
import com.dradenor.lite.activity.dictation.GradeData
import com.dradenor.lite.base.BaseApplication
import com.dradenor.lite.common.net.model.v1.GradeUpdate
import com.dradenor.lite.logging.LogHelper
import com.dradenor.lite.message.MessageCenter
import com.dradenor.lite.message.MessageType
import com.dradenor.lite.user.LoginUtils
import com.dradenor.lite.user.UserPreference
import com.dradenor.lite.utils.ToastUtil
import gbxh.zyb.lite.R

object GradeDialogs {
    /**
     * Both lookups below read this list each time they run, so they see its current contents.
     */
    fun getGrades(): ArrayList<GradeInfo> = GradeData.companion.grades

    fun showSetGradeDialog(activity: Activity) {
        // A BaseActivity supplies its own DialogUtil; any other Activity gets a new instance.
        val dialog = if (activity is BaseActivity) activity.getDialogUtil()
        else DialogUtil()
        dialog.showDialog(
            activity,
            "设置年级",
            "暂不考虑",
            "前往设置",
            object : ButtonClickListener {
                // Declining leaves USER_GRADE_IS_SET unchanged.
                override fun onLeftButtonClick() {}

                // The flag is set and USER_GRADE_MESSAGE is sent with 0 as soon as this is tapped,
                // before the choose screen returns anything.
                override fun onRightButtonClick() {
                    activity.startActivity(UserGradeChooseActivity.createIntent(activity))
                    PreferenceUtils.setBoolean(UserPreference.USER_GRADE_IS_SET, true)
                    MessageCenter.sendMessage(MessageType.USER_GRADE_MESSAGE, 0)
                    LogHelper.logEvent("USER_GRADE_SET_GO_CLICK")
                }
            },
            "设置您所在的年级，为您提供\n个性化内容。",
            true, true, null, DialogOptions().build()
        )
        LogHelper.logEvent("USER_GRADE_SET_SHOW")
    }

    /**
     * Source 1 is the user-facing path. Any other source posts silently.
     */
    fun updateGrade(activity: Activity, source: Int, grade: Int) {
        val dialog = if (activity is BaseActivity) activity.getDialogUtil()
        else DialogUtil()
        // This is assigned only after Net.post returns. A cancel before then finds it null, and
        // the lambda does nothing.
        var request: NetRequest<*>? = null
        // Only source 1 shows a cancelable loading dialog and the result toasts
        if (source == 1) {
            dialog.showWaitingDialog(activity, R.string.common_loading) { request?.cancel() }
        }
        val input = GradeUpdate.Input.buildInput(source, grade)
        request = Net.post(BaseApplication.getApplication(), input, object : SuccessListener<GradeUpdate>() {
            private fun onGradeUpdateSuccess(update: GradeUpdate?) {
                // This runs for every source, even when no waiting dialog was opened here.
                dialog.dismissWaitingDialog()
                if (source == 1) {
                    // A null body counts as failure: the error toast shows and the cached user is
                    // left as it was.
                    if (update != null) {
                        // Only a logged-in user's cached copy gets the new grade. With no user,
                        // the success toast still shows.
                        LoginUtils.getInstance().getUser()?.let {
                            it.grade = grade
                            LoginUtils.getInstance().saveUser(it)
                        }
                        ToastUtil.showToast(
                            BaseApplication.getApplication(),
                            BaseApplication.getApplication().getString(R.string.user_grade_update_success),
                            Toast.LENGTH_SHORT
                        )
                    } else {
                        ToastUtil.showToast(
                            BaseApplication.getApplication(),
                            BaseApplication.getApplication().getString(R.string.user_grade_update_error),
                            Toast.LENGTH_SHORT
                        )
                    }
                }
            }

            override fun onResponse(update: GradeUpdate?) {
                onGradeUpdateSuccess(update)
            }
        }, object : ErrorListener() {
            override fun onErrorResponse(error: NetError?) {
                // A network error never changes the cached user, and only source 1 reports it.
                dialog.dismissWaitingDialog()
                if (source == 1) {
                    ToastUtil.showToast(
                        BaseApplication.getApplication(),
                        BaseApplication.getApplication().getString(R.string.user_grade_update_error),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        })
    }

    fun showNewGradeDialog(
        activity: Activity,
        fromGrade: Int,
        toGrade: Int,
        toGradeName: String
    ) {
        val dialog = if (activity is BaseActivity) activity.getDialogUtil()
        else DialogUtil()
        val view = View.inflate(activity, R.layout.user_grade_update_dialog, null)
        view.findViewById<TextView>(R.id.ugd_content).text =
            "新学期到来，恭喜您升入" + toGradeName + "。选择新年级，享受针对性内容和服务。"
        // The title is null, and the inflated view carries the message instead.
        dialog.showViewDialog(
            activity,
            null,
            "留在现年级",
            "升入新年级",
            object : ButtonClickListener {
                // Keeping the grade re-posts fromGrade as source 0: no loading dialog, no toast
                // and no change to the cached user.
                override fun onLeftButtonClick() {
                    updateGrade(activity, 0, fromGrade)
                    LogHelper.logEvent("USER_GRADE_NEW_IGNORE")
                }

                override fun onRightButtonClick() {
                    // Source 1 takes the full path in updateGrade, so on success the cached user
                    // gets toGrade.
                    updateGrade(activity, 1, toGrade)
                    LogHelper.logEvent("USER_GRADE_NEW_UPDATE")
                }
            },
            view,
            false,
            false,
            null
        )
        LogHelper.logEvent("USER_GRADE_NEW_SHOW")
    }

    /**
     * A linear scan. An id that no list entry carries gives false.
     */
    fun hasGrade(gradeId: Int): Boolean {
        for (grade in getGrades()) {
            if (gradeId == grade.gradeId) return true
        }
        return false
    }

    /**
     * The first match wins. Returns null when no entry has this gradeId, so callers must handle a
     * missing name.
     */
    fun getGradeName(gradeId: Int): String? {
        for (grade in getGrades()) {
            if (gradeId == grade.gradeId) return grade.name
        }
        return null
    }
}
