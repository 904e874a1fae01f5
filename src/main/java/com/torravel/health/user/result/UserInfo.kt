/*
 * Holds a user profile that Gson fills from snake_case JSON keys, and turns it into a UserModel.
 * Only some fields are carried over: email, username and roleType stay behind.
 */
package com.torravel.health.user.result

import com.google.gson.annotations.SerializedName
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.user.model.UserModel

data class UserInfo( //昵称
        @SerializedName("account_name")
        var accountName: String,
        //用户id
        @SerializedName("user_id")
        var userId: Long,
        //头像
        @SerializedName("avatar")
        var avatar: String,
        //性别
        @SerializedName("gender")
        var gender: Byte,
        //签名
        @SerializedName("sign")
        var sign: String,
        //手机号
        @SerializedName("phone")
        var phone: String,
        //邮箱
        @SerializedName("email")
        var email: String,
        //用户名
        @SerializedName("username")
        var username: String,
        //等级
        @SerializedName("grade_level")
        var gradeLevel: Int,
        //角色
        @SerializedName("role_type")
        var roleType: Int,
        //身高
        @SerializedName("height")
        var height:Int,
        //生日
        @SerializedName("birthday")
        var birthday:String) {

    /**
     * Builds a new UserModel on each call. userId is stored as serverId and gradeLevel as level.
     * The other copied fields keep their names.
     */
    fun toUserModel(): UserModel {
        val userModel = UserModel()
        userModel.serverId = userId
        userModel.avatar = avatar
        userModel.accountName = accountName
        userModel.phone = phone
        userModel.height = height
        userModel.gender = gender
        // An empty birthday string skips DateUtils parsing, so UserModel keeps its own default
        // birthday. A non-empty value is passed to stringToDate as it is.
        if (birthday.length > 0) {
            userModel.birthday = DateUtils.stringToDate(birthday)
        }
        userModel.sign = sign
        userModel.level = gradeLevel
        return userModel
    }
}
