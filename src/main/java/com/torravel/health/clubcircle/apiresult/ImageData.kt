/*
 * Describes an image attached to a message as an enlarged URL and a thumbnail URL, and makes it
 * Parcelable. Only the two strings go into the parcel, so bmWidth and bmHeight always come back as
 * 0 after a parcel round trip.
 */
package com.torravel.health.clubcircle.apiresult

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 信息所带的图片资源
 */
data class ImageData(
        @SerializedName("enlarge")
        var enlarge: String? = null,
        @SerializedName("thumb")
        var thumb: String,
        var bmWidth: Int = 0,
        var bmHeight: Int = 0
) : Parcelable {

    constructor(enlarge: String?, thumb: String) : this(enlarge, thumb, 0, 0)

    /**
     * Reads the two strings in the same order that writeToParcel writes them. A null thumb throws
     * here.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(enlarge)
        writeString(thumb)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageData> = object : Parcelable.Creator<ImageData> {
            override fun createFromParcel(source: Parcel): ImageData {
                return ImageData(source)
            }

            override fun newArray(size: Int): Array<ImageData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
