/*
 * Deletes the current user account through UserInfoCase, giving a reason type and free-text
 * reason. A failure shows a toast through mContext. A success sends a local broadcast asking
 * listeners to log out.
 */
package com.torravel.health.user.presentation.impl

import android.content.Context
import android.content.Intent
import android.util.Log

import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.user.bizcase.UserInfoCase

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonObject
import rx.Subscriber

class DeleteUserPresenterImpl(val mContext: Context) {

    fun deleteUser(reasonType: String, otherReason: String) {
        UserInfoCase.deleteUser(reasonType, otherReason).subscribe(object : Subscriber<JsonObject>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                ToastMaker.show(mContext, "删除失败")
            }

            // LocalBroadcastManager delivers the action_user_logout intent only to receivers
            // registered within this app.
            override fun onNext(o: JsonObject?) {
                Log.d("yd", "删除成功")
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(Intent("action_user_logout")) //发送广播；退出监听

            }
        })
    }
}
