/*
 * Describes a selectable permission option that is parsed by Gson and passed around as a
 * Parcelable. A value of 1 means the permission is open, which both isOpen and hasPurview test.
 * The parcel carries only the four constructor properties, so required is reset to 0 after a round
 * trip.
 */
package com.torravel.health.clubcircle.apiresult

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 可选择的权限
 */
data class PurViewModel(
        @SerializedName("flag")
        var nameFlag: String = "",

        @SerializedName("name")
        var name: String = "",

        @SerializedName("value")
        var value: Int = 0,

        /**
         * 选中标记
         */
        @SerializedName("select_flag")
        var selectFlag: Int = 0
) : Parcelable {

    /** 1: the permission must stay open (the settings show it fixed). */
    @SerializedName("required")
    var required: Int = 0

    fun isOpen() = value == 1
    /**
     * Reads the fields in exactly the order writeToParcel writes them: two strings, then two ints.
     * Changing one side without the other would scramble the fields. A null string read throws.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(nameFlag)
        writeString(name)
        writeInt(value)
        writeInt(selectFlag)
    }

    override fun describeContents() = 0

    val hasPurview: Boolean
        get() = value == 1

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurViewModel> = object : Parcelable.Creator<PurViewModel> {
            override fun createFromParcel(source: Parcel): PurViewModel = PurViewModel(source)
            override fun newArray(size: Int): Array<PurViewModel?> = arrayOfNulls(size)
        }
    }
}
