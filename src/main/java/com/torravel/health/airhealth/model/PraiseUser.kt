package com.torravel.health.airhealth.model

/**
 * One user who liked a topic (an element of like_list): the same model as TopicUserModel.
 */
typealias PraiseUser = TopicUserModel
