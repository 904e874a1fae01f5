package com.torravel.health.airhealth.store

import com.torravel.health.base.QNApi

/**
 * The app's topic calls (TopicService) on the shared Retrofit client.
 */
object TopicStore : QNApi<TopicService>() {
    override val createService: () -> TopicService = { retrofit.create(TopicService::class.java) }
}
