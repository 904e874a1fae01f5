/*
 * Holds one user's detail record, which Gson fills from snake_case JSON keys, and derives display
 * values from it: age from the birthday string, a gender label, an avatar with a fallback drawable
 * by gender, and a shown name. toUserModel copies selected fields into a new UserModel, while
 * fromBaseData loads the stored model for userId through UserDao instead. Parceling writes the
 * whole object as a single JSON string, and CREATOR reads that string back with Gson.
 */
package com.torravel.health.user.result

import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.torravel.health.R
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.user.mapper.UserModelMapper
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.store.UserDao

data class UserDetailResult(
    // height : 0 //MARK: 身高为整数
    //remark //备注
    //user_group_id //分组id
    // relation_flag : 0     //关系标记 0无关系 1该用户是我关注的人 2该用户关注我 3两者皆有
    // my_info: //我的基础信息标记 0避而不见 3可以查看
    // measure_flag： //我的测量标记 0避而不见 3和具体用户有关,
    // my_measuring：//我的测量数据标记 0避而不见 1隐私信息加密 3和具体用户有关
    @SerializedName("user_id") val userId: Long, //  用户id
    @SerializedName("account_name") val accountName: String, // 用户名
    @SerializedName("avatar") val userAvatar: String,
    @SerializedName("gender") val userGender: Byte,
    @SerializedName("sign") val userSign: String,
    @SerializedName("phone")val userPhone: String,
    @SerializedName("email")val userEmail: String,
    @SerializedName("score") val score: Float,
    @SerializedName("username_im") val usernameIm: String,
    @SerializedName("topic_count") val topicCount: Int,
    @SerializedName("club_count")  val clubCount: Int,
    @SerializedName("club_name")val circleName: String,
    @SerializedName("user_count") val userCount: Int,
    @SerializedName("code") val code: String,
    @SerializedName("role_type") val roleType: Int,
    @SerializedName("grade_level")val gradeLevel: Int,
    @SerializedName("height")val userHeight: Int,
    @SerializedName("birthday") val userBirthday: String,
    @SerializedName("remark")  var userRemark: String,
    @SerializedName("user_group_id")var groupId: Long,
    @SerializedName("relation_flag") val relationFlag: Int,
    @SerializedName("my_info") val infoFlag: Int,
    @SerializedName("measure_flag") val measureFlag: Int,
    @SerializedName("my_measuring") val measuringFlag: Int,
    @SerializedName("my_topic")
    val topicFlag: Int,         //帖子标记
    @SerializedName("my_attention")
    val attentionFlag: Int,     //关注标记
    @SerializedName("follow_user") var userPermission: UserPermission,
    @SerializedName("topics_ary") val topicModels: List<TopicModel>,
    @SerializedName("user_info") val userInfo: UserInfo
) : Parcelable {

    // Only userId is used here, so the result reflects what UserDao has stored for that id, mapped
    // by UserModelMapper, not the server values held in this object.
    fun fromBaseData(): UserModel {
        val user = UserDao.getUserModel(userId)
        val transform = UserModelMapper().transform(user)
        return transform
    }

    // Recomputed on every read, so userBirthday must be in a format DateUtils.stringToDate
    // accepts.
    val age: Int
        get() = DateUtils.getAge(DateUtils.stringToDate(userBirthday))

    val genderString: String
        get() {
            // Gender 0 gives "女" and 1 gives "男"; any other byte, for example 2, falls through to
            // an empty string.
            when (userGender.toInt()) {
                0 -> return "女"
                1 -> return "男"
            }
            return ""
        }

    fun setAvatarInImageView(imageView: ImageView) {
        // Picks the placeholder that ImageUtils shows with the avatar URL: 1 gives avatar_man, 0
        // gives avatar_woman, and any other value gives avatar_default.
        val avatarDefaultRes = when {
            userGender.toInt() == 1 //USER_GENDER_MALE
            -> R.drawable.avatar_man
            userGender.toInt() == 0 //USER_GENDER_FEMALE
            -> R.drawable.avatar_woman
            else -> R.drawable.avatar_default
        }
        ImageUtils.displayImage(userAvatar, imageView, avatarDefaultRes)
    }

    // Builds a fresh UserModel, so any field not assigned below keeps UserModel's own default; the
    // remark becomes alias and code becomes cattleCode.
    fun toUserModel(): UserModel {
        val user = UserModel()
        user.serverId = this.userId
        user.avatar = this.userAvatar
        user.accountName = this.accountName//用户名
        user.alias = this.userRemark//备注
        user.chatId = this.usernameIm
        user.phone = this.userPhone //登录电话
        user.height = this.userHeight                       //整数
        user.gender = this.userGender
        user.birthday = DateUtils.stringToDate(this.userBirthday)
        user.sign = this.userSign
        user.level = this.gradeLevel
        user.clubCount = this.clubCount
        user.cattleCode = this.code
        return user
    }

    // Shows the remark when StringUtils finds it non-empty, otherwise the account name.
    val showUserRemark: String
        get() = if (StringUtils.isNotEmpty(userRemark)) userRemark else accountName

    // An empty sign is replaced by fixed placeholder text.
    val signString: String
        get() = if (StringUtils.isEmpty(userSign)) "很明显，这家伙没个性！" else userSign

    // Only role type 3 counts as super manager.
    val isSuperManage: Boolean
        get() = (roleType) == 3  //ROLE_SUPERMANAGE

    override fun describeContents(): Int {
        return 0
    }

    // The flags are ignored, and nested permission, topic and user info objects go into the same
    // JSON string.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserDetailResult> = object : Parcelable.Creator<UserDetailResult> {
            override fun newArray(size: Int): Array<UserDetailResult?> {
                return arrayOfNulls(size)
            }

            // Reads back the one string that writeToParcel wrote; Gson rebuilds the object using
            // the SerializedName keys.
            override fun createFromParcel(source: Parcel): UserDetailResult {
                val jsonString = source.readString()
                return Gson().fromJson(jsonString, UserDetailResult::class.java)
            }
        }
    }

}
