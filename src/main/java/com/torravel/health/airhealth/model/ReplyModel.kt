package com.torravel.health.airhealth.model

/**
 * A topic reply as sent and received: the same model as TopicReplyModel.
 */
typealias ReplyModel = TopicReplyModel
