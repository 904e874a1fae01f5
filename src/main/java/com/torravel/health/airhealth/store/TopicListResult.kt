/*
 * Gson target for a topic listing, pairing the "data_num" count with the "topic_list" topics.
 */
package com.torravel.health.airhealth.store

import com.google.gson.annotations.SerializedName
import com.torravel.health.airhealth.model.TopicModel

data class TopicListResult(
        @SerializedName("data_num")
        val dataNum: Int,
        @SerializedName("topic_list")
        val topicList: List<TopicModel>
)
