/*
 * One notice as the server sends it, with Gson names mapping the JSON keys. Helpers decide whether
 * it still awaits an action and build a link from its host, path and relation id.
 */
package com.torravel.health.user.presentation.impl

import com.google.gson.annotations.SerializedName

data class NoticeResult(@SerializedName("id") val serverId: Long,
                        @SerializedName("account_name") val accountName: String,
                        @SerializedName("notice_type") val noticeType: Int,
                        @SerializedName("notice_from_id") val noticeFromId: Long,
                        @SerializedName("notice_to_id") val noticeToId: Long,
                        @SerializedName("host_name") val hostName: String,
                        @SerializedName("path_name") val pathName: String,
                        @SerializedName("view_flag") val viewFlag: Int,
                        @SerializedName("operate_flag") val operateFlag: Int,
                        @SerializedName("finish_operate_flag") var finishOpeFlag: Int,
                        @SerializedName("relation_id") val relationId:Long,
                        @SerializedName("content") val content: String,
                        @SerializedName("created_at") val date: String
) {

    //需要处理请求
    fun getNeedOperate(): Boolean {
        // True only when an action is required (operateFlag 1) and not yet done (finishOpeFlag 0);
        // any other values give false.
        return operateFlag == 1 && finishOpeFlag == 0
    }

    fun showNotHandleDot(): Boolean {
        // Same test as getNeedOperate.
        return (operateFlag == 1 && finishOpeFlag == 0)
    }

    //获得uri
    fun getUri(): String {
        return "dravanex://" + hostName + "/" + pathName + "?code=" + relationId
    }
}
