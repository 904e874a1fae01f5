/*
 * Maps a circle user from JSON and carries it as a Parcelable. It also turns the user's role
 * fields into UI resources: authorIdLogo picks at most one badge drawable, and showAvatar fills an
 * ImageView with the avatar URL or a default picture. Both read the same role and flag fields but
 * apply different rules, because only showAvatar looks at gender. Parcel reads in the constructor
 * mirror the write order in writeToParcel field by field.
 */
package com.torravel.health.airhealth.model

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.torravel.health.R
import com.torravel.health.other.image.ImageUtils
import org.jetbrains.anko.imageResource
import com.google.gson.annotations.SerializedName

//星圈用户
data class TopicUserModel(
        @SerializedName("user_id")  var userId:Long = 0,
        @SerializedName("account_name")  var name:String = "",
        @SerializedName("gender")  var gender:Int = 0,
        @SerializedName("avatar")  var avatar:String = "",// 头像
        @SerializedName("grade_level")  var level:Int = 0,// 等级
        @SerializedName("manage_flag")  var manageFlag:Int = 0,// 管理员 1：圈主，2：教练，3：专家
        @SerializedName("role_type")  var roleType:Int = 0,//用户组
        @SerializedName("verify_flag")  var verifyFlag:Int = 0,// 实名认证 0：未认证，1：已认证
        @SerializedName("like_id")  var likeId:Long = 0
) : Parcelable {

    /**
     * Checks run in priority order, with roleType 3 first, then manageFlag 1 to 3, then
     * verification; e.g. roleType 3 with manageFlag 1 gives the super-admin badge. The getter
     * returns 0 when no flag matches.
     */
    val authorIdLogo: Int
        get() {
            if (roleType == 3) {
                return R.drawable.user_id_super_admin
            }
            if (manageFlag == 1) {
                return R.drawable.user_id_circle_owner
            }
            if (manageFlag == 2) {
                return R.drawable.user_id_coach
            }
            if (manageFlag == 3) {
                return R.drawable.user_id_expert
            }
            return if (verifyFlag == 1) {
                R.drawable.user_id_verify
            } else 0
        }

    /**
     * name and avatar are always written from non-null strings, so the !! reads hold for parcels
     * this class produced.
     */
    constructor(source: Parcel) : this(
            userId = source.readLong(),
            name = source.readString()!!,
            gender = source.readInt(),
            avatar = source.readString()!!,
            level = source.readInt(),
            manageFlag = source.readInt(),
            roleType = source.readInt(),
            verifyFlag = source.readInt(),
            likeId = source.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(userId)
        writeString(name)
        writeInt(gender)
        writeString(avatar)
        writeInt(level)
        writeInt(manageFlag)
        writeInt(roleType)
        writeInt(verifyFlag)
        writeLong(likeId)
    }

    /**
     * roleType 2 takes the neutral default before gender is looked at; gender 0 maps to the woman
     * image, and any other value, not only 1, maps to the man image.
     */
    fun showAvatar(iv: ImageView) {
        var defaultAvatar = 0
        if (roleType == 2) {
            defaultAvatar = R.drawable.avatar_default
        } else if (gender == 0) {
            defaultAvatar = R.drawable.avatar_woman
        } else {
            defaultAvatar = R.drawable.avatar_man
        }

        // With a URL, the chosen default is passed to ImageUtils.displayImage together with it;
        // with an empty URL, the drawable is set on the view directly and nothing is loaded.
        if (avatar.length > 0) {
            ImageUtils.displayImage(avatar, iv, defaultAvatar)
        } else {
            iv.imageResource = defaultAvatar
        }
    }

    /**
     * The constructor reading from the Parcel must stay in step with writeToParcel for
     * createFromParcel to rebuild the same user.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicUserModel> = object : Parcelable.Creator<TopicUserModel> {
            override fun createFromParcel(source: Parcel): TopicUserModel = TopicUserModel(source)
            override fun newArray(size: Int): Array<TopicUserModel?> = arrayOfNulls(size)
        }
    }
}
