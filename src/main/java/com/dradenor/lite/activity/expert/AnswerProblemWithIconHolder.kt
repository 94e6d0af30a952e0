/*
 * Caches the title, details, browse, fabulous and round icon views of one answer-problem row, so
 * an adapter can look them up once and then reuse them.
 */
package com.dradenor.lite.activity.expert

import android.view.View
import android.widget.TextView
import com.baidu.homework.adapter.ItemHolder
import com.dradenor.lite.widget.RoundImageView
import gbxh.zyb.lite.R

class AnswerProblemWithIconHolder(view: View?) : ItemHolder {
    /**
     * A null row view leaves every field null. If a view is missing or has another type, the cast
     * throws during construction.
     */
    val titleView: TextView? = view?.let { it.findViewById<View>(R.id.expert_answer_problem_title) as TextView }
    val detailsView: TextView? = view?.let { it.findViewById<View>(R.id.expert_answer_problem_details) as TextView }
    val browseView: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_browse) as TextView }
    val fabulousView: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_fabulous) as TextView }
    val iconView: RoundImageView? = view?.let { it.findViewById<View>(R.id.expert_answer_problem_icon) as RoundImageView }
}
