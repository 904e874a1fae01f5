/*
 * Declares the Retrofit endpoints for topics and their replies. Each returns an RxJava 1
 * Observable of ApiResult, and Retrofit runs the request only when that Observable is subscribed.
 * Writes are form-encoded POSTs whose @Field values go into the body. Reads are GETs with query
 * parameters. Listings arrive as TopicListResult and like lists as the nested
 * PraiseUserListResult.
 */
package com.torravel.health.airhealth.store

import com.google.gson.annotations.SerializedName
import com.torravel.health.airhealth.model.PraiseUser
import com.torravel.health.airhealth.model.ReplyModel
import com.torravel.health.airhealth.model.TopicModel
import com.torravel.health.base.ApiResult

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

interface TopicService {

    /**
     * requestFlag is sent as given under request_flag; neither value is nullable, so both always
     * appear in the body.
     */
    @FormUrlEncoded
    @POST("healths/topic_collect.json")
    fun collectTopic(@Field("topic_id") topicId: Long, @Field("request_flag") requestFlag: Int): Observable<ApiResult<Any>>

    /**
     * Both ids are non-null, so every call names the topic and the reply together.
     */
    @FormUrlEncoded
    @POST("topic_res/del.json")
    fun deleteReply(@Field("topic_id") topicId: Long, @Field("re_id") reId: Long): Observable<ApiResult<Any>>

    @FormUrlEncoded
    @POST("healths/topic_del.json")
    fun deleteTopic(@Field("topic_id") topicId: Long): Observable<ApiResult<Any>>

    @FormUrlEncoded
    @POST("healths/topic_like.json")
    fun likeTopic(@Field("topic_id") topicId: Long, @Field("request_flag") requestFlag: Int): Observable<ApiResult<Any>>

    /**
     * A plain GET, so there is no form body; all three query values are non-null and always appear
     * in the URL.
     */
    @GET("topics/detail.json")
    fun fetchTopicDetail(
            @Query("topic_id") topicId: Long,
            @Query("detail_show_flag") detailShowFlag: Int,
            @Query("page") page: Int
    ): Observable<ApiResult<TopicModel>>

    /**
     * ApiResult unwraps to PraiseUserListResult, whose list Gson fills from like_list.
     */
    @GET("topics/like_list.json")
    fun fetchLikeList(@Query("topic_id") topicId: Long, @Query("like_id") likeId: Long): Observable<ApiResult<PraiseUserListResult>>

    /**
     * Every parameter is nullable, and Retrofit leaves a null query value out of the URL. A caller
     * passes null for any filter it doesn't use, so an all-null call requests the list with no
     * filters.
     */
    @GET("topics/list.json")
    fun listTopics(
            @Query("topic_class") topicClass: String?, //分类
            @Query("club_id") clubId: Long?,
            @Query("view_id") viewId: Long?,
            @Query("keyword") keyword: String?,
            @Query("club_tag") clubTag: String?,
            @Query("last_update_time") lastUpdateTime: String?
    ): Observable<ApiResult<TopicListResult>>

    /**
     * Only topic_id is required; Retrofit omits null fields from the form body. For example,
     * manageTopic(5, 1, null, null, null) sends just topic_id=5 and top_flag=1.
     */
    @FormUrlEncoded
    @POST("topics/topic_manage.json")
    fun manageTopic(
            @Field("topic_id") topicId: Long,
            @Field("top_flag") topFlag: Int?,
            @Field("hot_flag") hotFlag: Int?,
            @Field("essence_flag") essenceFlag: Int?,
            @Field("recommend_flag") recommendFlag: Int?
    ): Observable<ApiResult<Any>>

    /**
     * topicId and userId are always sent; content, imgList, reId, reIdSecond and topicTo are left
     * out whenever they are null.
     */
    @FormUrlEncoded
    @POST("healths/re_topic_save.json")
    fun saveReply(
            @Field("topic_id") topicId: Long,
            @Field("content") content: String?,
            @Field("user_id") userId: Long,
            @Field("img_list") imgList: String?,
            @Field("re_id") reId: Long?,
            @Field("re_id_second") reIdSecond: Long?,
            @Field("topic_to") topicTo: Long?
    ): Observable<ApiResult<ReplyModel>>

    /**
     * Every field is nullable and null ones are omitted, so the body holds only the values the
     * caller supplies.
     */
    @FormUrlEncoded
    @POST("healths/topic_save.json")
    fun saveTopic(
            @Field("club_id") clubId: Long?,
            @Field("account_name") accountName: String?,
            @Field("content") content: String?, @Field("img_list") imgList: String?,
            @Field("user_list") userList: String?,
            @Field("associate_id") associateId: Long?,
            @Field("topic_type") topicType: Int?
    ): Observable<ApiResult<TopicModel>>

    @FormUrlEncoded
    @POST("topics/report.json")
    fun reportTopic(@Field("topic_id") topicId: Long): Observable<ApiResult<Any>>

    /**
     * Nested in the interface, so callers name it TopicService.PraiseUserListResult.
     */
    data class PraiseUserListResult(
            @SerializedName("like_list") val list: List<PraiseUser>
    )
}
