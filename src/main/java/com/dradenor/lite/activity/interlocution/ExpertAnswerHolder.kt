/*
 * Holds the views of an expert answer row, such as the ranking, question title, expert avatar,
 * name and titles, answer text, counts and question icon. Each view is looked up by id once, when
 * the holder is built, so binding code can reuse the references. A null view leaves every field
 * null. Otherwise each result is cast to a non-null type, so the layout must contain every id with
 * the matching view class, or building the holder throws.
 */
package com.dradenor.lite.activity.interlocution

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.baidu.homework.adapter.ItemViewHolder
import com.dradenor.lite.widget.NoDecorAvatarView
import com.dradenor.lite.widget.RoundImageView

import gbxh.zyb.lite.R

class ExpertAnswerHolder(view: View?) : ItemViewHolder {
    var rankingText: TextView? = view?.let { it.findViewById<View>(R.id.tv_carefully_selected_ranking) as TextView }
    var rankingIcon: ImageView? = view?.let { it.findViewById<View>(R.id.iv_carefully_selected_ranking) as ImageView }
    var questionTitle: TextView? = view?.let { it.findViewById<View>(R.id.tv_question_title) as TextView }
    var expertAvatar: NoDecorAvatarView? = view?.let { it.findViewById<View>(R.id.expert_avatar) as NoDecorAvatarView }
    var expertName: TextView? = view?.let { it.findViewById<View>(R.id.expert_name) as TextView }
    var positionalTitles: TextView? = view?.let { it.findViewById<View>(R.id.expert_positional_titles) as TextView }
    var answerContent: TextView? = view?.let { it.findViewById<View>(R.id.tv_expert_answers_content) as TextView }
    var browseCount: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_browse) as TextView }
    var fabulousCount: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_fabulous) as TextView }
    /**
     * This question icon is the only field that ExpertAnswerSimpleHolder lacks, so only this
     * holder needs iv_question_icon in its layout.
     */
    var questionIcon: RoundImageView? = view?.let { it.findViewById<View>(R.id.iv_question_icon) as RoundImageView }
}
