/*
 * Grade picker for the user: the twelve terms from GradeDialogs, the cached user's grade
 * highlighted, and a pick sent to the server through GradeDialogs.updateGrade (source 1).
 */
package com.dradenor.lite.activity.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.dradenor.lite.activity.book.AbstractGradeActivity
import com.dradenor.lite.activity.book.GradeInfo
import com.dradenor.lite.user.LoginUtils

class UserGradeChooseActivity : AbstractGradeActivity() {

    override fun getGradeList(): ArrayList<GradeInfo> = GradeDialogs.getGrades()

    /**
     * 0, which no grade carries, when no user is cached.
     */
    override fun getSelectedGradeId(): Int = LoginUtils.getInstance().getUser()?.grade ?: 0

    override fun onGradeSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long, info: GradeInfo) {
        GradeDialogs.updateGrade(this, 1, info.gradeId)
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, UserGradeChooseActivity::class.java)
    }
}
