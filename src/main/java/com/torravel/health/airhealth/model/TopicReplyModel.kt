/*
 * Maps one reply in a topic thread from JSON fields to properties and passes it between Android
 * components as a Parcelable. The creation time is stored as the raw string, and the time property
 * converts it in both directions. The reply's image is the first entry of its image list.
 * Parceling writes the eight fields in a fixed order in writeToParcel and reads them back in that
 * order through the Parcel constructor, which CREATOR calls. Nested users go through
 * TopicUserModel's own Parcelable code.
 */
package com.torravel.health.airhealth.model

import android.os.Parcel
import android.os.Parcelable
import com.torravel.health.clubcircle.apiresult.ImageData
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.extension.getToDate
import com.torravel.health.wristband.getLongFormat
import com.google.gson.annotations.SerializedName
import java.util.Date

// 星圈话题 回复模型
data class TopicReplyModel(
        @SerializedName("id")  var serverId:Long = 0,
        @SerializedName("re_id_second")  var toReplyId:Long = 0,//这条回复的id, 即再次被回复的id
        @SerializedName("re_id")  var groupId:Long = 0,//回复的话题id
        @SerializedName("from_user_info")  var fromUser: TopicUserModel? = null,
        @SerializedName("to_user_info")  var toUser: TopicUserModel? = null,//回复的元素
        @SerializedName("content")  var content:String = "",
        @SerializedName("created_at")  var timeString:String = "",
        @SerializedName("img_list")  var imageModelList:List<ImageData> = ArrayList<ImageData>()
) : Parcelable {

    /**
     * An empty timeString yields null without calling getToDate; setting null stores "", so the
     * getter returns null again.
     */
    var time: Date?
        get() = if (timeString.length == 0) null else timeString.getToDate()
        set(time) {
            this.timeString = time?.getLongFormat() ?: ""
        }

    //图片列表中的第一张作为配图显示
    val imageModel: ImageData?
        get() = if (imageModelList.isEmpty()) null else imageModelList[0]

    /**
     * Only the first list entry is checked, and a first image whose thumb is blank, e.g. "  ",
     * counts as no image.
     */
    fun hasImage(): Boolean {
        return imageModel != null && !imageModel!!.thumb.isBlank()
    }

    //是否有回复对象(而非普通话题回复)
    fun haveToOther(): Boolean {
        // A toUser whose userId is 0, the default, counts as absent, so this returns false for a
        // reply aimed at the topic itself.
        return toUser != null && toUser!!.userId != 0L
    }

    fun getTimeShortTip(): String = DateUtils.convertShortTip(timeString)

    fun getReplyId(): Long = serverId


    /**
     * Reads must follow the write order in writeToParcel exactly; swapping two of the Long reads
     * would silently exchange serverId, toReplyId or groupId, since all three share a type.
     */
    constructor(source: Parcel) : this(
            serverId = source.readLong(),
            toReplyId = source.readLong(),
            groupId = source.readLong(),
            fromUser = source.readParcelable<TopicUserModel>(TopicUserModel::class.java.classLoader),
            toUser = source.readParcelable<TopicUserModel>(TopicUserModel::class.java.classLoader),
            content = source.readString()!!,
            timeString = source.readString()!!,
            imageModelList = source.createTypedArrayList(ImageData.CREATOR)!!
    )

    override fun describeContents() = 0

    /**
     * The nested users may be null; writeParcelable records the null, so readParcelable in the
     * constructor gives null back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(serverId)
        writeLong(toReplyId)
        writeLong(groupId)
        writeParcelable(fromUser, 0)
        writeParcelable(toUser, 0)
        writeString(content)
        writeString(timeString)
        writeTypedList(imageModelList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicReplyModel> = object : Parcelable.Creator<TopicReplyModel> {
            override fun createFromParcel(source: Parcel): TopicReplyModel = TopicReplyModel(source)
            override fun newArray(size: Int): Array<TopicReplyModel?> = arrayOfNulls(size)
        }
    }
}
