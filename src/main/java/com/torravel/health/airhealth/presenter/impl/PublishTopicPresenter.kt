/*
 * Backs the topic publishing screen. init loads my circles and caches them, and isAdmin then
 * checks that cache. fetchCircleMembers maps the reminder groups into RemindMember lists, and
 * publishTopic posts the topic and closes the page. Each request goes through the private call
 * helper, which subscribes and shows any error's message as a toast. attachView must therefore run
 * before any request, because both the success and error paths read the view.
 */
package com.torravel.health.airhealth.presenter.impl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torravel.health.airhealth.model.CircleMemberGroupModel
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.airhealth.model.RemindMember
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.airhealth.store.TopicStore
import com.torravel.health.airhealth.view.behavior.PublishTopicView
import com.torravel.health.base.prepareThread
import com.torravel.health.domain.airhealth.mapper.CircleMemberGroupJsonMapper
import com.torravel.health.domain.airhealth.net.impl.TopicApiImpl
import com.torravel.health.domain.airhealth.repository.impl.CircleRepositoryImpl
import com.torravel.health.domain.base.http.ApiConnection
import com.torravel.health.measure.store.MeasuredDataStore
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.user.model.CurUser
import rx.Observable

/**
 * The publish screen's calls: the circles I may post in (clubs/main, my_club), a circle's members
 * to remind (topics/remind_member_list, in groups), the measurement a shared report is about, and
 * posting the topic (healths/topic_save) with the ids of the reminded members.
 */
class PublishTopicPresenter {

    private lateinit var view: PublishTopicView
    /**
     * Empty until init's reply arrives, so isAdmin returns false before then.
     */
    private var circles: List<CircleModel> = emptyList()

    private val myId: Long
        get() = CurUser.getMasterUser()?.serverId ?: 0

    fun attachView(view: PublishTopicView) {
        this.view = view
    }

    fun init() {
        // The reply's my_club array becomes both the cached circle list and the list shown.
        call(CircleRepositoryImpl().getAirhealthMain(false)
                .map { Gson().fromJson(it.getAsJsonArray("my_club"), Array<CircleModel>::class.java).toList() }
                .prepareThread()) {
            circles = it
            view.showCircleList(it)
        }
    }

    /** Whether I run (own) one of my circles. */
    fun isAdmin() = circles.any { it.isOwner }

    /** The measurement a shared report shows, as the topic's link. */
    fun loadSharePlan(planId: Long) {
        call(MeasuredDataStore.getDataByServerId(planId)) { data ->
            val me = CurUser.getMasterUser()
            // The link is shown only when both the measurement and the signed-in user exist;
            // otherwise nothing happens.
            if (data != null && me != null) view.showMeasurementLink(data, me)
        }
    }

    fun fetchCircleMembers(circleId: Long) {
        call(TopicApiImpl(ApiConnection.getInstance()).getRemindMemberList(circleId, myId)
                .map { groups(it) }.prepareThread()) { view.showRemindMemberList(it) }
    }

    private fun groups(json: JsonObject): ArrayList<CircleMemberGroupModel> =
            CircleMemberGroupJsonMapper().transform(json.getAsJsonArray("group_names")).mapTo(ArrayList()) { group ->
                CircleMemberGroupModel(group.circleMemberList.map {
                    // Both userId and memberId take the member's memberId. A null avatar or name
                    // becomes an empty string, and so does a null group name below.
                    RemindMember(userId = it.memberId, memberId = it.memberId, avatarUrl = it.avatarUrl ?: "",
                            gender = it.gender, name = it.name ?: "")
                }).apply { name = group.groupName ?: "" }
            }

    fun publishTopic(topic: TopicModel, remindMemberIds: List<Long>?) {
        // Only the enlarged image of each picture is sent.
        val images = topic.imageModelList.map { it.enlarge }
        val gson = Gson()
        call(TopicStore.run {
            // Empty lists go as null rather than "[]", and a measuredDataId of 0 goes as null. For
            // example, no images, reminded ids [5, 9] and data id 0 send images null, remind
            // "[5,9]" and no data id.
            service.saveTopic(topic.circleId, CurUser.getMasterUser()?.accountName, topic.content,
                    if (images.isEmpty()) null else gson.toJson(images),
                    if (remindMemberIds.isNullOrEmpty()) null else gson.toJson(remindMemberIds),
                    topic.measuredDataId.takeIf { it != 0L }, topic.topicType).prepare()
        }) {
            view.onTopicPublished(it)
            view.finishPage()
        }
    }

    private fun <T> call(call: Observable<T>, onNext: (T) -> Unit) {
        call.subscribe({ onNext(it) }, { ToastMaker.show(view.ctx, it.message ?: "") })
    }
}
