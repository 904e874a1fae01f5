/*
 * Holds one contact as decoded by Gson, where the user id and gender may be absent.
 */
package com.torravel.health.base

import com.google.gson.annotations.SerializedName

data class ContactInfo(@SerializedName("userId")val userId:Long?,
                       @SerializedName("avatar")val avatar:String,
                       @SerializedName("accountName")val accountName:String,
                       @SerializedName("userNameIm")val userNameIm:String,
                       @SerializedName("gender")val gender:Int?)
