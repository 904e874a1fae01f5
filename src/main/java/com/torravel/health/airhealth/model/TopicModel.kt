/*
 * Holds one topic from the server, filled from JSON by Gson through the SerializedName keys, and
 * passes it between Android components as a Parcelable. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, so the two must change together. Equality and
 * hashing use only serverId, so two copies that differ in counts, flags or lists still compare
 * equal. The helper members at the end give list views derived values, such as flags as booleans,
 * a formatted time and image URLs, and fill given views with the avatar, content and praise count.
 */
package com.torravel.health.airhealth.model

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.annotations.SerializedName
import com.torravel.health.clubcircle.apiresult.ImageData
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.other.widget.textview.XRTextView

/**
 * 话题
 */
data class TopicModel(
        @SerializedName("topic_id") var serverId: Long = 0,
        @SerializedName("content") var content: String = "",
        @SerializedName("content_complete_flag") var contentCompleteFlag: Int = 0,//内容和图片是否完整
        @SerializedName("like_count") var praiseCount: Int = 0,
        @SerializedName("collect_count") var collectCount: Int = 0,
        @SerializedName("essence") var essenceFlag: Int = 0,//是否精华
        @SerializedName("top") var topFlag: Int = 0,
        @SerializedName("hot") var hotFlag: Int = 0,
        @SerializedName("topic_type") var topicType: Int = 0,
        @SerializedName("review_count") var replyCount: Int = 0,
        @SerializedName("like_flag") var praiseFlag: Int = 0,
        @SerializedName("collect_flag") var collectFlag: Int = 0,
        @SerializedName("measurement_id") var measuredDataId: Long = 0,
        @SerializedName("club_id") var circleId: Long = 0,
        @SerializedName("club_name") var circleName: String = "",
        @SerializedName("user_info") var author: TopicUserModel? = null,
        @SerializedName("img_flag") var imgFlag: Int = 0,//是否包含图片
        @SerializedName("updated_at") var updateTimeString: String = "",
        @SerializedName("img_list") var imageModelList: MutableList<ImageData> = mutableListOf(), //图片信息列表
        @SerializedName("like_list") var praiseUserList: MutableList<TopicUserModel> = mutableListOf(),//点赞用户信息
        @SerializedName("review_list") var replys: MutableList<TopicReplyModel> = mutableListOf(),//回复信息
        @SerializedName("topic_relation_info") var linkInfo: TopicLinkInfo? = null

) : Parcelable {

    override fun equals(other: Any?): Boolean {

        // Null and any object that is not a TopicModel fall through to false.
        if (other != null && other is TopicModel) {

            // Only the id is compared: a copy of topic 42 taken before a like and one taken after
            // it are equal even though praiseCount and praiseFlag differ.
            if (this.serverId == other.serverId) {
                return true
            }
        }

        return false
    }

    // Hashes the same single field that equals compares, so equal topics always give equal hash
    // codes.
    override fun hashCode(): Int = serverId.hashCode()

    // Reads values positionally in writeToParcel's order. The !! on the strings and lists holds
    // because those fields are non-nullable, so they are never written as null.
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readLong(),
            source.readLong(),
            source.readString()!!,
            source.readParcelable<TopicUserModel>(TopicUserModel::class.java.classLoader),
            source.readInt(),
            source.readString()!!,
            source.createTypedArrayList(ImageData.CREATOR)!!,
            source.createTypedArrayList(TopicUserModel.CREATOR)!!,
            source.createTypedArrayList(TopicReplyModel.CREATOR)!!,
            source.readParcelable<TopicLinkInfo>(TopicLinkInfo::class.java.classLoader)
    )

    override fun describeContents() = 0

    // The write order is the parcel format. The nullable author and linkInfo go through
    // writeParcelable, which writes a null marker that readParcelable turns back into null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(serverId)
        dest.writeString(content)
        dest.writeInt(contentCompleteFlag)
        dest.writeInt(praiseCount)
        dest.writeInt(collectCount)
        dest.writeInt(essenceFlag)
        dest.writeInt(topFlag)
        dest.writeInt(hotFlag)
        dest.writeInt(topicType)
        dest.writeInt(replyCount)
        dest.writeInt(praiseFlag)
        dest.writeInt(collectFlag)
        dest.writeLong(measuredDataId)
        dest.writeLong(circleId)
        dest.writeString(circleName)
        dest.writeParcelable(author, 0)
        dest.writeInt(imgFlag)
        dest.writeString(updateTimeString)
        // Each list is written with writeTypedList and rebuilt by createTypedArrayList using the
        // element type's CREATOR, so every element type must be Parcelable.
        dest.writeTypedList(imageModelList)
        dest.writeTypedList(praiseUserList)
        dest.writeTypedList(replys)
        dest.writeParcelable(linkInfo, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicModel> = object : Parcelable.Creator<TopicModel> {
            // Delegates to the Parcel constructor above, so reading stays in one place.
            override fun createFromParcel(source: Parcel): TopicModel = TopicModel(source)
            override fun newArray(size: Int): Array<TopicModel?> = arrayOfNulls(size)
        }
    }

    // What the topic lists read and show, under the names they use.
    fun isTop() = topFlag == 1

    /** An essence (精华) topic: the lists mark it with a flag. */
    fun isHighlighted() = essenceFlag == 1

    // The shown time is derived from updated_at, formatted by DateUtils.convertShortTip.
    fun getPublishTime(): String = DateUtils.convertShortTip(updateTimeString)

    val commentCount: Int
        get() = replyCount

    /** The thumbnails of the topic's images. */
    val images: List<String>
        get() = imageModelList.map { it.thumb }

    /** The full-size images. */
    val imageUrls: List<String>
        get() = imageModelList.map { it.enlarge ?: it.thumb }

    // When author is null nothing is drawn and the ImageView keeps whatever it showed before.
    fun showAvatar(iv: ImageView) {
        author?.showAvatar(iv)
    }

    // Clears first so a reused view does not keep a previous topic's text, then measures once the
    // new text is in.
    fun showContent(tv: XRTextView) {
        tv.clear()
        tv.appendText(content)
        tv.doMeasure()
    }

    // Shows the raw number, so a topic with no likes shows "0" rather than an empty label.
    fun showPraise(tv: TextView) {
        tv.text = praiseCount.toString()
    }
}
