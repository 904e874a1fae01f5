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
import p4.o_2
import rx.Observable
import java.util.ArrayList
import java.util.Date

/**
 * As an object, one repository and one set of mappers are shared by every caller.
 */
object UserInfoCase : BizCase() {

    internal val userRepository: UserRepository = UserRepositoryImpl()
    internal val userModelMapper = UserModelMapper()
    internal val beanTaskMapper = BeanTaskMapper()

    fun addRemoteUser(roleType: Int, username: String, models: List<ListPermissionModel>): Observable<Any> {
        val params = AjaxParams()
        params.put("role_type", roleType)
        params.put("request_account_name", username)
        // Only role type 1 sends group_flag 1; every other role type, including unknown ones,
        // sends 2.
        params.put("group_flag", if (roleType == 1) 1 else 2)
        // models must hold at least five entries, read by position as info, measuring, topic,
        // notice and attention. Fewer throws IndexOutOfBoundsException, and any entries past the
        // fifth are ignored.
        params.put("my_info", models[0].value)
        params.put("my_measuring", models[1].value)
        params.put("my_topic", models[2].value)
        params.put("my_notice", models[3].value)
        params.put("my_attention", models[4].value)
        return prepareThread(userRepository.addRemoteUser(params))
    }

    fun deleteUser(userModel: UserModel) = prepareThread<o_2>(userRepository.deleteUser(userModel.serverId))

    fun editNotice(userId: String, followId: String, remark: String) = prepareThread<Any>(userRepository.editNotice(userId, followId, remark))

    fun editUser(userModel: UserModel): Observable<UserModel> {
        val params = userModelMapper.mapperToAjaxParams(userModel)
        // The first argument is true only when serverId is exactly 0L. params are taken from the
        // same model beforehand.
        return prepareThread(userRepository.editorUser(userModel.serverId == 0L, params, userModel.userType)
                .map { userModelMapper.transform(it) })
    }

    fun getBean(): Observable<o_2> {
        val bean = userRepository.getBean()
        return prepareThread(bean)
    }

    /**
     * This runs synchronously on the caller's thread, without prepareThread, unlike the
     * Observable-returning calls.
     */
    fun getBeanName(serverId: Long): String {
        return userRepository.getBeanName(serverId)
    }

    fun getModel(beanModel: BeanModel, type: String): List<BeanTaskModel> {
        return beanTaskMapper.transform(beanModel, userRepository.getModel(type))
    }

    fun getPermission(userId: Int): Observable<List<ListPermissionModel>> {
        return prepareThread(userRepository.getPermission(userId)
                .map { json ->
                    ArrayList<ListPermissionModel>().apply {
                        // Each entry in purview_list becomes one model, in the same order. An
                        // empty list yields an empty result.
                        json.p("purview_list").e().forEach { jsonItem ->
                            add(ListPermissionModel().apply {
                                jsonItem.f().let {
                                    name = it.p("name").i()
                                    this.value = it.p("value").d()
                                }
                            })
                        }
                    }
                })
    }

    fun getRecord(flag: Int, date: String?): Observable<o_2> {
        val record = userRepository.getRecord(flag, date)
        return prepareThread(record)
    }

    fun getTask(): Observable<o_2> {
        val task = userRepository.getTask()
        return prepareThread(task)
    }

    /**
     * The lookup reads only local storage and runs on the caller's thread.
     */
    fun getUserByServerId(serverId: Long): UserModel? {
        return userModelMapper.transform(userRepository.getByServerIdFromLocal(serverId))
    }

    fun isLocalFamily(serverId: Long): Boolean {
        val userModel = getUserByServerId(serverId)
        // A serverId with no local record counts as not local, so this returns false instead of
        // throwing.
        return if (userModel == null) false else userModel.isLocalUser
    }

    fun modifyPassword(oldPwd: String, newPwd: String): Observable<Boolean> {
        // A null result from the repository becomes false rather than an empty stream.
        return prepareThread(userRepository.modifyPwd(oldPwd, newPwd).map { it != null })
    }

    fun qqSignUp(phone: String, password: String, openId: String, identifyCode: String, userId: Long): Observable<Any> {
        return prepareThread(userRepository.qqSignUp(phone, password, openId, identifyCode, userId))
    }

    fun registerFromUser(userModel: UserModel, password: String): Observable<UserModel> {
        val params = userModelMapper.transformToAjaxParams(userModel)
        // The return value is discarded, so the password is applied through params itself. This
        // must run after params are built and before registerRemoteUser reads them.
        RSAUtils.encryptAjaxParams(params, password, null)
        return prepareThread(userRepository.registerRemoteUser(params).map { userModelMapper.transform(it) })
    }

    fun searchUser(content: String, type: String?): Observable<ArrayList<UserModel>> {
        return prepareThread(userRepository.searchUser(content, type).map { node ->
            ArrayList<UserModel>().apply {
                // Each entry in users_ary becomes one UserModel. An empty array yields an empty
                // list.
                node.p("users_ary").e().forEach { jsonItem ->
                    add(UserModel().apply {
                        jsonItem.f().let {
                            serverId = it.p("user_id").h()
                            cattleCode = it.p("code").i()
                            avatar = it.p("avatar").i()
                            email = it.p("email").i()
                            phone = it.p("phone").i()
                            this.accountName = it.p("account_name").i()
                            sign = it.p("sign").i()
                            chatId = it.p("username_im").i()
                            userCount = it.p("user_count").d()
                            topicCount = it.p("topic_count").d()
                            clubCount = it.p("club_count").d()
                            gender = it.p("gender").b()
                            flag = it.p("contact_flag").d()
                            createdTime = it.p("created_at").i()
                        }
                    })
                }
            }
        })
    }

    fun setGoal(serverId: Long, targetWight: Float, currentWeight: Float): Observable<UserModel> {
        return prepareThread(userRepository.setGoal(serverId, targetWight, currentWeight).map { userModelMapper.transform(it) })
    }

    fun setGoalDate(serverId: Long, date: Date): Observable<UserModel> {
        return prepareThread(userRepository.setGoalDate(serverId, date).map { userModelMapper.transform(it) })
    }

    fun shareApp(): Observable<o_2> {
        return prepareThread(userRepository.shareApp())
    }

    /**
     * This overload takes a reason, while the other deleteUser takes a UserModel and passes only
     * its serverId.
     */
    fun deleteUser(reasonType: String, otherReason: String): Observable<o_2> {
        return prepareThread(userRepository.deleteUser(reasonType, otherReason))
    }
}
