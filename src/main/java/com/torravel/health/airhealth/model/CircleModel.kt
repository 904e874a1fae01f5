package com.torravel.health.airhealth.model

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.google.gson.annotations.SerializedName
import com.torravel.health.R
import com.torravel.health.clubcircle.apiresult.ImageData
import com.torravel.health.clubcircle.apiresult.PurViewModel
import com.torravel.health.other.image.ImageUtils

/**
 * 本地Circle的类，用于展示圈子的相关内容
 */

data class CircleModel(
        //圈子ID
        @SerializedName("club_id") var serverId: Long = 0,

        @SerializedName("club_name") var name: String = "",

        @SerializedName("member_count") var peopleNumber: Int = 0,

        @SerializedName("topic_count") var topicNumber: Int = 0,

        @SerializedName("club_code") var circleCode: String = "",

        //圈子头像
        @SerializedName("avatar") var avatar: String = "",

        @SerializedName("description") var description: String = "",

        //圈子类型
        @SerializedName("club_type") var circleType: Int = 0,

        //圈子管理
        @SerializedName("manage_flag") var manageFlag: Int = 0,

        @SerializedName("club_category_id") var circleCategory: Int = 0,

        @SerializedName("back_images") var circleBgUrl: String = "",

        //圈子权限
        @SerializedName("club_purview") var circlePermission: Int = 0,

        //聊天室的id
        var chatId: String = "",

        //圈子状态
        @SerializedName("club_status") var status: Int = 0,

        //地址
        @SerializedName("address") var address: String = "",

        //电话
        @SerializedName("tel") var tel: String = "",

        //联系人
        @SerializedName("contact") var contact: String = "",

        //经纬度
        var map: String = "",

        //图片列表
        @SerializedName("img_list") var imgList: List<ImageData> = ArrayList(),

        //圈子网址
        @SerializedName("web_url") val webUrl: String = "",

        //创建用户信息
        @SerializedName("user_info") var creator: TopicUserModel? = null,

        //机构的权限列表
        var purViewList: List<PurViewModel> = ArrayList(),

        //机构场所内容
        var premiseContent: String = ""
) : Parcelable {

    /**
     * 是否为机构圈子
     */
    val isInstitution: Boolean
        get() = circleCategory == 0 && circleType == 1

    // The circle screens read these fields under their own names.
    val circleId: Long
        get() = serverId
    val circleName: String
        get() = name
    val memberCount: Int
        get() = peopleNumber
    val fansCount: Int
        get() = peopleNumber
    val dynamicCount: Int
        get() = topicNumber
    var phone: String
        get() = tel
        set(value) { tel = value }
    var declaration: String
        get() = description
        set(value) { description = value }
    val images: List<ImageData>
        get() = imgList
    var avatarUrl: String
        get() = avatar
        set(value) { avatar = value }
    var background: String
        get() = circleBgUrl
        set(value) { circleBgUrl = value }
    var backgroundUrl: String
        get() = circleBgUrl
        set(value) { circleBgUrl = value }
    /** The join mode: 1 = joining needs the owner's consent (the circle's club_purview). */
    var joinType: Int
        get() = circlePermission
        set(value) { circlePermission = value }

    /** The edit screen's join mode: 1 free, 2 on request, 4 hidden (club_purview 0, 1, 3). */
    var type: Int
        get() = circlePermission + 1
        set(value) { circlePermission = value - 1 }
    val isPublic: Boolean
        get() = type != 4

    /** 1 = I created the circle (the manage flag's owner value, as in the members' badges). */
    val isOwner: Boolean
        get() = manageFlag == 1

    /** Non-zero: the circle home shows its invite-today entry. */
    @SerializedName("invite_flag") var inviteFlag: Int = 0

    /**
     * The detail screen's join state, from club_status and club_purview: 1 = may join at once,
     * 2 = must ask the owner, 3 = request waiting, 4 = member.
     */
    var joinStatus: Int
        get() = when (status) {
            1 -> 4
            2 -> 3
            else -> if (circlePermission == 1) 2 else 1
        }
        set(value) {
            status = when (value) {
                4 -> 1
                3 -> 2
                else -> 0
            }
        }
    /** The bottom button's label for joinStatus (the labels were left empty). */
    val joinStatusText: String
        get() = ""
    val isJoined: Boolean
        get() = status == 1
    /** Only the owner edits a circle. */
    val canEdit: Boolean
        get() = isOwner
    /** An institution circle is the authenticated kind. */
    val isAuthenticated: Boolean
        get() = isInstitution
    @SerializedName("attribute") var attribute: String = ""
    @SerializedName("member_level") var memberLevel: Int = 0
    @SerializedName("club_level") var circleLevel: Int = 0
    val contactName: String
        get() = contact
    val contactPhone: String
        get() = tel
    val website: String
        get() = webUrl
    val cattleCode: String
        get() = circleCode
    val introduce: String
        get() = description


    /**
     * 设置圈子Imageview中的头像
     * @param iv
     */
    fun setCircleAvatarInImageView(iv: ImageView) {
        ImageUtils.displayImage(avatar, iv, R.drawable.avatar_circle)
    }

    fun load(iv: ImageView) = setCircleAvatarInImageView(iv)

    fun loadAvatar(iv: ImageView) = setCircleAvatarInImageView(iv)


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a property means changing both places, or every later field is read from the wrong position.
     * The !! calls hold because every String and list property is non-null, so a non-null value is
     * always written.
     */
    constructor(source: android.os.Parcel) : this(source.readLong(), source.readString()!!, source.readInt(), source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!, source.readInt(), source.readInt(), source.readInt(), source.readString()!!, source.readInt(), source.readString()!!, source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.createTypedArrayList(ImageData.CREATOR)!!, source.readString()!!, source.readParcelable<TopicUserModel>(TopicUserModel::class.java.classLoader), source.createTypedArrayList(PurViewModel.CREATOR)!!, source.readString()!!) {
        inviteFlag = source.readInt()
        attribute = source.readString()!!
        memberLevel = source.readInt()
        circleLevel = source.readInt()
    }

    /**
     * The order of these writes defines the parcel layout that the Parcel constructor reads back
     * field by field.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeLong(serverId)
        dest.writeString(name)
        dest.writeInt(peopleNumber)
        dest.writeInt(topicNumber)
        dest.writeString(circleCode)
        dest.writeString(avatar)
        dest.writeString(description)
        dest.writeInt(circleType)
        dest.writeInt(manageFlag)
        dest.writeInt(circleCategory)
        dest.writeString(circleBgUrl)
        dest.writeInt(circlePermission)
        dest.writeString(chatId)
        dest.writeInt(status)
        dest.writeString(address)
        dest.writeString(tel)
        dest.writeString(contact)
        dest.writeString(this.map)
        // A typed list is written as its size followed by each item, and the constructor reads it
        // back with createTypedArrayList and ImageData.CREATOR.
        dest.writeTypedList(imgList)
        dest.writeString(webUrl)
        // creator is the only nullable field. A null is written as a marker and read back as null,
        // so the constructor's readParcelable has no !!.
        dest.writeParcelable(creator, 0)
        dest.writeTypedList(purViewList)
        dest.writeString(premiseContent)
        dest.writeInt(inviteFlag)
        dest.writeString(attribute)
        dest.writeInt(memberLevel)
        dest.writeInt(circleLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CircleModel> = object : Parcelable.Creator<CircleModel> {
            override fun createFromParcel(source: android.os.Parcel): CircleModel = CircleModel(source)
            override fun newArray(size: Int): Array<CircleModel?> = arrayOfNulls(size)
        }
    }

    /** A hidden circle (the edit screen's join mode 4). */
    fun isHidden() = !isPublic

    /** My part in the circle (manage_flag: 1 owner, 2 coach, 3 expert, 0 member), as the member lists read it. */
    val manageMode: Int
        get() = manageFlag
    val manageType: Int
        get() = manageFlag

    /** The owner and the circle's coaches and experts run it. */
    fun isAdmin() = manageFlag != 0

    /** My role in the circle as the member list reads it: 1 = I manage it (may remove members). */
    val memberRole: Int
        get() = manageFlag

    /** Managers invite friends into the circle. */
    fun isManager() = memberRole == 1

    /** The certified kind (an institution circle): its settings show only the privacy rows. */
    val isOfficial: Boolean
        get() = isInstitution
}
