package com.torravel.health.airhealth.view.behavior

import com.torravel.health.airhealth.model.ReplyModel
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.base.Presenter

/**
 * The topic detail screen as its presenter sees it, and the extras the screen is opened with.
 */
interface TopicDetailView : Presenter.View {
    fun showTopic(topic: TopicModel)
    fun showReplyInput(topic: TopicModel, comment: ReplyModel?)
    fun onRefreshFinished()
    fun onLoadEnd()

    companion object {
        const val KEY_TOPIC_DETAIL = "key_topic_detail"
        const val KEY_TOPIC_PLOY = "key_topic_ploy"
        const val KEY_FOCUS_ON_COMMENT = "key_focus_on_comment"
    }
}
