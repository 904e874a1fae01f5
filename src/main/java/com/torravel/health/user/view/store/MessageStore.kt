/*
 * Wraps the message and notice endpoints in a Retrofit service and keeps a local notice table
 * through a lazily opened DAO. Each public method forwards its arguments to the matching
 * UserStoreApi call and passes the result through the inherited prepare or prepareForStatus
 * helper. The URL constants are compile-time values, so the interface annotations can refer to
 * them. putNoticeToDataBase is the only member that touches the database; every other member only
 * issues a network request.
 */
package com.torravel.health.user.view.store

import com.torravel.health.base.ApiResult
import com.torravel.health.base.QNApi
import com.torravel.health.domain.base.dao.DbHelper
import com.torravel.health.domain.system.Notice
import com.torravel.health.domain.system.dao.NoticeDao
import com.torravel.health.user.presentation.impl.NewMsgData
import com.torravel.health.user.presentation.impl.NoticeListResult
import com.torravel.health.user.result.UserDetailResult
import com.google.gson.JsonObject
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import rx.Observable

object MessageStore : QNApi<MessageStore.UserStoreApi>() {
    /**
     * Creates the Retrofit implementation of UserStoreApi from the inherited retrofit instance.
     */
    override val createService: () -> UserStoreApi = { retrofit.create(UserStoreApi::class.java) }

    /**
     * The DAO session is opened on first use, which is the first putNoticeToDataBase call, not
     * when the object loads.
     */
    val noticeDao: NoticeDao by lazy { DbHelper.getDaoSession().getNoticeDao() }

    const val MESSAGE_TYPE_OTHERS = "others"//其它消息
    const val MESSAGE_TYPE_USERS = "users"//用户消息
    const val MESSAGE_TYPE_CLUB_TOPICS = "club_topics"//俱乐部评论

     //记录消息
    const val SP_LAST_MESSAGE_ID = "sp_last_message_id"

    const val URL_CHECK_NEW_MESSAGE = "message_notices/check_new_message.json"//检查是否有新消息
    const val URL_REQUEST_CHECK = "healths/user_request_check.json"//接受或拒绝分享请求
    const val URL_GET_MESSAGE_LIST = "message_notices/list.json"//获取消息列表
    const val URL_LOOK_NOTICE_DETAIL = "message_notices/detail.json"//查看消息
    const val URL_SET_ALL_HAVE_READ = "message_notices/set_have_read.json"//设置全部已读
    const val URL_DELETE_MESSAGE = "message_notices/multiple_delete.json"//删除所有消息


    /**
     * Fills the form from the user's detail and permissions: my_notice is always sent as 0,
     * my_attention carries autoPublishMd, and operate_type is "upgrade_family_request" only when
     * isUpgrade is true, otherwise empty.
     */
    fun userRequestCheck(operate_id: Long, request_flag: Int, isUpgrade: Boolean, userDetailResult: UserDetailResult): Observable<ApiResult.Status> {
        return service.userRequestCheck(
                operate_id,
                request_flag,
                userDetailResult.userId,
                userDetailResult.userPermission.lookInfoFlag,
                userDetailResult.userPermission.lookMeasureData,
                userDetailResult.userPermission.showMdTopic,
                0,
                userDetailResult.userPermission.autoPublishMd,
                if (isUpgrade) "upgrade_family_request" else "",
                userDetailResult.userPermission.measureFlag,
                userDetailResult.userRemark,
                userDetailResult.groupId
        ).prepareForStatus()
    }


    fun lookNoticeDetailForUser(messageId: Long): Observable<UserDetailResult> {
        return service.lookNoticeDetailForUser(messageId).prepare()
    }


    fun getMessageList(hostName: String, lastId: Long): Observable<NoticeListResult> {
        // A lastId of 0 becomes null, and Retrofit leaves a null @Query out, so no last_id is
        // sent; any other value, for example 57, is sent as last_id=57.
        return service.getMessageList(hostName, if (lastId == 0L) null else lastId).prepare()
    }


    fun checkNewMessage(lastId: Long): Observable<NewMsgData> {
        return service.checkNewMessage(lastId).prepare()
    }


    /**
     * Skips the insert when a row with the same server id already exists, so storing the same
     * notice twice keeps a single row.
     */
    fun putNoticeToDataBase(notice: Notice) {
        val noticeCount = noticeDao.queryBuilder()
                .where(NoticeDao.Properties.ServerId.eq(notice.getServerId()))
                .buildCount().count()
        if (noticeCount > 0) {
            return
        }
        noticeDao.insert(notice)
    }


    fun setAllMsgRead(idsStr: String?): Observable<JsonObject> {
        return service.setAllMsgRead(idsStr).prepare()
    }


    /**
     * The ids string is sent unchanged, and the reply is reduced to a status.
     */
    fun deleteMsg(ids: String): Observable<ApiResult.Status> {
        return service.deleteMsg(ids).prepareForStatus()
    }

    interface UserStoreApi {

        /**
         * Form-encoded POST whose twelve fields come from userRequestCheck above; operate_type
         * defaults to empty when no upgrade is requested.
         */
        @POST(URL_REQUEST_CHECK)
        @FormUrlEncoded
        fun userRequestCheck(@Field("id") operate_id: Long,
                             @Field("request_flag") request_flag: Int,
                             @Field("user_id") user_id: Long,
                             @Field("my_info") my_info: Int,
                             @Field("my_measuring") my_measuring: Int,
                             @Field("my_topic") my_topic: Int,
                             @Field("my_notice") my_notice: Int,
                             @Field("my_attention") my_attention: Int,
                             @Field("operate_type") operate_type: String = "", //有值表示升级为家庭成员
                             @Field("measure_flag") measure_flag: Int,
                             @Field("remark") remark: String,
                             @Field("user_group_id") user_group_id: Long): Observable<ApiResult<Any>>


        @GET(URL_LOOK_NOTICE_DETAIL)
        fun lookNoticeDetailForUser(@Query("id") messageId: Long): Observable<ApiResult<UserDetailResult>>

        @GET(URL_GET_MESSAGE_LIST)
        fun getMessageList(@Query("host_name") hostName: String, @Query("last_id") lastId: Long?): Observable<ApiResult<NoticeListResult>>

        @GET(URL_CHECK_NEW_MESSAGE)
        fun checkNewMessage(@Query("last_id") lastid: Long): Observable<ApiResult<NewMsgData>>

        @POST(URL_SET_ALL_HAVE_READ)
        @FormUrlEncoded
        fun setAllMsgRead(@Field("ids") ids: String?): Observable<ApiResult<JsonObject>>

        /**
         * Sent as a PUT with a form-encoded body rather than the more usual POST.
         */
        @FormUrlEncoded
        @PUT(URL_DELETE_MESSAGE)
        fun deleteMsg(@Field("ids") ids: String): Observable<ApiResult<Any>>
    }

}
