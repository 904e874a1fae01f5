/*
 * Collects BLE debug text and ships it to the server as a zipped log. A looper thread started in
 * init supplies the scheduler that uploads run on, and until that thread has run both upload
 * methods return without doing anything. Each upload first appends the in-memory buffer to a file
 * in the app directory and clears it. It then waits for LogEvents.onUpload to emit a file path,
 * sends that file through ImageUploader, and posts the returned name with the user id and account
 * to the save_logs endpoint. The automatic path is gated by a preference flag and a 30-minute
 * interval, while the button path reports the outcome to a callback.
 */
package com.torravel.health.base

import android.os.Looper
import logging.LogEvents
import logstore.LogStore
import com.torravel.health.domain.base.http.ApiConnection
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.file.FileUtils
import com.torravel.health.domain.other.log.BleLogger
import com.torravel.health.domain.other.log.BleUploadCallback
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.other.image.ImageUploader
import com.torravel.health.user.model.CurUser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.Date

object BleLoggerImpl: BleLogger{
    /**
     * Stays null until the ble-logger thread has prepared its looper, so an upload requested right
     * after startup is dropped.
     */
    private var loggerScheduler: Scheduler? = null

    private val fileUploader:ImageUploader by lazy {
        ImageUploader("app-log")
    }
    /**
     * Holds text that flushToFile appends to the debug file.
     */
    private val bleLogBuffer = StringBuilder(2100)
    private val BLE_DEBUG_INFO = "ble_debug_info.txt"

    private val apiService by lazy{
        ApiService()
    }

    // dedicated looper thread that backs the scheduler used for uploads
    init{
        object:Thread("ble-logger") {
            override fun run() {
                Looper.prepare()
                val looper = Looper.myLooper()
                loggerScheduler = AndroidSchedulers.from(looper!!)
                Looper.loop()
            }
        }.start()
    }

    fun getFilename() : String {
        // Joins the app file directory and BLE_DEBUG_INFO with no separator added here.
        return FileUtils.getAppFileDir(ApiConnection.getInstance().context) + BLE_DEBUG_INFO
    }

    fun flushToFile(){
        val filename = getFilename()
        FileUtils.appendStringToFile(filename, bleLogBuffer.toString())
        // Clearing after the append keeps the same text from being written twice on the next
        // flush.
        bleLogBuffer.delete(0, bleLogBuffer.length)
    }

    override fun saveBleLog(vararg objects: Any?) {
        // Entries go to LogStore, not to bleLogBuffer.
        LogStore.append(*objects)
    }

    override fun uploadLog() {
        val loggerScheduler = loggerScheduler ?: return
        if(!SpHelper.getInstance().getBoolean("key_ble_debug_enable", false))
            return
        // A missing key reads as 0, so the first check passes. With a stored time of 1,000,000 ms,
        // a call at 2,000,000 ms is skipped because the gap of 1,000,000 is below 1,800,000.
        val lastUploadTime = SpHelper.getInstance().getLong("key_automatic_upload_time", 0)
        val time = System.currentTimeMillis()
        // automatic uploads happen at most once every 30 minutes
        if(time - lastUploadTime < 1800000)
            return
        val userId = CurUser.getMasterUser()?.serverId
        // Without a master user, the account is sent as "none" and the userId as null.
        val masterAccount = if (CurUser.getMasterUser()!=null) CurUser.masterAccount else "none"
        val remoteFilename = "${masterAccount}${DateUtils.dateToString(Date(), "yy-MM-dd_HH:mm:ss_SSS-")}.zip"

        flushToFile()
        fileUploader.remoteFilename = remoteFilename
        // An empty path ends the automatic attempt without any log entry or retry.
        LogEvents.onUpload().subscribe({
            filePath->
            if(filePath.length>0) {
                fileUploader.lastFile = File(filePath)
                // The uploader's emitted file name feeds the save_logs call on the logger thread,
                // and the result is observed on the main thread.
                fileUploader.createObservable().observeOn(loggerScheduler).flatMap {
                    filename -> apiService.service.uploadLog(userId, masterAccount, filename)
                }.observeOn(AndroidSchedulers.mainThread())
                        .doOnNext({
                            // The time is stored only after the server call emits, so a failed
                            // upload leaves the old value and the next call may retry at once.
                            SpHelper.getInstance().configEditor
                                    .putLong("key_automatic_upload_time", time)
                                    .apply()
                            File(filePath).delete()
                        })
                        .subscribe({ }, { })
            }
        }, {
            // Errors in the inner upload chain go to its empty handler. Only a failure of onUpload
            // itself is logged here.
            LogUtils.bleLogger.saveBleLog("压缩日志失败")
        })
    }

    /**
     * Skips the preference and interval checks and never updates the stored upload time.
     */
    override fun uploadLogBtn(callback: BleUploadCallback) {
        val loggerScheduler = loggerScheduler?:return
        val userId = CurUser.getMasterUser()?.serverId
        val masterAccount = if (CurUser.getMasterUser()!=null) CurUser.masterAccount else "none"
        val remoteFilename = "${masterAccount}${DateUtils.dateToString(Date(), "yy-MM-dd_HH:mm:ss_SSS-")}.zip"

        flushToFile()
        fileUploader.remoteFilename = remoteFilename
        LogEvents.onUpload().subscribe({
            filePath->
            if(filePath.length>0) {
                fileUploader.lastFile = File(filePath)
                fileUploader.createObservable().observeOn(loggerScheduler).flatMap {
                    filename -> apiService.service.uploadLog(userId, masterAccount, filename)
                }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            File(filePath).delete()
                            LogUtils.bleLogger.saveBleLog("日志上传成功")
                            callback.uolpadResult(true)
                        }, {
                            callback.uolpadResult(false)
                        })
            } else {
                // An empty path counts as a failed upload.
                callback.uolpadResult(false)
            }
        }, {
            callback.uolpadResult(false)
            LogUtils.bleLogger.saveBleLog("压缩日志失败")
        })
    }

    /**
     * Form-encoded POST whose user_Id field may be null when no master user exists.
     */
    interface LogService {
        @POST("commons/save_logs.json")
        @FormUrlEncoded
        fun uploadLog(@Field("user_Id") userId:Long?,
                      @Field("login") masterAccount:String?,
                      @Field("file_url") fileurl:String): Observable<ApiResult<Any>>
    }

    private class ApiService:QNApi<LogService>(){
        override val createService: () -> LogService = { retrofit.create(LogService::class.java) }
    }
}
