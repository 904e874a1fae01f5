/*
 * A pickable circle member. Gson fills it from JSON using the SerializedName keys, while checked
 * has no annotation and maps from a key of that name. It crosses Parcels in the order userId,
 * memberId, checked, avatarUrl, gender, name.
 */
package com.torravel.health.airhealth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A circle member who can be picked: @-mentioned in a topic or invited into a circle.
 */
class RemindMember(
        @JvmField @SerializedName("user_id") var userId: Long = 0,
        @JvmField @SerializedName("member_id") var memberId: Long = 0,
        @JvmField var checked: Boolean = false,
        @JvmField @SerializedName("avatar") var avatarUrl: String = "",
        @JvmField var gender: Int = 0,
        @JvmField @SerializedName("account_name") var name: String = ""
) : Parcelable {

    /**
     * Reads the fields in writeToParcel's order. checked comes back true only for an int of 1,
     * which is how true is written.
     */
    constructor(source: Parcel) : this(source.readLong(), source.readLong(), source.readInt() == 1,
            source.readString()!!, source.readInt(), source.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(userId)
        writeLong(memberId)
        writeInt(if (checked) 1 else 0)
        writeString(avatarUrl)
        writeInt(gender)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemindMember> = object : Parcelable.Creator<RemindMember> {
            override fun createFromParcel(source: Parcel): RemindMember = RemindMember(source)
            override fun newArray(size: Int): Array<RemindMember?> = arrayOfNulls(size)
        }
    }
}
