/*
 * Holds the lists Gson reads from the "my_bbs", "my_club" and "my_topic" keys of a discovery
 * response: two lists of circles and one of topics.
 */
package com.torravel.health.airhealth.result

import com.google.gson.annotations.SerializedName
import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.airhealth.model.TopicModel

data class DiscoveryCircleResult(
        @SerializedName("my_bbs")
        val bbsList: List<CircleModel>,
        @SerializedName("my_club")
        val clubList: List<CircleModel>,
        @SerializedName("my_topic")
        val topicList: List<TopicModel>
)
