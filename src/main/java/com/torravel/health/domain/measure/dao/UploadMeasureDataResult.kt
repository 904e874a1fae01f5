/*
 * Gson model of a measurement upload reply: status code, returned measurements, a data count and a
 * boolean kept as isPlanMeasureData.
 */
package com.torravel.health.domain.measure.dao

import com.google.gson.annotations.SerializedName

data class UploadMeasureDataResult (
        @SerializedName("code")
        val status:Int,

        @SerializedName("measurements")
        val measurementArray:MeasuredList,

        @SerializedName("data_num")
        var count:Int,

        @SerializedName("measurement_flag")
        val isPlanMeasureData:Boolean
        )
