/*
 * Wraps a Retrofit interface for user endpoints covering groups, account binding, girth records,
 * contacts, friend relations and permissions. Each public method of UserStore calls the matching
 * UserStoreApi method through the inherited service. It then passes the raw ApiResult stream
 * through prepare(), which returns the payload type, or through prepareForStatus(), which returns
 * an ApiResult.Status. The request paths come from the KEY_ constants. One getUserDetail overload
 * can answer from the local user table through userDao and mapper before calling the server.
 */
package com.torravel.health.user.store

import com.torravel.health.base.ApiResult
import com.torravel.health.base.QNApi
import com.torravel.health.base.prepareThread
import com.torravel.health.domain.base.dao.DbHelper
import com.torravel.health.domain.user.User
import com.torravel.health.domain.user.dao.UserDao
import com.torravel.health.user.mapper.UserModelMapper
import com.torravel.health.user.model.GroupModel
import com.torravel.health.user.model.ManageGroupModel
import com.torravel.health.user.model.UserGirthCurDayModel
import com.torravel.health.user.model.UserGirthModel
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.result.ContactResult
import com.torravel.health.user.result.UserDetailResult
import com.torravel.health.user.result.UserPermission
import com.google.gson.Gson
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

/**
 * A singleton that parameterizes QNApi with UserStoreApi, so the inherited service has this
 * interface's type. The base class builds that service through createService.
 */
object UserStore : QNApi<UserStore.UserStoreApi>() {
    /**
     * Every path here is a KEY_ constant. FormUrlEncoded POSTs send their Field values as a form
     * body, and GETs send Query values in the URL. Retrofit omits null Field and Query values, so
     * a nullable argument that is null sends no parameter at all.
     */
    public interface UserStoreApi {
        @POST(KEY_ADD_GROUP_NAME)
        @FormUrlEncoded
        fun addGroup(@Field("name") name: String,
                     @Field("group_order") group_order: Int): Observable<ApiResult<GroupModel>>

        @POST(KEY_CHANGE_GROUP)
        @FormUrlEncoded
        fun changeGroup(@Field("user_group_id") user_group_id: Long,
                        @Field("user_id") user_id: Long): Observable<ApiResult<Any>>

        @POST(KEY_UPDATE_GROUP)
        @FormUrlEncoded
        fun updateGroup(@Field("name") name: String,
                        @Field("id") id: Long): Observable<ApiResult<Any>>

        @GET(KEY_USER_GIRTH_LIST)
        fun getUserGirthList(): Observable<ApiResult<UserGirthModel>>

        @POST(KEY_DELETE_GROUP)
        @FormUrlEncoded
        fun deleteGroup(@Field("id") id: Long): Observable<ApiResult<Any>>


        /**
         * The groups_order field takes one JSON string that holds the whole ordering, built by
         * updateView below.
         */
        @POST(KEY_UPDATE_GROUP_ORDER)
        @FormUrlEncoded
        fun updateView(@Field("groups_order") groups_order: String): Observable<ApiResult<Any>>

        //获取用户详情
        @GET(KEY_USER_DETAIL)
        fun getUserDetail(@Query("user_id") user_id: Long?,
                          @Query("code") code: String?,
                          @Query("club_id") club_id: Long?,
                          @Query("page") page: Int): Observable<ApiResult<UserDetailResult>>

        //绑定账户
        @POST(KEY_USER_ACCOUNT_BIND)
        @FormUrlEncoded
        fun BindAccount(@Field("wx_openid") wx_openid: String?,
                        @Field("wb_openid") wb_openid: String?,
                        @Field("qq_openid") qq_openid: String?,
                        @Field("phone") phone: String?): Observable<ApiResult<Any>>

        //解绑账户
        @POST(KEY_USER_ACCOUNT_UNBIND)
        @FormUrlEncoded
        fun unBindAccount(@Field("wx_openid") wx_openid: String?,
                          @Field("wb_openid") wb_openid: String?,
                          @Field("qq_openid") qq_openid: String?): Observable<ApiResult<Any>>

        /**
         * Returns the girth record for the single day given by the time query string.
         */
        @GET(KEY_USER_GIRTH_DAY)
        fun getUserGirth(@Query("time") time: String): Observable<ApiResult<UserGirthCurDayModel>>

        //保存围度
        @POST(KEY_USER_SAVE_GIRTH)
        @FormUrlEncoded
        fun saveUserGirth(@FieldMap bean: Map<String, String>): Observable<ApiResult<Any>>

        /**
         * With both arguments null the request goes out with no query parameters.
         */
        @GET(KEY_USER_CONTACTS)
        fun getContacts(@Query("last_updated_at") lastUpdated: String?,
                        @Query("user_group_flag") usergroupflag: String?): Observable<ApiResult<ContactResult>>

