/*
 * Title-bar view contract for a topic-publishing screen: it receives the published topic, member
 * groups to remind, selectable circles, and a measurement record with its user to link, and it can
 * close itself.
 */
package com.torravel.health.airhealth.view.behavior

import com.torravel.health.airhealth.model.CircleMemberGroupModel
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.base.Presenter
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.user.model.UserModel

interface PublishTopicView: Presenter.TitleBarView {
    /**
     * Key names for the topic type and the shared history plan id.
     */
    companion object {
        const val KEY_TOPIC_TYPE = "key_publish_type"
        const val KEY_SHARE_HISTORY_PLAN_ID = "key_share_history_plan_id"
    }

    fun onTopicPublished(topicModel: TopicModel)

    fun showRemindMemberList(circleMemberGroupModels: List<CircleMemberGroupModel>)

    fun finishPage()

    fun showCircleList(circleList: List<CircleModel>)

    fun showMeasurementLink(data: MeasuredDataModel, user: UserModel)
}
