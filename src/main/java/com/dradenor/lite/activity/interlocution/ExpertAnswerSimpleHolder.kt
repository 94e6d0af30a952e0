/*
 * Holds the views of an expert answer row that has no question icon, using the same ids as
 * ExpertAnswerHolder for the ranking, question, expert, answer and counts. Every lookup happens
 * once, at construction. A null view leaves all fields null, while a view whose layout lacks any
 * of these ids makes the non-null cast throw.
 */
package com.dradenor.lite.activity.interlocution

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.baidu.homework.adapter.ItemViewHolder
import com.dradenor.lite.widget.NoDecorAvatarView

import gbxh.zyb.lite.R

/**
 * The type implements ItemViewHolder, so HolderAdapter subclasses can use it. Its fields are var,
 * so binding code may swap them after construction.
 */
class ExpertAnswerSimpleHolder(view: View?) : ItemViewHolder {
    var rankingText: TextView? = view?.let { it.findViewById<View>(R.id.tv_carefully_selected_ranking) as TextView }
    var rankingIcon: ImageView? = view?.let { it.findViewById<View>(R.id.iv_carefully_selected_ranking) as ImageView }
    var questionTitle: TextView? = view?.let { it.findViewById<View>(R.id.tv_question_title) as TextView }
    var expertAvatar: NoDecorAvatarView? = view?.let { it.findViewById<View>(R.id.expert_avatar) as NoDecorAvatarView }
    var expertName: TextView? = view?.let { it.findViewById<View>(R.id.expert_name) as TextView }
    var positionalTitles: TextView? = view?.let { it.findViewById<View>(R.id.expert_positional_titles) as TextView }
    var answerContent: TextView? = view?.let { it.findViewById<View>(R.id.tv_expert_answers_content) as TextView }
    var browseCount: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_browse) as TextView }
    var fabulousCount: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_fabulous) as TextView }
}
