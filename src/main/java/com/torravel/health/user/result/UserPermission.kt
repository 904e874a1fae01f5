/*
 * Holds permission flags read from JSON as ints and exposes each one as a Boolean. Implements
 * Parcelable so the object can be passed between Android components. The Parcel constructor reads
 * five ints in the same order that writeToParcel writes them, so the two must be changed together.
 */
package com.torravel.health.user.result

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserPermission (
        //测量杆状态 1：显示 0：隐藏
        @SerializedName("measure_flag")
        var measureFlag: Int = 0,
        //查看我的资料  1：可以 0：不可以
        @SerializedName("my_info")
        var lookInfoFlag: Int = 0,
        //查看我的体测数据 1：可以 0：不可以
        @SerializedName("my_measuring")
        var lookMeasureData: Int = 0,
        //体测数据自动同步到体重圈 1：是 0：否
        @SerializedName("topic_measuring")
        var autoPublishMd: Int = 0,
        //体测数据是否显示似的大卡助手
        @SerializedName("measurement_show_flag")
        var showMdTopic:Int=0
):Parcelable{

    /**
     * Only the exact value 1 counts as true, so 0, 2 or -1 all give false. The same rule holds for
     * the other four flags.
     */
    val isMeasure: Boolean
        get() = measureFlag == 1

    val isLookInfo: Boolean
        get() = lookInfoFlag == 1

    val isLookMeasureData:Boolean
        get() = lookMeasureData==1

    val isAutoPublishMd:Boolean
        get() = autoPublishMd==1

    val isShowMdTopic:Boolean
        get() = showMdTopic==1

    /**
     * Reads the ints positionally as measureFlag, lookInfoFlag, lookMeasureData, autoPublishMd and
     * showMdTopic. This matches both the parameter order and the write order.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(measureFlag)
        writeInt(lookInfoFlag)
        writeInt(lookMeasureData)
        writeInt(autoPublishMd)
        writeInt(showMdTopic)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPermission> = object : Parcelable.Creator<UserPermission> {
            override fun createFromParcel(source: Parcel): UserPermission = UserPermission(source)
            // The array comes back filled with nulls, which the framework populates afterwards.
            override fun newArray(size: Int): Array<UserPermission?> = arrayOfNulls(size)
        }
    }
}
