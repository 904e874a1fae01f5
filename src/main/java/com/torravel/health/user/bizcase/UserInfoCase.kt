/*
 * Wraps UserRepository calls for account, permission, bean, goal and search features, handing each
 * remote result to prepareThread from BizCase before returning it. Results come back either as raw
 * JsonObject or mapped into UserModel, BeanTaskModel or ListPermissionModel, through the shared
 * mapper fields or through inline Gson parsing. getBeanName, getModel, getUserByServerId and
 * isLocalFamily return their values directly rather than as an Observable. The only state is the
 * three fields, which every caller of this singleton shares.
 */
package com.torravel.health.user.bizcase

import com.torravel.health.airhealth.model.ListPermissionModel
import com.torravel.health.domain.base.bizcase.BizCase
import com.torravel.health.domain.base.http.AjaxParams
import com.torravel.health.domain.other.string.encrypt.RSAUtils
import com.torravel.health.domain.user.repository.UserRepository
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl
import com.torravel.health.user.mapper.BeanTaskMapper
import com.torravel.health.user.mapper.UserModelMapper
import com.torravel.health.user.model.BeanModel
import com.torravel.health.user.model.BeanTaskModel
import com.torravel.health.user.model.UserModel
import com.google.gson.JsonObject
import rx.Observable
import java.util.ArrayList
import java.util.Date

object UserInfoCase : BizCase() {

    /**
     * Single repository instance behind every remote and local lookup in this object.
     */
    internal val userRepository: UserRepository = UserRepositoryImpl()
    internal val userModelMapper = UserModelMapper()
    internal val beanTaskMapper = BeanTaskMapper()

    /**
     * models is read by position and needs at least five entries: index 0 goes to my_info through
     * index 4 to my_attention, and a shorter list throws IndexOutOfBoundsException before any
     * request is built.
     */
    fun addRemoteUser(roleType: Int, username: String, models: List<ListPermissionModel>): Observable<Any> {
        val params = AjaxParams()
        params.put("role_type", roleType)
        params.put("request_account_name", username)
        // group_flag is 1 only for roleType 1; any other role, e.g. 3, sends 2.
        params.put("group_flag", if (roleType == 1) 1 else 2)
        params.put("my_info", models[0].value)
        params.put("my_measuring", models[1].value)
        params.put("my_topic", models[2].value)
        params.put("my_notice", models[3].value)
        params.put("my_attention", models[4].value)
        return prepareThread(userRepository.addRemoteUser(params))
    }

    /**
     * Removes the user identified by the model's serverId; the overload near the end of this
     * object takes reason strings instead.
     */
    fun deleteUser(userModel: UserModel) = prepareThread<JsonObject>(userRepository.deleteUser(userModel.serverId))

    fun editNotice(userId: String, followId: String, remark: String) = prepareThread<Any>(userRepository.editNotice(userId, followId, remark))

    fun editUser(userModel: UserModel): Observable<UserModel> {
        val params = userModelMapper.mapperToAjaxParams(userModel)
        // The first argument is true only when the model has no server id yet, e.g. serverId 0
        // passes true while serverId 42 passes false.
        return prepareThread(userRepository.editorUser(userModel.serverId == 0L, params, userModel.userType)
                .map { userModelMapper.transform(it) })
    }

    fun getBean(): Observable<JsonObject> {
        return prepareThread(userRepository.getBean())
    }

    fun getBeanName(serverId: Long): String {
        return userRepository.getBeanName(serverId)
    }

    /**
     * Pairs the given bean with the repository's models for type, so the result depends on both
     * inputs.
     */
    fun getModel(beanModel: BeanModel, type: String): List<BeanTaskModel> {
        return beanTaskMapper.transform(beanModel, userRepository.getModel(type))
    }

    fun getPermission(userId: Int): Observable<List<ListPermissionModel>> {
        return prepareThread(userRepository.getPermission(userId)
                .map { json ->
                    ArrayList<ListPermissionModel>().apply {
                        // Expects a purview_list array whose items each carry a string name and an
                        // int value; a missing key makes Gson's get return null and the chained
                        // getAs call throw inside map, which reaches subscribers as onError.
                        json.get("purview_list").getAsJsonArray().forEach { jsonItem ->
                            add(ListPermissionModel().apply {
                                jsonItem.getAsJsonObject().let {
                                    name = it.get("name").getAsString()
                                    this.value = it.get("value").getAsInt()
                                }
                            })
                        }
                    }
                })
    }

