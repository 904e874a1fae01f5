package com.torravel.health.airhealth.presenter

import com.shizhefei.mvc.IDataSource
import com.torravel.health.airhealth.model.PraiseUser
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.store.TopicStore
import com.torravel.health.base.Presenter

interface PraiseUserListView : Presenter.View {
    fun loadTopicData()
}

/**
 * The users who liked a topic, a page at a time: each next page starts after the like_id of the
 * last user loaded. Runs on the list helper's loading thread.
 */
class PraiseUserListPresenter(view: PraiseUserListView) : Presenter<PraiseUserListView>(view),
        IDataSource<List<PraiseUser>> {

    lateinit var topic: TopicModel
    private var lastLikeId = 0L
    private var more = true

    override fun initData() {
        view.loadTopicData()
    }

    fun initData(topic: TopicModel) {
        this.topic = topic
    }

    private fun load(likeId: Long): List<PraiseUser> {
        val list = TopicStore.run { service.fetchLikeList(topic.serverId, likeId).prepare() }.toBlocking().first().list
        more = list.isNotEmpty()
        if (more) lastLikeId = list.last().likeId
        return list
    }

    override fun refresh(): List<PraiseUser> = load(0)

    override fun loadMore(): List<PraiseUser> = load(lastLikeId)

    override fun hasMore() = more
}
