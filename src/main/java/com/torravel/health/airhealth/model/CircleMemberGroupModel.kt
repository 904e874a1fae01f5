package com.torravel.health.airhealth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One group of a circle's members, as the member pickers list them.
 */
class CircleMemberGroupModel(@JvmField var members: List<RemindMember> = ArrayList()) : Parcelable {

    constructor(source: Parcel) : this(source.createTypedArrayList(RemindMember.CREATOR)!!) {
        name = source.readString()!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(members)
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircleMemberGroupModel> = object : Parcelable.Creator<CircleMemberGroupModel> {
            override fun createFromParcel(source: Parcel): CircleMemberGroupModel = CircleMemberGroupModel(source)
            override fun newArray(size: Int): Array<CircleMemberGroupModel?> = arrayOfNulls(size)
        }
    }

    /** The group's header, as the pickers show it. */
    @JvmField var name: String = ""
}
