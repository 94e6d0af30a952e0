/*
 * Keeps references to the views of an expert-answer item: the question title and icon, the
 * expert's avatar, name and titles, the answer text, and three labels. The setters are private, so
 * only `setViewObject`, called from `init`, ever assigns them. A holder built from a null view
 * keeps every field null, so callers must check for null before using a field.
 */
package com.dradenor.lite.activity.interlocution

import android.view.View
import android.widget.TextView
import com.baidu.homework.adapter.CommonViewHolder
import com.dradenor.lite.widget.NoDecorAvatarView
import com.dradenor.lite.widget.RoundImageView
import gbxh.zyb.lite.R

class ExpertAnswerViewHolder(viewObject: View?) : CommonViewHolder {
    var questionTitle: TextView? = null
        private set
    var questionIcon: RoundImageView? = null
        private set
    var expertAvatar: NoDecorAvatarView? = null
        private set
    var expertName: TextView? = null
        private set
    var expertTitles: TextView? = null
        private set
    var answersContent: TextView? = null
        private set
    var setTopLabel: TextView? = null
        private set
    var browseLabel: TextView? = null
        private set
    var fabulousLabel: TextView? = null
        private set

    init {
        if (viewObject != null) {
            setViewObject(viewObject)
        }
    }

    /**
     * Each cast throws if the view has no such id or the id belongs to a different view type.
     */
    private fun setViewObject(rootView: View) {
        questionTitle = rootView.findViewById<View>(R.id.tv_question_title) as TextView
        expertAvatar = rootView.findViewById<View>(R.id.expert_avatar) as NoDecorAvatarView
        expertName = rootView.findViewById<View>(R.id.expert_name) as TextView
        expertTitles = rootView.findViewById<View>(R.id.expert_positional_titles) as TextView
        answersContent = rootView.findViewById<View>(R.id.tv_expert_answers_content) as TextView
        setTopLabel = rootView.findViewById<View>(R.id.answer_problem_set_top) as TextView
        browseLabel = rootView.findViewById<View>(R.id.answer_problem_browse) as TextView
        fabulousLabel = rootView.findViewById<View>(R.id.answer_problem_fabulous) as TextView
        questionIcon = rootView.findViewById<View>(R.id.iv_question_icon) as RoundImageView
    }
}