    fun getRecord(flag: Int, date: String?): Observable<JsonObject> {
        return prepareThread(userRepository.getRecord(flag, date))
    }

    fun getTask(): Observable<JsonObject> {
        return prepareThread(userRepository.getTask())
    }

    fun getUserByServerId(serverId: Long): UserModel? {
        // Reads only the local store, so a user not stored locally can give null here.
        return userModelMapper.transform(userRepository.getByServerIdFromLocal(serverId))
    }

    fun isLocalFamily(serverId: Long): Boolean {
        val userModel = getUserByServerId(serverId)
        // An unknown serverId counts as not local rather than failing.
        return if (userModel == null) false else userModel.isLocalUser
    }

    fun modifyPassword(oldPwd: String, newPwd: String): Observable<Boolean> {
        // Emits true for any non-null repository result.
        return prepareThread(userRepository.modifyPwd(oldPwd, newPwd).map { it != null })
    }

    fun qqSignUp(phone: String, password: String, openId: String, identifyCode: String, userId: Long): Observable<Any> {
        return prepareThread(userRepository.qqSignUp(phone, password, openId, identifyCode, userId))
    }

    fun registerFromUser(userModel: UserModel, password: String): Observable<UserModel> {
        val params = userModelMapper.transformToAjaxParams(userModel)
        // Encrypts the password into params before the request is built, so the sent params carry
        // the encrypted value.
        RSAUtils.encryptAjaxParams(params, password, null)
        return prepareThread(userRepository.registerRemoteUser(params).map { userModelMapper.transform(it) })
    }

    fun searchUser(content: String, time: String?): Observable<ArrayList<UserModel>> {
        return prepareThread(userRepository.searchUser(content, time).map { node ->
            ArrayList<UserModel>().apply {
                // Every item in users_ary must carry all of the keys below; a missing one fails
                // the whole search through onError.
                node.get("users_ary").getAsJsonArray().forEach { jsonItem ->
                    add(UserModel().apply {
                        jsonItem.getAsJsonObject().let {
                            serverId = it.get("user_id").getAsLong()
                            cattleCode = it.get("code").getAsString()
                            avatar = it.get("avatar").getAsString()
                            email = it.get("email").getAsString()
                            phone = it.get("phone").getAsString()
                            this.accountName = it.get("account_name").getAsString()
                            sign = it.get("sign").getAsString()
                            chatId = it.get("username_im").getAsString()
                            userCount = it.get("user_count").getAsInt()
                            topicCount = it.get("topic_count").getAsInt()
                            clubCount = it.get("club_count").getAsInt()
                            // gender is read as a byte, and contact_flag is stored in flag.
                            gender = it.get("gender").getAsByte()
                            flag = it.get("contact_flag").getAsInt()
                            createdTime = it.get("created_at").getAsString()
                        }
                    })
                }
            }
        })
    }

    fun setGoal(serverId: Long, targetWight: Float, currentWeight: Float): Observable<UserModel> {
        // Both weights go to the repository as given, and the returned JSON is mapped back into a
        // UserModel.
        return prepareThread(userRepository.setGoal(serverId, targetWight, currentWeight).map { userModelMapper.transform(it) })
    }

    fun setGoalDate(serverId: Long, date: Date): Observable<UserModel> {
        return prepareThread(userRepository.setGoalDate(serverId, date).map { userModelMapper.transform(it) })
    }

    fun shareApp(): Observable<JsonObject> {
        return prepareThread(userRepository.shareApp())
    }

    /**
     * Sends the reason type and free-text reason, and returns the raw JsonObject without mapping.
     */
    fun deleteUser(reasonType: String, otherReason: String): Observable<JsonObject> {
        return prepareThread(userRepository.deleteUser(reasonType, otherReason))
    }
}
