/*
 * Keeps measurement records in step between a local DAO table and a REST service called through
 * Retrofit and RxJava. Reads are plain queries on measuredDataDao, mostly filtered by user and
 * ordered by Date. Rows whose ServerId is 0 are the ones the server does not know yet. Uploading
 * sends the records as one JSON field, writes the returned server ids back into the table, then
 * chains into synMeasuredData. That sync stores the new sync times through SynDataAction, inserts
 * unseen server rows, removes rows the server lists as deleted and records the invalid-data count.
 */
package com.torravel.health.measure.store

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.torravel.health.base.ApiResult
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.QNApi
import com.torravel.health.base.prepareThread
import com.torravel.health.domain.base.dao.DbHelper
import com.torravel.health.domain.base.http.Api
import com.torravel.health.domain.measure.MeasuredData
import com.torravel.health.domain.measure.dao.MeasuredDataDao
import com.torravel.health.domain.measure.dao.MeasuredDataListResult
import com.torravel.health.domain.measure.dao.UploadMeasureDataResult
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.toDate
import com.torravel.health.measure.bizcase.GetMeasureDataCase
import com.torravel.health.measure.mapper.MeasuredDataModelMapper
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.service.MeasureDataSyncHelper
import com.torravel.health.user.model.QQInfoModel
import java.util.Date
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import rx.Observable
import rx.functions.Action1

/**
 * 测量记录类
 */
object MeasuredDataStore : QNApi<MeasuredDataStore.MeasuredDataService>() {

    /**
     * Responses are parsed with dates in the "yyyy-MM-dd HH:mm:ss" pattern. Being lazy, the client
     * and base URL are read on first use only.
     */
    override val retrofit: Retrofit by lazy {
        Retrofit.Builder().client(QNApi.okHttpClient).baseUrl(Api.baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
    }

    /**
     * Each call of this lambda makes a new proxy from retrofit.
     */
    override val createService: () -> MeasuredDataService = {
        retrofit.create(MeasuredDataService::class.java)
    }

    /**
     * Read from DbHelper's session on every access rather than cached, so it always uses the
     * session DbHelper holds at that moment.
     */
    val measuredDataDao: MeasuredDataDao
        get() = DbHelper.getDaoSession().measuredDataDao

    val modelMapper = MeasuredDataModelMapper()

    /**
     * Only rows whose ServerId equals 0 count as offline here. Built on the DAO of the open
     * database, as measuredDataDao is.
     */
    private val offlineDataQuery
        get() = measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.ServerId.eq(0)).build()

    /**
     * Counts rows whose ServerId equals 0.
     */
    private val offlineDataCountQuery
        get() = measuredDataDao.queryBuilder().
                where(MeasuredDataDao.Properties.ServerId.eq(0)).
                buildCount()


    /**
     * Asks the server for userId's history since the stored sync times, fills in birthdays, then
     * saves everything through SynDataAction before prepareThread applies. On a first sync both
     * times are null.
     */
    fun synMeasuredData(userId: Long): Observable<MeasuredDataListResult> {

        val syncParams = getSynParams(userId)

        // first is the last sync time and second the previous time; the service takes previousTime
        // before lastSynTime, so the order matters.
        val lastSynTime = syncParams.first
        val previousTime = syncParams.second


        return service.synMeasuredData(userId, previousTime, lastSynTime)
                .map { it.data!! }//解析result
                .doOnNext {
                    // 解析完数据后，格式化生日字段
                    (it.lastList + it.previousList).forEach {
                        // Done for both lists before SynDataAction runs, so inserted rows already
                        // carry a Date birthday.
                        it.birthday = it.birthdayString.toDate
                    }
                }
                .doOnNext(SynDataAction(userId))//保存数据
                .prepareThread()
    }


