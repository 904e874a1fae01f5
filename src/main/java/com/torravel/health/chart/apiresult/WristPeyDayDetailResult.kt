/*
 * Gson-mapped response carrying a list of wristband detail records for one day, each with a record
 * number, a step-count type, and start and end time strings.
 */
package com.torravel.health.chart.apiresult

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WristPeyDayDetailResult(
        //手环详情列表集合
        @SerializedName("record_ary") val peyDayDetail: ArrayList<WristPeyDayDetailData>) {
    data class WristPeyDayDetailData(
            @SerializedName("record_number")val  recordNum:Int,
            //计步类型
            @SerializedName("record_type")val recordType:String,
            @SerializedName("start_time")val startTime:String,
            @SerializedName("end_time")val endTime:String
    )
}
