/*
 * Holds one circle member as parsed from server JSON, with Gson mapping each snake_case key onto a
 * property. Computed properties turn the raw fields into what member screens show: a name that
 * prefers the local remark, a name with a coach suffix, a role badge drawable, gender, height, age
 * and signature text. Parcelling reuses Gson, so writeToParcel and CREATOR must stay symmetric:
 * one JSON string goes out, and the same string is parsed back.
 */
package com.torravel.health.clubcircle.apiresult

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.torravel.health.R
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.getToDate

data class ClassMember(
        @SerializedName("user_id")
        val userId: Long,
        @SerializedName("relation_status")
        val relationStatus: Int,
        @SerializedName("manage_flag")
        val manageFlag: Int,
        @SerializedName("remark")
        /** 我们自己的备注 */
        var remark: String,

        @SerializedName("purview")
        val purview: String,
        @SerializedName("category_type")
        val categoryType: Int,
        @SerializedName("user_profile_id")
        val userProfileId: Long,

        @SerializedName("username")
        val username: String,
        @SerializedName("avatar")
        /** 头像 */
        val avatar: String,
        @SerializedName("account_name")
        val accountName: String,
        @SerializedName("role_type")
        val roleType: Int,
        @SerializedName("email")
        val email: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("nick_name")
        /** 昵称 */
        val nickName: String,
        @SerializedName("gender")
        val gender: Int,
        @SerializedName("birthday")
        val birthday: String? = null,
        @SerializedName("height")
        val height: Int,
        @SerializedName("height_unit")
        val heightUnit: Int,
        @SerializedName("weight_unit")
        val weightUnit: String,
        @SerializedName("waistline")
        val waistline: Int,
        @SerializedName("hip")
        val hip: Int,
        /** 当前目标体重 */
        @SerializedName("current_goal_weight")
        val currentGoalWeight: Float,
        /** 最终目标体重 */
        @SerializedName("weight_goal")
        val weightGoal: Float,
        /** 目标达成时间*/
        @SerializedName("weight_goal_date")
        val weightGoalDate: String,
        /** 个性签名 */
        @SerializedName("sign")
        val sign: String,
        @SerializedName("username_im")
        val username_im: String,
        /** 我的动态数 */
        @SerializedName("topic_count")
        val dynamicNum: Int,
        /** 粉丝数 */
        @SerializedName("user_count")
        val friendNum: Int,
        /** 社圈数 */
        @SerializedName("club_count")
        val circleNum: Int,
        @SerializedName("operate_flag")
        val operateFlag: Int = 0
) : Parcelable {

    // Returns a badge drawable id, or 0 when the member has no badge; a super-admin roleType wins
    // over any manageFlag.
    fun getAuthorIdLogo(): Int {
        if (roleType == 3) {//超级管理员
            return R.drawable.user_id_super_admin
        }

        // For example, roleType 1 with manageFlag 2 gives the coach badge, while manageFlag 0 or
        // any value above 3 gives 0.
        return when (manageFlag) {
            1 -> R.drawable.user_id_circle_owner   //管理员
            2 -> R.drawable.user_id_coach                //教练
            3 -> R.drawable.user_id_expert            //营养师
            else -> 0
        }
    }

    // The member lists read these under their own names: the shown name, the avatar, the
    // signature, the chat id, the role badge, and whether the member created the circle (the
    // owner flag, as the badge has it).
    val name: String
        get() = showName
    val avatarUrl: String
        get() = avatar
    val signature: String
        get() = sign
    val chatId: String
        get() = username_im
    val roleFlagRes: Int
        get() = getAuthorIdLogo()
    val isCreator: Boolean
        get() = manageFlag == 1

    // Falls back to accountName only when remark is empty, so setting remark (it is a var) also
    // renames the member in name and showCoachName.
    val showName: String
        get() = if (StringUtils.isNotEmpty(remark)) remark else accountName

    // For a coach with an empty remark and accountName "runner", this yields "runner (教练)";
    // non-coaches get showName unchanged.
    val showCoachName: String
        get() = if (isCoach) {
            if (StringUtils.isNotEmpty(remark)) "$remark (教练)" else "$accountName (教练)"
        } else {
            showName
        }

    val isMan: Boolean
        get() = this.gender == 1

    // Any nonzero manageFlag counts, so owners and dietitians (1 and 3) also get the coach suffix.
    val isCoach: Boolean
        get() = this.manageFlag != 0

    // Any gender other than 1 falls to the female avatar, matching genderString.
    val defaultAvatar: Int
        get() = if (gender == 1) R.drawable.avatar_man else R.drawable.avatar_woman

    // Height 170 gives "170cm"; 0 is treated as unset and gives an empty string.
    val heightString: String
        get() = if (height == 0) "" else "${height}cm"

    val genderString: String
        get() = if (gender == 1) "男" else "女"

    /*生日*/
    val birthdayString: String
        get() = if (birthday != null) "${DateUtils.getAge(birthday!!.getToDate())} 岁" else ""

    // An empty signature is replaced with fixed placeholder text.
    val signString: String
        get() = if (StringUtils.isEmpty(sign)) "很明显，这家伙没个性！" else sign

    // The whole object travels through the parcel as one JSON string
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Gson writes every backing field, including remark as currently edited, so a locally set
        // remark survives the trip.
        dest.writeString(Gson().toJson(this))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassMember> = object : Parcelable.Creator<ClassMember> {
            override fun createFromParcel(source: Parcel): ClassMember {
                // Reads back the single string written above; writing anything else to the parcel
                // first would break this parse.
                return Gson().fromJson(source.readString(), ClassMember::class.java)
            }

            override fun newArray(size: Int): Array<ClassMember?> {
                return arrayOfNulls(size)
            }
        }
    }
}
