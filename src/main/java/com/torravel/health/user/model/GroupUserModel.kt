/*
 * Holds one group member as mapped from JSON by Gson, and derives from it the display name, a
 * signature with a fixed fallback, a numeric user type and an avatar placeholder. setUserType
 * turns groupFlag and categoryType into a type code, and isBaby, isLocalFamily and the avatar
 * choice all build on it. For Parcelable, the whole object is written as one Gson JSON string and
 * read back the same way in CREATOR. groupUserToUserModel copies a few identity fields into a
 * fresh UserModel.
 */
package com.torravel.health.user.model

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView

import com.torravel.health.R
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.user.result.UserPermission

import com.google.gson.Gson

import com.google.gson.annotations.SerializedName

data class GroupUserModel (
        @SerializedName("user_group_id") val groupId: Long,
        @SerializedName("avatar") val userAvatar: String,
        @SerializedName("user_id") val userId: Long,
        @SerializedName("phone") val userPhone: String,
        @SerializedName("email") val userEmail: String?,
        @SerializedName("username_im") val usernameIm: String,
        @SerializedName("account_name") val accountName: String,
        @SerializedName("remark") val userRemark: String,

        @SerializedName("category_type") val categoryType: Int,
        @SerializedName("group_flag") val groupFlag: Int,
        @SerializedName("sign") val userSign: String,
        @SerializedName("gender") val userGender: Byte,
        @SerializedName("waistline") val waistline: Int,
        @SerializedName("hip") val hip: Int,
        @SerializedName("height") val userHeight: Int,
        @SerializedName("birthday") val userBirthday: String,
        @SerializedName("measuring_flag") val lookMeasureData: Int,
        @SerializedName("measure_flag") val measureFlag: Int,
        @SerializedName("info_flag") val infoFlag: Int,
        @SerializedName("notice_flag") val noticeFlag: Int,
        @SerializedName("attention_flag") val attentionFlag: Int,
        @SerializedName("topic_flag") val topicFlag: Int,
        @SerializedName("follow_user") var userPermission : UserPermission,
        @SerializedName("weight_unit") val weightUnit: Int,
        @SerializedName("weight_goal") val weightGoal: Float,
        @SerializedName("weight_goal_date") val weightGoalDate: String,
        @SerializedName("current_goal_weight") val currentGoalWeight: Float,
        @SerializedName("score") val score: Float
):Parcelable{
    // A non-empty remark wins over the account name; for example, remark "" with accountName "amy"
    // gives "amy".
    fun getShowName(): String = if (StringUtils.isNotEmpty(userRemark)) userRemark else accountName

    fun getSign(): String = if (StringUtils.isEmpty(userSign)) "很明显，这家伙没个性！" else userSign

    // Only five fields are copied; every other UserModel field keeps whatever UserModel() sets by
    // default.
    fun groupUserToUserModel(): UserModel {
        val userModel = UserModel()
        userModel.accountName = accountName
        userModel.alias = userRemark
        userModel.avatar = userAvatar
        userModel.serverId = userId
        userModel.height = userHeight
        return userModel
    }

    // setUserType returns 3 only when groupFlag is 0 and categoryType is 1, so this is true only
    // for that pair.
    fun isBaby(): Boolean = setUserType() == 3 && categoryType == 1

    // Type 2 means groupFlag 0 with categoryType other than 1, so together this holds only when
    // groupFlag and categoryType are both 0.
    fun isLocalFamily(): Boolean = setUserType() == 2 && categoryType == 0

    fun isMeasureFlag() = measureFlag == 1

    /**
     * 头像显示 以及Local分组 对应头像占位图显示
     */
    fun setAvatarInImageView(imageView: ImageView){
        // The baby placeholder takes precedence over gender; otherwise gender 1 picks the man
        // image, 0 the woman image, and any other value the default.
        var defaultImgId: Int
        if (isBaby()){
            defaultImgId = R.drawable.avatar_baby
        }else{
            defaultImgId = when(userGender.toInt()){
                1 ->  R.drawable.avatar_man
                0 ->  R.drawable.avatar_woman
                else -> R.drawable.avatar_default
            }
        }
        ImageUtils.displayImage(userAvatar,imageView,defaultImgId)
    }

    // Examples: groupFlag 0 with categoryType 1 gives 3, groupFlag 0 with categoryType 0 gives 2,
    // groupFlag 1 gives 1, and groupFlag 5 gives 4.
    fun setUserType() = when(groupFlag){
         0 -> if (categoryType == 1) 3 else 2
         1 -> 1
         else -> 4
     }

    /**
     * 写入Parcel
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Everything goes into a single string, so createFromParcel must read exactly one string
        // and parse it with the same SerializedName keys.
        dest.writeString(Gson().toJson(this))
    }

    override fun describeContents() = 0

    companion object{
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable creator.
         */
        @field:JvmField
        val CREATOR: Parcelable.Creator<GroupUserModel> = object : Parcelable.Creator<GroupUserModel> {
            override fun createFromParcel(source: Parcel): GroupUserModel {
                val jsonString  =source.readString()
                return Gson().fromJson(jsonString,GroupUserModel::class.java)
            }
            override fun newArray(size: Int) = arrayOfNulls<GroupUserModel>(size)
        }
    }
}
