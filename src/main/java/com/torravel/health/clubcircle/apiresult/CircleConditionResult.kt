/*
 * Wraps the user's permission entries, which Gson parses from the user_purview JSON key.
 */
package com.torravel.health.clubcircle.apiresult

import com.google.gson.annotations.SerializedName

data class CircleConditionResult(
        @SerializedName("user_purview")
        val purviewList: MutableList<PurViewModel>
)
