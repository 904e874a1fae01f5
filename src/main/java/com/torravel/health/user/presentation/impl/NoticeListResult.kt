/*
 * One page of notices, with lastId as the cursor for requesting the next page.
 */
package com.torravel.health.user.presentation.impl

import com.google.gson.annotations.SerializedName

data class NoticeListResult(@SerializedName("last_id") val lastId: Long,
                            @SerializedName("messages_ary") val noticeList: ArrayList<NoticeResult>
)
