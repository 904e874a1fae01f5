package com.torravel.health.airhealth.presentation.impl

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.shizhefei.mvc.IDataSource
import com.torravel.health.airhealth.model.CircleParams
import com.torravel.health.airhealth.model.ReplyModel
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.store.TopicStore
import com.torravel.health.airhealth.view.behavior.TopicDetailView
import com.torravel.health.base.RxPresenter
import com.torravel.health.user.model.CurUser

/**
 * One topic and its replies, a page of replies at a time (the list helper's data source, run on
 * its loading thread); loading a topic by id for a link; sending a reply, which is announced with
 * the action_topic_reply_success broadcast and clears the screen's reply box.
 */
class TopicDetailPresenter(view: TopicDetailView) : RxPresenter<TopicDetailView>(view), IDataSource<TopicModel> {

    private var topicPloy = CircleParams()
    lateinit var topic: TopicModel
    private var page = 1
    private var more = true

    fun setTopicPloy(params: CircleParams) {
        topicPloy = params
    }

    fun setTopicModel(topic: TopicModel) {
        this.topic = topic
    }

    fun loadTopic(topicId: Long) {
        run(TopicStore.run { service.fetchTopicDetail(topicId, 1, 1).prepare() }) { view.showTopic(it) }
    }

    private fun load(page: Int): TopicModel {
        val loaded = TopicStore.run { service.fetchTopicDetail(topic.serverId, 1, page).prepare() }.toBlocking().first()
        this.page = page
        more = loaded.replys.isNotEmpty()
        return loaded
    }

    override fun refresh(): TopicModel = load(1)

    override fun loadMore(): TopicModel = load(page + 1)

    override fun hasMore() = more

    fun sendReply(topic: TopicModel, comment: ReplyModel) {
        val userId = CurUser.getMasterUser()?.serverId ?: 0
        val images = comment.imageModelList.joinToString(",") { it.thumb }
        run(TopicStore.run {
            service.saveReply(topic.serverId, comment.content, userId, images.ifEmpty { null },
                    comment.groupId.takeIf { it != 0L }, comment.toReplyId.takeIf { it != 0L },
                    comment.toUser?.userId).prepare()
        }) { reply ->
            LocalBroadcastManager.getInstance(view.ctx).sendBroadcast(Intent("action_topic_reply_success")
                    .putExtra("key_topic", topic).putExtra("key_topic_reply", reply))
            view.onRefreshFinished()
        }
    }

    /** Likes the topic, or takes the like back when it is liked; then runs done. */
    fun likeTopic(topic: TopicModel, done: () -> Unit) {
        val flag = if (topic.praiseFlag == 1) 0 else 1
        run(TopicStore.run { service.likeTopic(topic.serverId, flag).prepare() }) {
            topic.praiseFlag = flag
            topic.praiseCount += if (flag == 1) 1 else -1
            done()
        }
    }

    /** Deletes the topic, announced with the action_topic_delete broadcast. */
    fun deleteTopic(topic: TopicModel) {
        run(TopicStore.run { service.deleteTopic(topic.serverId).prepare() }) {
            LocalBroadcastManager.getInstance(view.ctx).sendBroadcast(Intent("action_topic_delete").putExtra("key_topic", topic))
        }
    }
}