    /**
     * Posts mdList as one JSON body and stores the returned server ids. The observable then
     * switches to synMeasuredData, so subscribers receive the sync result, not the upload result.
     */
    fun uploadMeasuredData(userId: Long,mdList:List<MeasuredDataModel>): Observable<MeasuredDataListResult> {

        val measurementMaps = mdList.map {
            modelMapper.measuredDataToMap(it)
        }

        val body  = mapOf("measurements" to measurementMaps)

        // Dates in the upload body use "yyyy-MM-dd", not the longer pattern the retrofit converter
        // uses to parse responses.
        val json = GsonBuilder().setDateFormat("yyyy-MM-dd").create().toJson(body)


        val entityList = mdList.map {
            modelMapper.modelToEntity(it)
        }

        // Supplies token, overTime and openId from GetMeasureDataCase.spHelper as the upload's
        // extra form fields.
        val qqInfoModel = QQInfoModel(GetMeasureDataCase.spHelper)

        return service
                .uploadMeasuredData(json,qqInfoModel.token,qqInfoModel.overTime,qqInfoModel.openId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .map { it.data!! }
                .doOnNext{

                    // With status 40302 nothing is written locally, but the sync in flatMap still
                    // runs.
                    if ( it.status != 40302 ){

                        // Entry i of the response list is paired with entry i of mdList.
                        entityList.forEachIndexed { i, measuredData ->
                            measuredData.serverId = it.measurementArray.list[i].serverId
                        }

                        //更新数据的serverId
                        if(entityList[0].id==0L) {//数据不存在
                            // The first entity decides for the whole batch: id 0 means the rows
                            // are new and are inserted. Otherwise they are updated, unless the
                            // first returned serverId is 0, in which case nothing is written.
                            LogUtils.log("hdr", "插入数据", entityList.map { "${it.id} ${it.serverId} ${it.weight}" })
                            measuredDataDao.insertInTx(entityList)//插入数据
                        }else if(entityList[0].serverId == 0L){//不更新serverId等于0的数据
                            LogUtils.log("hdr", "serverId 等于 0 不更新", entityList.map { "${it.id} ${it.serverId} ${it.weight}" });

                        }else{
                            LogUtils.log("hdr","更新数据的serverId",entityList.map { "${it.id} ${it.serverId} ${it.weight}" })
                            // Updates match existing rows by their local id, so every row keeps
                            // its id and gains its server id.
                            measuredDataDao.updateInTx(entityList);//更新数据
                        }

                    }
                }
                .flatMap { synMeasuredData(userId) }
    }

    /**
     * Inserts a server record only when no row with the same userId and serverId exists. For
     * example, if serverId 42 arrives in both previousList and lastList, only the first call
     * inserts it.
     */
    private fun refreshMeasuredData(result: MeasuredData) {
        if (measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.UserId.eq(result.userId),
                MeasuredDataDao.Properties.ServerId.eq(result.serverId)).
                buildCount().count()>0){
            return
        }
        measuredDataDao.insert(result)
    }

    /**
     * Stores and syncs a single record with flag false.
     */
    fun uploadMeasuredData(context: Context, md: MeasuredDataModel){
        uploadMeasuredData(context, md.userId, listOf(md), false)
    }

    /**
     * Writes the records locally with insertOrReplace first, then starts MeasureDataSyncHelper for
     * userId in the subscriber, so the network work happens only after the rows exist.
     */
    fun uploadMeasuredData(context: Context,userId: Long,mdList:List<MeasuredDataModel>,flag:Boolean){
        Observable.create<Long>{
            val entityList = mdList.map {
                modelMapper.modelToEntity(it)
            }
            measuredDataDao.insertOrReplaceInTx(entityList)
            it.onNext(userId)
            it.onCompleted()
        }.prepareThread().subscribe(object :DefaultSubscriber<Long>(){
            override fun onNext(id: Long){
                MeasureDataSyncHelper.startSyn(id)}})
    }

    /**
     * 获取数据库中最后一次有效测量数据
     */
    fun getLastValidMeasureData(userId: Long): MeasuredData? {
        // A row is valid if its Bodyfat is between 5 and 75 and its Water is above 0. Returns the
        // newest such row by Date, or null.
        return measuredDataDao.
                queryBuilder().
                where(MeasuredDataDao.Properties.UserId.eq(userId),
                    MeasuredDataDao.Properties.Bodyfat.between(5, 75),
                    MeasuredDataDao.Properties.Water.gt(0)).
                orderDesc(MeasuredDataDao.Properties.Date).
                limit(1).
                unique()
    }


    /**
     * 获取数据库中最后一次有效测量数据
     */
    fun getLastTrueValidMeasureData(userId: Long): MeasuredData? {
        // Adds positive ResistanceTrueValue and Resistance500TrueValue to the validity test used
        // by getLastValidMeasureData.
        return measuredDataDao.
                queryBuilder().
                where(MeasuredDataDao.Properties.UserId.eq(userId),
                        MeasuredDataDao.Properties.Bodyfat.between(5, 75),
                        MeasuredDataDao.Properties.Water.gt(0),
                        MeasuredDataDao.Properties.Bodyfat.between(5, 75),
                        MeasuredDataDao.Properties.ResistanceTrueValue.gt(0),
                        MeasuredDataDao.Properties.Bodyfat.between(5, 75),
                        MeasuredDataDao.Properties.Resistance500TrueValue.gt(0)   ).
                orderDesc(MeasuredDataDao.Properties.Date).
                limit(1).
                unique()
    }

