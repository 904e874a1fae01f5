/*
 * Gson wrapper that reads the server's measurement JSON array into a list of measured data.
 */
package com.torravel.health.domain.measure.dao

import com.google.gson.annotations.SerializedName
import com.torravel.health.domain.measure.MeasuredData

data class MeasuredList (
        @SerializedName(value = "measurement")
        val list:List<MeasuredData>
)
