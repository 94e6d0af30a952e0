/*
 * Holds the views of a smaller expert topic row with the same ids as ExpertTopicHolder, minus the
 * second browse and like pair and the question icon. Each lookup runs once, at construction. A
 * null view leaves every field null, and a missing id makes the cast throw.
 */
package com.dradenor.lite.activity.interlocution

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.baidu.homework.adapter.ItemViewHolder
import com.dradenor.lite.widget.NoDecorAvatarView

import gbxh.zyb.lite.R

class ExpertTopicSimpleHolder(view: View?) : ItemViewHolder {
    var expertAvatar: NoDecorAvatarView? = view?.let { it.findViewById<View>(R.id.expert_avatar) as NoDecorAvatarView }
    var expertName: TextView? = view?.let { it.findViewById<View>(R.id.expert_name) as TextView }
    var positionalTitles: TextView? = view?.let { it.findViewById<View>(R.id.expert_positional_titles) as TextView }
    var answerTime: TextView? = view?.let { it.findViewById<View>(R.id.expert_answer_time) as TextView }
    var questionTitle: TextView? = view?.let { it.findViewById<View>(R.id.tv_question_title) as TextView }
    var answerContent: TextView? = view?.let { it.findViewById<View>(R.id.tv_expert_answers_content) as TextView }
    var topicName: TextView? = view?.let { it.findViewById<View>(R.id.topic_name) as TextView }
    /**
     * This is the container for the source topic, looked up apart from topicName, so binding code
     * can change the whole block rather than just its text.
     */
    var fromTopicLayout: LinearLayout? = view?.let { it.findViewById<View>(R.id.ll_from_topic) as LinearLayout }
    var browseCount: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_browse) as TextView }
    var fabulousCount: TextView? = view?.let { it.findViewById<View>(R.id.answer_problem_fabulous) as TextView }
}
