package com.torravel.health.airhealth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One member of a circle's member list (SelfCircleMemberFragment and its search): the member's
 * user id (userId, memberId and id all hold it), name, avatar, gender, role (the manage flag: 1
 * owner), signature and chat id.
 */
class CircleMember(
        @JvmField var userId: Long = 0,
        @JvmField var name: String = "",
        @JvmField var avatarUrl: String = "",
        @JvmField var gender: Int = 0,
        @JvmField var role: Int = 0,
        @JvmField var individuation: String = "",
        @JvmField var chatId: String = ""
) : Parcelable {

    @JvmField var memberId: Long = userId
    @JvmField var id: Long = userId

    constructor(source: Parcel) : this(source.readLong(), source.readString()!!, source.readString()!!,
            source.readInt(), source.readInt(), source.readString()!!, source.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(userId)
        writeString(name)
        writeString(avatarUrl)
        writeInt(gender)
        writeInt(role)
        writeString(individuation)
        writeString(chatId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircleMember> = object : Parcelable.Creator<CircleMember> {
            override fun createFromParcel(source: Parcel): CircleMember = CircleMember(source)
            override fun newArray(size: Int): Array<CircleMember?> = arrayOfNulls(size)
        }
    }
}
