/*
 * Gson-mapped response envelope that pairs a status object with nullable data of any type.
 */
package com.torravel.health.base

import com.google.gson.annotations.SerializedName

data class ApiResult<T>(
    @SerializedName("status") val status: Status,
    @SerializedName("data") val data: T?
) {
    data class Status(
        @SerializedName("code") val code: Int,
        @SerializedName("message") val message: String? = null
    ) {
        /**
         * Only code 20000 counts as success; the message is not consulted.
         */
        val isSuccess: Boolean
            get() = code == 20000
    }
}
