/*
 * View callbacks for reporting a reply's success or failure and for preparing a reply, where the
 * topic and the reply target may each be null.
 */
package com.torravel.health.airhealth.view.behavior

import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.model.TopicReplyModel
import com.torravel.health.base.Presenter

interface ITopicReplyView : Presenter.View {
    fun showReplyFailure()
    fun showReplySuccess()
    fun prepareToReply(topic: TopicModel?,topicReplyModel: TopicReplyModel?)
}
