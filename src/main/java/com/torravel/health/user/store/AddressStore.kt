/*
 * Wraps a Retrofit service for the address and account-migration endpoints and exposes each call
 * as an RxJava 1 Observable. Address methods pass model fields straight into form-encoded requests
 * and reduce replies to a status or a list. Migration work has two steps. fetchMigrationData loads
 * popup data, saves it as JSON in shared preferences and announces it with a local broadcast.
 * fetchLocalTargetUserType then takes popups and picks a dialog code from the master user's phone
 * binding, a sign parameter in a popup link, the first local measurement record and the server's
 * migrate status.
 */
package com.torravel.health.user.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.torravel.health.base.ApiResult
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.QNApi
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.main.presentation.impl.MainPresenterImpl
import com.torravel.health.measure.store.MeasuredDataStore
import com.torravel.health.user.model.AddressModel
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.MigrateStatusResponse
import com.torravel.health.user.model.MigrationData
import com.torravel.health.user.model.RegisterResult
import com.torravel.health.user.model.StopRegisterException
import com.torravel.health.user.model.SyncToQNPlusResponse
import com.torravel.health.user.model.UserModel

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import rx.Observable

/**
 * 地址管理
 */
object AddressStore : QNApi<AddressStore.AddressService>() {

    /**
     * Builds the AddressService implementation from the inherited retrofit instance, and every
     * endpoint call below goes through it.
     */
    override val createService: () -> AddressService = {
        retrofit.create(AddressService::class.java)
    }

    /**
     * Reply body of the address list call, where only the address_ary array is read and
     * getAddressList unwraps it.
     */
    data class AddressListResult(
            @SerializedName("address_ary")
            val address_ary: List<AddressModel>
    )

    interface AddressService {
        //所有地址列表
        @GET("/api/v5/address/address_list.json")
        fun getAddressList(): Observable<ApiResult<AddressListResult>>

        //保存地址
        @FormUrlEncoded
        @POST("/api/v5/address/save_address.json")
        fun saveAddress(
                @Field("address_id") addressId: Long?,
                @Field("contact_name") contactName: String?,
                @Field("contact_phone") contactPhone: String?,
                @Field("province") province: String?,
                @Field("city") city: String?,
                @Field("area") area: String?,
                @Field("street") street: String?,
                @Field("qq") qq: String?,
                @Field("zip_code") zipCode: String?,
                @Field("is_default") isDefault: Int): Observable<ApiResult<Any>>

        //删除地址
        @FormUrlEncoded
        @POST("/api/v5/address/delete_address.json")
        fun deleteAddress(
                @Field("address_id") addressId: Long): Observable<ApiResult<Any>>

        /**
         * 获取用户数据同步状态
         */
        @FormUrlEncoded
        @POST("/api/v5/apps/check_migrate_status")
        fun checkMigrateStatus(
                @Field("sync_token") sync_token: String, @Field("phone") phone: String): Observable<ApiResult<MigrateStatusResponse>>

        @GET("/api/v5/apps/check_registered_status")
        fun checkRegisterStatus(): Observable<ApiResult<RegisterResult>>

        /**
         * 执行数据同步
         */
        @FormUrlEncoded
        @POST("/api/v5/apps/sync_to_qnplus")
        fun syncToQNPlus(
                @Field("sync_token") sync_token: String, @Field("phone") phone: String, @Field("region_code") region_code: String
        ): Observable<ApiResult<SyncToQNPlusResponse>>

        /**
         * 获取老用户数据迁移弹窗数据
         */
        @GET("/api/v5/migration_popups/list_migration_popup")
        fun fetchMigrationData(@Query("terminal_user_session_key") sessionKey: String): Observable<ApiResult<MigrationData>>

    }

    /**
     * 保存地址
     */
    fun saveAddress(address: AddressModel): Observable<ApiResult.Status> {
        // Each model field is sent as a form field, and Retrofit leaves out @Field parameters
        // whose value is null, so a null addressId or qq drops that key from the body.
        return service.saveAddress(address.addressId,
                address.contactName, address.contactPhone, address.province,
                address.city, address.area, address.street, address.qq,
                address.zipCode, address.isDefault).prepareForStatus()
    }

    /**
     * 地址列表
     */
    fun getAddressList(): Observable<List<AddressModel>> {
        return service.getAddressList().prepare().map { it.address_ary }
    }


    /**
     * 删除地址
     */
    fun deleteAddress(addressId: Long): Observable<ApiResult.Status> {
        return service.deleteAddress(addressId).prepareForStatus()
    }

    /**
     * 获取用户迁移状态
     */
    fun checkMigrateStatus(sync_token: String, phone: String): Observable<Int> {
        // The flatMap to a single just works like a map, reducing the reply to its migrate_status
        // integer, which fetchLocalTargetUserType branches on as 1, 2, 3 or other.
        return service.checkMigrateStatus(sync_token, phone).prepare().flatMap {
            Observable.just(it.migrate_status)
        }
    }

