/*
 * Caches the title, details, browse and fabulous text views of one answer-problem row for adapter
 * reuse, using the same ids as AnswerProblemWithIconHolder but without an icon.
 */
package com.dradenor.lite.activity.expert

import android.view.View
import android.widget.TextView
import com.baidu.homework.adapter.ItemHolder
import gbxh.zyb.lite.R

class AnswerProblemHolder(view: View?) : ItemHolder {
    /**
     * A null view leaves every field null, and a missing id makes the cast throw.
     */
    val titleView: TextView? = view?.let { it.findViewById<View>(R.id.expert_answer_problem_title) as TextView }
    val detailsView: TextView? = view?.let { it.findViewById<View>(R.id.expert_answer_problem_details) as TextView }
    val browseView: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_browse) as TextView }
    val fabulousView: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_fabulous) as TextView }
}
