package com.torravel.health.airhealth.view.behavior

import com.torravel.health.airhealth.model.ReplyModel
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.base.Presenter

/**
 * A topic list screen (product experience area, its search, topic search) as the topic presenter
 * sees it. Each screen handles the callbacks it shows; the others do nothing.
 */
interface SearchTopicView : Presenter.View {
    fun getCurrentTopic(): TopicModel
    fun getPresenter(): Presenter<*>? = null
    fun showLoading() {}
    fun hideLoading() {}
    fun onTopicLoaded(topic: TopicModel, reply: ReplyModel) {}
    fun showReplyInput(topic: TopicModel, comment: ReplyModel?) {}
    fun onRefreshFinished() {}
    fun onLoadEnd() {}
}