    /**
     * 获取数据库中未上传的测量数据
     */
    fun getNotUploadMeasureData(userId: Long): MeasuredData? {
        // Returns the newest of the user's rows with ServerId 0, or null when there are none.
        val notUploadMeasureDataList = measuredDataDao.
                queryBuilder().
                where(MeasuredDataDao.Properties.UserId.eq(userId),MeasuredDataDao.Properties.ServerId.eq(0)).
                orderDesc(MeasuredDataDao.Properties.Date).
                list()

        notUploadMeasureDataList?.let {
            if (it != null && it!!.size > 0)
                return it[0]
        }
        return null
    }

    //删除测量记录
    fun deleteMeasuredData(list: List<MeasuredDataModel>): Observable<ApiResult<Any>> {

        //取出有serverId的数据：即数据库以及服务器上都有数据
        val deleteMeasuredList = list.filter {
            // Records with serverId 0 exist only locally, so they are left out of the server call
            // but still deleted locally below.
            it.serverId != 0L
        }

        val serverIdIn = deleteMeasuredList.map { it.serverId }

        //调用接口删除线上数据
        return service.deleteMeasuredDataList(serverIdIn.joinToString(",")).doOnNext{
            // Runs only after the server call emits, and removes every record in list by local id.
            // If the request fails, no local row is deleted.
            val idList = list.map {
                it.id
            }
            //从本地数据库删除
            measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.Id.`in`(idList)).buildDelete().executeDeleteWithoutDetachingEntities()

        }.prepareThread()
    }

    //删除网络测量记录
    fun deleteMeasuredDataByServerId(serverId: Long,id:Long): Observable<ApiResult<Any>> {

        //删除网络数据接口
        return service.deleteMeasuredDataList(serverId.toString()).doOnNext{
            //从本地数据库删除
            measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.Id.`in`(id)).buildDelete().executeDeleteWithoutDetachingEntities()
        }.prepareThread()
    }

    /**
     * 获取所有本地离线数据
     */
    fun allOfflineMeasuredData(): List<MeasuredDataModel> {
        // Covers all users, since offlineDataQuery has no userId filter.
        return offlineDataQuery.list().map {
            modelMapper.transform(it)!!
        }

    }

    /**
     * 获取未上传的数据的个数
     */
    fun getAllOfflineMeasuredDataCount(): Long {
        // Counts the ServerId-0 rows of all users.
        return offlineDataCountQuery.count()
    }

    fun judgeUserHaveMeasuredData(userId:Long):Boolean
    {
        val measuredDataList = measuredDataDao.
                queryBuilder().
                where(MeasuredDataDao.Properties.UserId.eq(userId)).build().
                list()

        return measuredDataList.size>0

    }

    fun getSynParams(userId: Long): Pair<String?,String?> {

        var lastSynTime = SpHelper.getInstance().getString("key_sp_last_syn_time_$userId", "", true)
        var previousTime = SpHelper.getInstance().getString("key_sp_previous_time_$userId", "", true)

        return Pair(if (StringUtils.isEmpty(lastSynTime)) null else lastSynTime,if (StringUtils.isEmpty(previousTime)) null else previousTime)
    }

    /**
     * 保存同步参数
     */
    fun saveSynParams(userId: Long,lastSynTime: String, previousTime: String?, previousFlag: Boolean) {
        // previousTime is written only when non-empty, so an empty value keeps the previously
        // saved one, while lastSynTime is always overwritten.
        SpHelper.getInstance().persistentEditor.apply {
            // 保存上次同步记录到本地
            putString("key_sp_last_syn_time_$userId", lastSynTime)
            if (StringUtils.isNotEmpty(previousTime)){
                putString("key_sp_previous_time_$userId", previousTime)
            }
        }.apply()
    }

    fun getAllMeasuredDataWithUserId(userId: Long):List<MeasuredData>{
        return measuredDataDao.
                queryBuilder().
                where(MeasuredDataDao.Properties.UserId.eq(userId)).
                orderDesc(MeasuredDataDao.Properties.Date).list()
    }

    /**
     * The two newest rows by Date, or fewer if the user has fewer.
     */
    fun lastTwoMeasuredData(userId:Long):List<MeasuredData>{
        return measuredDataDao.
                queryBuilder().
                where(MeasuredDataDao.Properties.UserId.eq(userId)).
                orderDesc(MeasuredDataDao.Properties.Date).
                limit(2).
                build().
                list()
    }

    fun lastMeasuredData(userId:Long):MeasuredDataModel?{
        val measuredData = measuredDataDao.
                queryBuilder().
                where(MeasuredDataDao.Properties.UserId.eq(userId)).
                orderDesc(MeasuredDataDao.Properties.Date).
                limit(1).
                unique()
        return measuredData?.let {
            modelMapper.transform(it)
        }
    }

    /**
     * The earliest row by Date, or null.
     */
    fun oldestMeasuredData(userId:Long):MeasuredData?{
        return measuredDataDao.
                queryBuilder().
                where(MeasuredDataDao.Properties.UserId.eq(userId)).orderAsc(MeasuredDataDao.Properties.Date).
                limit(1).
                build().
                unique()
    }

    /**
     * Matches the exact Date value. The query runs when this method is called, on the caller's
     * thread, not on subscription.
     */
    fun getDataByDate(date: Date):Observable<MeasuredDataModel>{
        return Observable.just<MeasuredDataModel>(modelMapper.transform(measuredDataDao.
                queryBuilder().
                where(MeasuredDataDao.Properties.Date.eq(date))
                .limit(1)
                .unique()))
    }

    /**
     * Looks for a local row first. The server is asked only when no row has this serverId, and
     * only that path gets prepareThread.
     */
    fun getDataByServerId(serverId:Long):Observable<MeasuredDataModel?>{
        val measuredData = measuredDataDao.queryBuilder().where(MeasuredDataDao.Properties.ServerId.eq(serverId)).limit(1).unique()
        return measuredData?.let {
            Observable.just(modelMapper.transform(it) as MeasuredDataModel?)
        } ?: service.getSingleData(serverId).map {
            it.data!!.data.apply {
                       birthday = birthdayString.toDate
                   }.let {
                modelMapper.transform(it)
            }
        }.prepareThread()
    }

    /**
     * Keeps this order: sync times are saved, then previousList and lastList are inserted through
     * refreshMeasuredData, then rows in deleteArray are removed, and finally invalidDataNum is
     * stored in the config preferences.
     */
    private class SynDataAction(val userId: Long):Action1<MeasuredDataListResult>{
        override fun call(t: MeasuredDataListResult) {
            saveSynParams(userId, t.lastSynTime, t.previousTime, t.previousFlag == 0)

            t.previousList.forEach { refreshMeasuredData(it) }
            t.lastList.forEach { refreshMeasuredData(it) }

            // 删掉删了的同步数据
            if (t.deleteArray.isNotEmpty()) {
                // The match is on ServerId alone, with no userId filter.
                measuredDataDao.queryBuilder()
                        .where(MeasuredDataDao.Properties.ServerId.`in`(t.deleteArray))
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities()
            }
            SpHelper.getInstance().configEditor.run {
                putInt("key_wifi_scale_invalid_data_num$userId", t.invalidDataNum)
                apply()
            }
        }

    }




    /**
     * interface for retrofit
     */
    interface MeasuredDataService {

         @PUT("measurements/single.json")
         @FormUrlEncoded
         fun getSingleData(@Field("measurement_id")serverId:Long):Observable<ApiResult<SingleDataResult>>

         data class SingleDataResult(@SerializedName(value = "measurements") val data:MeasuredData){
         }

         /**
          * Both time parameters are left out of the request when null, which is the first-sync
          * case.
          */
         @GET("measurements/get_histories.json")
         fun synMeasuredData(@Query(value = "user_id") userId: Long, @Query(value = "previous_created_at") previousCreatedAt: String?, @Query(value = "last_at") lastAt: String?): Observable<ApiResult<MeasuredDataListResult>>

         /**
          * The credential fields default to null, and the upload in this object passes all three.
          */
         @POST("measurements/synchronize.json")
         @FormUrlEncoded
         fun uploadMeasuredData(@Field("json") json:String,@Field("access_token")token:String? = null
                                ,@Field("oauth_consumer_key")oauthKey:String?=null,
                                @Field("openid") openId:String? = null
         ): Observable<ApiResult<UploadMeasureDataResult>>

         /**
          * ids is a comma-joined list of server ids, for example "12,15".
          */
         @PUT("measurements/delete_histories.json")
         @FormUrlEncoded
         fun deleteMeasuredDataList(@Field("ids") ids:String): Observable<ApiResult<Any>>

     }
}//end of object class MeasuredDataStore
