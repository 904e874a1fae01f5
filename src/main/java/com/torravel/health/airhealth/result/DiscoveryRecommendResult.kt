/*
 * Gson target for a recommendation response: the raw "ad_url" entries, kept untyped as Any, and
 * the "topic_list" topics.
 */
package com.torravel.health.airhealth.result

import com.google.gson.annotations.SerializedName
import com.torravel.health.airhealth.model.TopicModel

data class DiscoveryRecommendResult(
        @SerializedName("ad_url")
        val adPhotoModelList: List<Any>,
        @SerializedName("topic_list")
        val topicModelList: List<TopicModel>
)