        @POST(KEY_USER_RELATION_CANCEL)
        @FormUrlEncoded
        fun deleteUser(@Field("follow_user_id") followUserId: Long): Observable<ApiResult<Any>>


        //添加好友
        @POST(KEY_USER_RELATION_REQUEST)
        @FormUrlEncoded
        fun requestAddFriend(@Field("my_info") lookInfo: Int,
                             @Field("measure_flag") measureFlag: Int,
                             @Field("my_attention") autoAttentionFlag: Int,
                             @Field("my_measuring") autoMeasuringFlag: Int,
                             @Field("group_flag") request_flag: Int,
                             @Field("code") code: String,
                             @Field("user_group_id") user_group_id: Long
        ): Observable<ApiResult<Any>>

        /**
         * Uses the same four permission fields as requestAddFriend, but takes request_flag as a
         * String and identifies the other user by follow_user_id instead of a code.
         */
        @POST(KEY_PURVIEW_CHANGE)
        @FormUrlEncoded
        fun setPermission(@Field("my_info") lookInfo: Int,
                          @Field("measure_flag") measureFlag: Int,
                          @Field("my_attention") autoAttentionFlag: Int,
                          @Field("my_measuring") autoMeasuringFlag: Int,
                          @Field("request_flag") request_flag: String,
                          @Field("follow_user_id") follow_user_id: Long): Observable<ApiResult<Any>>

    }

    /**
     * These are const because Retrofit annotation arguments must be compile-time constants. They
     * are relative paths resolved against the base URL of retrofit.
     */
    public const val KEY_ADD_GROUP_NAME: String = "users/add_group_name.json"
    public const val KEY_CHANGE_GROUP: String = "users/change_group.json"
    public const val KEY_DELETE_GROUP: String = "users/delete_group.json"
    public const val KEY_UPDATE_GROUP: String = "users/update_group_name.json"
    public const val KEY_UPDATE_GROUP_ORDER: String = "users/update_group_order.json"
    public const val KEY_USER_DETAIL: String = "users/user_detail.json"
    public const val KEY_USER_GIRTH_DAY: String = "girths/get_girth.json"
    public const val KEY_USER_ACCOUNT_BIND: String = "users/account_bind.json"
    public const val KEY_USER_ACCOUNT_UNBIND: String = "users/account_unbind.json"
    public const val KEY_USER_GIRTH_LIST: String = "girths/list.json"
    public const val KEY_USER_SAVE_GIRTH: String = "girths/save_girth.json"
    public const val KEY_USER_CONTACTS: String = "users/contacts.json"
    public const val KEY_USER_RELATION_CANCEL: String = "healths/user_relation_cancel.json"
    public const val KEY_USER_RELATION_REQUEST: String = "healths/user_relation_request.json"
    public const val KEY_PURVIEW_CHANGE: String = "healths/purview_change.json"

    /**
     * QNApi invokes this function to build the service from its retrofit instance.
     */
    override val createService: Function0<UserStoreApi> = { retrofit.create(UserStoreApi::class.java) }

    /**
     * Lazy, so no DAO session is taken from DbHelper until the first local lookup. Only
     * getUserDetail with useLocal set reads it.
     */
    val userDao by lazy { DbHelper.getDaoSession().userDao }
    /**
     * Converts a database User entity into a UserModel for the local-cache path of getUserDetail.
     */
    val mapper = UserModelMapper()

    fun BindAccount(wx_openId: String?,
                    wb_openId: String?,
                    qq_openId: String?,
                    phone: String?): Observable<ApiResult.Status> {
        // The response body type is Any, so callers get only an ApiResult.Status from
        // prepareForStatus rather than a payload.
        return service.BindAccount(wx_openId, wb_openId, qq_openId, phone).prepareForStatus()
    }

    fun UnBindAccount(wx_openId: String?,
                      wb_openId: String?,
                      qq_openId: String?): Observable<ApiResult.Status> {
        return service.unBindAccount(wx_openId, wb_openId, qq_openId).prepareForStatus()
    }

    fun addGroup(name: String,
                 group_order: Int): Observable<GroupModel> {
        // prepare() turns the ApiResult<GroupModel> stream into a stream of the created GroupModel
        // itself.
        return service.addGroup(name, group_order).prepare()
    }

    fun changeGroup(user_group_id: Long, user_id: Long): Observable<ApiResult.Status> {
        return service.changeGroup(user_group_id, user_id).prepareForStatus()
    }

    fun deleteGroup(id: Long): Observable<ApiResult.Status> {
        return service.deleteGroup(id).prepareForStatus()
    }

