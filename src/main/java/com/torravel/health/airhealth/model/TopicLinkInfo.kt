/*
 * Holds one link a topic can carry (icon, text and url, filled by Gson from JSON) and passes it
 * between Android components as a Parcelable, where the parcel constructor rebuilds it from the
 * three strings writeToParcel writes.
 */
package com.torravel.health.airhealth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 话题可以添加的链接
 */

data class TopicLinkInfo(

        // 链接的title图片
        @SerializedName("title_ico") var iconUrl: String = "",

        // 链接的内容
        @SerializedName("content") var content: String = "",

        //链接的url
        @SerializedName("url") var url: String = ""
) : Parcelable {

    /**
     * Reads the strings back as iconUrl, content, url, the same order writeToParcel uses.
     */
    constructor(source: android.os.Parcel) : this(source.readString()!!, source.readString()!!, source.readString()!!)

    /**
     * Changing this write order breaks the parcel constructor's reads.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(iconUrl)
        dest.writeString(content)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicLinkInfo> = object : Parcelable.Creator<TopicLinkInfo> {
            override fun createFromParcel(source: android.os.Parcel): TopicLinkInfo = TopicLinkInfo(source)
            override fun newArray(size: Int): Array<TopicLinkInfo?> = arrayOfNulls(size)
        }
    }
}
