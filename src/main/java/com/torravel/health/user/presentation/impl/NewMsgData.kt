/*
 * Holds new-message counts and last ids for three categories (users, club topics and others). It
 * is read from JSON through the Gson names and passed between Android components as a Parcelable.
 */
package com.torravel.health.user.presentation.impl

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewMsgData(@SerializedName("new_flag") val newFlag:Int,
                      @SerializedName("users_count") var  userCount:Int,
                      @SerializedName("club_topics_count") var  topicCount:Int,
                      @SerializedName("others_count") var  othersCount:Int,
                      @SerializedName("users_last_id") val userLastId:Long,
                      @SerializedName("club_topics_last_id") internal val clubTopicLastId:Long,
                      @SerializedName("others_last_id") val othersLastId:Long):Parcelable{
    /**
     * Reads the fields in the same order writeToParcel writes them: four ints, then three longs.
     * Changing one side without the other scrambles the values.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readLong(),
            source.readLong(),
            source.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(newFlag)
        writeInt(userCount)
        writeInt(topicCount)
        writeInt(othersCount)
        writeLong(userLastId)
        writeLong(clubTopicLastId)
        writeLong(othersLastId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewMsgData> = object : Parcelable.Creator<NewMsgData> {
            override fun createFromParcel(source: Parcel): NewMsgData = NewMsgData(source)
            override fun newArray(size: Int): Array<NewMsgData?> = arrayOfNulls(size)
        }
    }
}
