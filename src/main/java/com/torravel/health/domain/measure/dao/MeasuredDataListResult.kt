/*
 * Gson model of the server's measurement sync reply: status, last sync time, an earlier partly
 * synced batch with its flag, new records, ids to delete and an invalid count.
 */
package com.torravel.health.domain.measure.dao

import com.google.gson.annotations.SerializedName
import com.torravel.health.domain.measure.MeasuredData

/**
 * Each property is bound to a JSON key, so Kotlin names differ from server names, e.g. status is
 * read from code.
 */
data class MeasuredDataListResult(//服务器返回list包含的内容

        @SerializedName("code")
        val status: Int,//返回code

        @SerializedName("last_at")
        var lastSynTime:String,//上一次同步的时间

        @SerializedName("previous_created_at")
        var previousTime: String,//返回之前没有同步完全的数据
        @SerializedName("previous_flag")
        var previousFlag:Int,//判断之前的数据是否同步完全



        @SerializedName("previous_ary")
        var previousList:List<MeasuredData>,

        @SerializedName("last_ary")
        var lastList:List<MeasuredData>,//返回的同步数据

        @SerializedName("delete_ary")
        var deleteArray:List<Long>,//需要删除的数据

        @SerializedName("invalid_data_num")
        var invalidDataNum:Int


)
