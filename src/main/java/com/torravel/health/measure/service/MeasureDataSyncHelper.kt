/*
 * Keeps each user's local measurements in step with the server. startSyn begins a round only when
 * no round is marked running for that user in synUsers. A round uploads offline records if any
 * exist, otherwise it downloads the user's data. SynDataSubscriber clears the mark on completion
 * or error, sends local broadcasts tagged with key_user_id, and starts another round while offline
 * records remain or the server flags more to download.
 */
package com.torravel.health.measure.service

import android.content.Intent
import com.torravel.health.base.BaseApplication
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.domain.measure.dao.MeasuredDataListResult
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.measure.store.MeasuredDataStore
import androidx.collection.LongSparseArray
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object MeasureDataSyncHelper {
    const val ACTION_MEASURED_DATA_UPDATE = "action_measured_data_update"
    const val ACTION_MEASURED_DATA_UPDATE_ALL = "action_measured_data_update_all"
    const val ACTION_MEASURED_DATA_UPDATE_ERROR = "action_measured_data_update_error"

    /**
     * Per-user running mark; a missing entry means no round is in progress.
     */
    private val synUsers = LongSparseArray<Boolean>()

    /**
     * 保证有机会把所有的本地测量数据都同步过去
     * @param userId
     */
    public fun startSyn(userId: Long) {
        // A zero id is treated as no user, so nothing syncs.
        if (userId == 0L) {
            return
        }
        if (synUsers.get(userId) != true) {
            synAllMeasureData(userId)
        }
    }

    /**
     * 有本地测量数据时提交到服务端,否则获取该用户最新的测量数据
     */
    private fun synAllMeasureData(userId: Long) {
        // The mark is set before the request starts, so startSyn calls made during this round are
        // ignored.
        synUsers.put(userId, true)
        val measuredData = MeasuredDataStore.allOfflineMeasuredData()
        (if (!measuredData.isEmpty()) MeasuredDataStore.uploadMeasuredData(userId, measuredData)
        else MeasuredDataStore.synMeasuredData(userId)).subscribe(SynDataSubscriber(userId))
    }


    private class SynDataSubscriber(val userId: Long) : DefaultSubscriber<MeasuredDataListResult>() {
        override fun onCompleted() {
            super.onCompleted()
            synUsers.remove(userId)
        }

        override fun onError(e: Throwable?) {
            super.onError(e)
            synUsers.remove(userId)
            postBroadcast(MeasureDataSyncHelper.ACTION_MEASURED_DATA_UPDATE_ERROR)
        }

        override fun onNext(t: MeasuredDataListResult) {
            // On this status a logout broadcast is sent and the method returns before any update
            // broadcast or further round.
            if (t.status == 40302) {//token过期
                LogUtils.log("hdr", "数据同步时session过期")
                val intent = Intent("action_user_logout")
                intent.putExtra("key_other_login", true)
                intent.putExtra("key_other_login_message", "登录信息已失效,请重新登录")
                LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent)
                //用户退出重新登录
                return
            }

            if (MeasuredDataStore.getAllOfflineMeasuredDataCount() > 0) {//仍存在未提交测量数据，继续同步
                LogUtils.log("hdr", "数据没有同步完,继续同步")
                synAllMeasureData(userId)
                postBroadcast(MeasureDataSyncHelper.ACTION_MEASURED_DATA_UPDATE)
            } else {
                LogUtils.log("hdr", "数据同步完成")
                postBroadcast(MeasureDataSyncHelper.ACTION_MEASURED_DATA_UPDATE_ALL)
            }
            if (t.previousFlag == 1) {//未下载完全,继续下载
                LogUtils.log("hdr", "数据没有下载完全,继续下载")
                synAllMeasureData(userId)
            }
        }

        private fun postBroadcast(action: String) {
            // Every broadcast carries the user id so receivers can tell which user's data changed.
            val intent = Intent(action).putExtra("key_user_id", userId)
            LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent)
        }
    }
}