    fun deleteUser(followUserId: Long): Observable<ApiResult.Status> {
        return service.deleteUser(followUserId).prepareForStatus()
    }

    /**
     * usergroupflag defaults to null, so by default only last_updated_at is sent, and only when
     * last is not null.
     */
    fun getContacts(last: String?, usergroupflag: String? = null): Observable<ContactResult> {
        return service.getContacts(last, usergroupflag).prepare()
    }

    fun getUserDetail(userId: Long?,
                      code: String?,
                      clubId: Long? = null,
                      page: Int = 1
    ): Observable<UserDetailResult> {
        // Returns the server's UserDetailResult unchanged. clubId defaults to null, so club_id is
        // omitted, and page defaults to 1.
        return service.getUserDetail(userId, code, clubId, page).prepare()
    }

    /**
     * 获取用户某天围度
     */
    fun getUserGirth(time: String): Observable<UserGirthCurDayModel> {
        return service.getUserGirth(time).prepare()
    }

    /**
     *获取用户围度列表
     */
    fun getUserGirthList(): Observable<UserGirthModel> {
        return service.getUserGirthList().prepare()
    }

    /**
     * 添加好友
     */

    fun requestAddFriend(cattleCode: String, user_group_id: Long, userPermission: UserPermission): Observable<ApiResult.Status> {
        // Maps the permission fields to form fields: lookInfoFlag to my_info, measureFlag to
        // measure_flag, autoPublishMd to my_attention and lookMeasureData to my_measuring.
        // group_flag is always sent as 2 from here.
        return service.requestAddFriend(userPermission.lookInfoFlag,
                userPermission.measureFlag,
                userPermission.autoPublishMd,
                userPermission.lookMeasureData,
                2,
                cattleCode, user_group_id).prepareForStatus()
    }


    /**
     * Each map entry becomes its own form field through FieldMap, so the keys must be the server's
     * field names.
     */
    fun saveUserGirth(map: Map<String, String>): Observable<ApiResult.Status> {
        return service.saveUserGirth(map).prepareForStatus()
    }

    fun setPermission(userPermission: UserPermission, requestFlag: String, follow_user_id: Long): Observable<ApiResult.Status> {
        // The permission mapping matches requestAddFriend. requestFlag and follow_user_id are
        // passed through as given.
        return service.setPermission(userPermission.lookInfoFlag,
                userPermission.measureFlag,
                userPermission.autoPublishMd,
                userPermission.lookMeasureData,
                requestFlag,
                follow_user_id).prepareForStatus()
    }


    fun updateGroup(name: String, id: Long): Observable<ApiResult.Status> {
        return service.updateGroup(name, id).prepareForStatus()
    }

    fun updateView(models: List<ManageGroupModel>, newModels: List<ManageGroupModel>): Observable<ApiResult.Status> {
        // Builds the order from each group's position in newModels. For example, newModels
        // [A(serverId 7), B(serverId 3)] becomes
        // [{"user_group_id":7,"group_order":0},{"user_group_id":3,"group_order":1}]. An empty list
        // sends "[]".
        var data = ArrayList<Map<String, Any>>(newModels.size)
        for (i in newModels.indices) {
            var dic = HashMap<String, Any>()
            dic.put("user_group_id", newModels[i].serverId)
            dic.put("group_order", i)
            data.add(dic)
        }
        // Gson serializes the list of maps as a JSON array of objects. Key order inside each
        // object follows HashMap iteration and is not fixed.
        var groupsOrder = Gson().toJson(data)
        return service.updateView(groupsOrder).prepareForStatus()
    }

    // With useLocal set, a user cached in the database is returned before asking the server.
    fun getUserDetail(
            userId: Long?,
            code: String?,
            useLocal: Boolean = false
    ): Observable<UserModel> {
        // userId wins over code when both are given. If both are null, no local lookup happens
        // even with useLocal set.
        var user: User? = null
        if (useLocal) {
            if (userId != null) {
                user = userDao.load(userId)
            } else if (code != null) {
                // greenDAO's unique() returns null when no row matches and throws a DaoException
                // when more than one row has this code.
                user = userDao.queryBuilder()
                        .where(UserDao.Properties.Code.eq(code))
                        .build().unique()
            }

            // A cache miss falls through to the server request below.
            if (user != null) {
                return Observable.just(mapper.transform(user!!))
            }
        }
        // Always asks for page 1 with no club, then converts the UserDetailResult with
        // toUserModel. This method does not write the fetched user into userDao.
        val observable = service
                .getUserDetail(userId, code, null, 1)
                .prepare().map { it.toUserModel() }
        return observable
    }
}
