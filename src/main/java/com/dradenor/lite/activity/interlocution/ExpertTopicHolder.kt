/*
 * Holds the views of an expert answer row shown with its expert, answer time, question, answer
 * text and the topic it came from. Each view is found by id once, in the constructor, and cast to
 * its concrete class. A null view gives all-null fields, and a layout missing any id throws on
 * construction. The layout also holds two layouts for browse and like counts, each with its own
 * pair of count views, and both sets are always looked up.
 */
package com.dradenor.lite.activity.interlocution

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.baidu.homework.adapter.ItemViewHolder
import com.dradenor.lite.widget.NoDecorAvatarView
import com.dradenor.lite.widget.RoundImageView

import gbxh.zyb.lite.R

class ExpertTopicHolder(view: View?) : ItemViewHolder {
    var expertAvatar: NoDecorAvatarView? = view?.let { it.findViewById<View>(R.id.expert_avatar) as NoDecorAvatarView }
    var expertName: TextView? = view?.let { it.findViewById<View>(R.id.expert_name) as TextView }
    var positionalTitles: TextView? = view?.let { it.findViewById<View>(R.id.expert_positional_titles) as TextView }
    var answerTime: TextView? = view?.let { it.findViewById<View>(R.id.expert_answer_time) as TextView }
    var questionTitle: TextView? = view?.let { it.findViewById<View>(R.id.tv_question_title) as TextView }
    var answerContent: TextView? = view?.let { it.findViewById<View>(R.id.tv_expert_answers_content) as TextView }
    var topicName: TextView? = view?.let { it.findViewById<View>(R.id.topic_name) as TextView }
    var fromTopicLayout: LinearLayout? = view?.let { it.findViewById<View>(R.id.ll_from_topic) as LinearLayout }
    /**
     * This layout and the two count views below it come from the ids ending in 1. They are kept
     * apart from ll_browse_fabulous and its counts so that binding code can fill each pair on its
     * own.
     */
    var browseFabulousLayout1: LinearLayout? = view?.let { it.findViewById<View>(R.id.ll_browse_fabulous1) as LinearLayout }
    var browseFabulousLayout: LinearLayout? = view?.let { it.findViewById<View>(R.id.ll_browse_fabulous) as LinearLayout }
    var browseCount: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_browse) as TextView }
    var fabulousCount: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_fabulous) as TextView }
    /**
     * These ids differ from answer_problem_browse and answer_problem_fabulous only by the trailing
     * 1, so the two pairs are easy to swap by mistake.
     */
    var relatedBrowseCount: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_browse1) as TextView }
    var relatedFabulousCount: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_fabulous1) as TextView }
    var questionIcon: RoundImageView? = view?.let { it.findViewById<View>(R.id.iv_question_icon) as RoundImageView }
}