    fun fetchMigrationData(context: Context) {
        val sessionKey = SpHelper.getInstance().getString("session_key", null)
        // The result is not returned, and it reaches the rest of the app only through the
        // migration_data preference and, when non-empty, the local broadcast below.
        service.fetchMigrationData(sessionKey).prepare().subscribe(object : DefaultSubscriber<MigrationData>() {

            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onNext(migrationData: MigrationData?) {
                super.onNext(migrationData)

                LogUtils.log("qzx", "获取迁移弹窗数据接口返回结果： $migrationData")
                // A null reply, a null list and an empty list all clear the stored value and send
                // no broadcast, so listeners only hear about non-empty popup data.
                if (migrationData == null || migrationData.migration_popups == null || migrationData.migration_popups.size <= 0) {
                    //移除至空
                    SpHelper.getInstance().getConfigEditor().putString("migration_data", "").commit()
                } else {
                    // The whole MigrationData is serialized, and the same JSON string is committed
                    // to preferences and put into the intent extra, so receivers and later readers
                    // see identical content.
                    val data = Gson().toJson(migrationData)
                    //存入 sp
                    SpHelper.getInstance().getConfigEditor().putString("migration_data", data).commit()
                    //通知更新
                    val callIntent = Intent("action_migration_data_update")
                    callIntent.putExtra(KEY_MIGRATION_DATA, data)
                    LocalBroadcastManager.getInstance(context).sendBroadcast(callIntent)
                }
            }
        })
    }

    fun fetchLocalTargetUserType(popups: List<MigrationData.MigrationPopupsDTO>?): Observable<Int> {
        LogUtils.log("qzx", "fetchLocalTargetUserType： popups: $popups")
        // 1 判断是否存在可用数据
        if (popups == null || popups.isEmpty()) {
            return Observable.just(MainPresenterImpl.MIGRATION_DIALOG_NONE)
        }
        // Only target_user values are kept for the phone-binding check, and the full popups list
        // is still used later to find a sign.
        val targets = popups.map { it.target_user }

        // 2      判断是否绑定了手机号
        val user = CurUser.getMasterUser()
        val clonedUser = user!!.clone() as UserModel
        LogUtils.log("qzx", "fetchLocalTargetUserType： bindPhone: ${clonedUser.bindPhone()}")


        // 4.1      未绑定：判断是否存在4类型
        if (!clonedUser.bindPhone()) {
            if (targets.contains(MainPresenterImpl.MIGRATION_DIALOG_TYPE_BIND_PHONE)) {
                return Observable.just(MainPresenterImpl.MIGRATION_DIALOG_TYPE_BIND_PHONE)
            }
            return Observable.just(MainPresenterImpl.MIGRATION_DIALOG_NONE)
        }

        // 3 提取接口需要的 sign
        val popupData = popups.firstOrNull { it.link_url.contains("sign=") }
        // The token comes from the first popup whose link_url contains sign=. If none matches,
        // popupData is null and getSignFromUri yields null, which the empty check turns into none.
        val localSyncToken = getSignFromUri(popupData?.link_url)
        LogUtils.log("qzx", "fetchLocalTargetUserType： sync_token: $localSyncToken")
        if (TextUtils.isEmpty(localSyncToken)) {
            return Observable.just(MainPresenterImpl.MIGRATION_DIALOG_NONE)
        }

        //      判断近一个月是否有测量数据 true is 近1月有测量数据
        // 是否测量过
        val lastData = MeasuredDataStore.getAllMeasuredDataWithUserId(clonedUser.serverId).firstOrNull()
        LogUtils.log("qzx", "fetchLocalTargetUserType： lastData: $lastData")
        // 30 days in milliseconds is 2,592,000,000. A first record dated 10 days ago differs by
        // 864,000,000, so recentMonthHasMeasure is true, and no record at all makes it false.
        val recentMonthHasMeasure = lastData != null &&
                System.currentTimeMillis() - lastData.date.time < 1000L * 60 * 60 * 24 * 30

        val phone = clonedUser.phone
        return checkMigrateStatus(localSyncToken!!, phone).flatMap {
            LogUtils.log("qzx", "checkMigrateStatus： result: $it")
            when {
                // Status 1 yields 5 when there is a measurement in the last 30 days and 6 when
                // there is not, so status 1 with the 10-day-old record above emits 5. Status 2 or
                // 3 yields 7, and any other status yields none.
                it == 1 -> Observable.just(if (recentMonthHasMeasure) 5 else 6)
                it == 2 || it == 3 -> Observable.just(7)
                else -> Observable.just(MainPresenterImpl.MIGRATION_DIALOG_NONE)

            }
        }
    }


    fun checkRegisterStatus(): Observable<Boolean> {
        // Emits true only when ttq_registered_status is 1, and any other value ends the stream
        // with StopRegisterException, so subscribers never receive false.
        return service.checkRegisterStatus().prepare().flatMap {
            if (it.ttq_registered_status == 1) {
                Observable.just(true)
            } else {
                Observable.error(StopRegisterException())
            }
        }
    }

    /**
     * Any exception during parsing becomes null, such as the NullPointerException from a null url
     * or the UnsupportedOperationException from getQueryParameter on a non-hierarchical URI like
     * mailto:. A link without a sign parameter also returns null.
     */
    fun getSignFromUri(url: String?): String? {
        try {
            return Uri.parse(url).getQueryParameter("sign")
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * 执行迁移
     */
    fun syncToQNPlus(sync_token: String, phone: String, region_code: String): Observable<SyncToQNPlusResponse> {
        return service.syncToQNPlus(sync_token, phone, region_code).prepare()
    }

    /**
     * Intent extra key under which fetchMigrationData puts the popup JSON.
     */
    val KEY_MIGRATION_DATA = "key_migration_data"

}
