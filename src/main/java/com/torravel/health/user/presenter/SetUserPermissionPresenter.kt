/*
 * Applies edits to another user's settings: remark, permission, group and deletion. Each method
 * subscribes to a UserInfoCase or UserStore observable and reacts in the view's context when it
 * emits. The remark, permission and group paths then call rendBroadcast, which sends a local
 * broadcast with the action action_edit_user_group. Deletion does not send it. Only deleteUser
 * adds its own error handling on top of TitleBarSubscriber.
 */
package com.torravel.health.user.presenter

import android.content.Context
import android.content.Intent
import com.torravel.health.base.ApiResult
import com.torravel.health.base.Presenter
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.domain.base.http.ApiConnection
import com.torravel.health.main.view.activity.MainActivity
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.user.bizcase.UserInfoCase
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.ManageGroupModel
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.result.UserPermission
import com.torravel.health.user.store.UserStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
class SetUserPermissionPresenter(view: SetUserPermissionView) : Presenter<SetUserPermissionView>(view) {
    fun setUserRemark(reMarkId: Long, userId: Long, remark: String, chatId: String) {
        // Both ids are sent as decimal strings, for example 42L becomes "42", and reMarkId goes
        // first.
        UserInfoCase.editNotice(reMarkId.toString(), userId.toString(), remark)
                .subscribe(object : TitleBarSubscriber<Any>(view) {
                    override fun onNext(t: Any) {
                        super.onNext(t)
                        // The broadcast goes out before the toast and before the cached chat info
                        // for chatId is removed.
                        rendBroadcast(view.ctx)
                        ToastMaker.show(view.ctx,"修改成功")
                        //清除聊天信息缓存
                        ApiConnection.getInstance().getaCache().remove("key_cache_chat_info_$chatId")
                    }
                })
    }

    fun setUserPermission(userPermissionModel: UserPermission, userId: Long) {
        // The type argument is always the literal "friend". Unlike changeGroup, the returned
        // status is not checked before the broadcast.
        UserStore.setPermission(userPermissionModel, "friend", userId).subscribe(object : TitleBarSubscriber<ApiResult.Status>(view){
            override fun onNext(t: ApiResult.Status) {
                super.onNext(t)
                rendBroadcast(view.ctx)
            }
        })
    }

    /**
     * The intent carries only the action and no extras, so receivers must reload data themselves.
     * LocalBroadcastManager keeps delivery inside this app's process.
     */
    fun rendBroadcast(context: Context){
        val intent = Intent()
        intent.setAction("action_edit_user_group")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun deleteUser(userModel: UserModel) {
        UserInfoCase.deleteUser(userModel).subscribe(object : TitleBarSubscriber<Any>(view){
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                // The raw exception message is shown after the base handler runs, and it may be
                // null.
                ToastMaker.show(view.ctx, throwable.message)
            }

            override fun onNext(t: Any) {
                super.onNext(t)
                ToastMaker.show(view.ctx, "删除成功")
                // If the deleted user was a remote family member, the current user is reset to the
                // master user and MainActivity is opened with 0. The !! throws if getMasterUser
                // returns null.
                if(userModel.isRemoteFamily){
                    CurUser.initCurUser(CurUser.getMasterUser()!!)
                    val intent = MainActivity.getCallIntent(view.ctx, 0)
                    view.ctx.startActivity(intent)
                }
            }
        })
    }

    fun changeGroup(groupId:Long, userModel: ManageGroupModel) {
        UserStore.changeGroup(userModel.serverId.toLong(), groupId)
                .subscribe(object : TitleBarSubscriber<ApiResult.Status>(view) {
                    override fun onNext(t: ApiResult.Status) {
                        super.onNext(t)
                        rendBroadcast(view.ctx)
                        // The broadcast is sent whatever the status is, but the toast appears only
                        // when isSuccess is true.
                        if (t.isSuccess)
                            ToastMaker.show(view.ctx, "修改成功")
                    }
                })
    }
}
