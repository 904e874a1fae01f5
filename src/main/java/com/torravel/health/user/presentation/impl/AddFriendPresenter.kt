/*
 * Sends friend requests and creates friend groups through UserStore. A successful friend request
 * shows a toast and calls rendSuccess. A created group is saved locally through UserDao and is not
 * reported to the view. addGroup uses DefaultSubscriber instead of TitleBarSubscriber, so it does
 * not go through the view's title bar.
 */
package com.torravel.health.user.presentation.impl

import com.torravel.health.base.ApiResult
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.Presenter
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.user.model.GroupModel
import com.torravel.health.user.model.ManageGroupModel
import com.torravel.health.user.result.UserPermission
import com.torravel.health.user.store.UserDao
import com.torravel.health.user.store.UserStore

class AddFriendPresenter(view: AddFriendView) : Presenter<AddFriendView>(view) {

    fun requestAddFriend(cattleCode: String, groupId: Long, userPermission: UserPermission) {
        UserStore.requestAddFriend(cattleCode, groupId, userPermission).subscribe(object : TitleBarSubscriber<ApiResult.Status>(view) {
            override fun onNext(t: ApiResult.Status) {
                // A status that is not a success produces no toast and no callback.
                if (t.isSuccess) {
                    ToastMaker.show(view.ctx, "发送成功，等待同意")
                    view.rendSuccess()
                }
            }
        })
    }

    fun addGroup(name: String, i: Int) {
        UserStore.addGroup(name, i).subscribe(object : DefaultSubscriber<GroupModel>() {
            override fun onNext(groupResult: GroupModel) {
                // The local record takes its server id from the response and the name and order
                // from the call. It starts as a non-default group with no members.
                val groupModel = ManageGroupModel()
                groupModel.serverId = groupResult.groupId
                groupModel.groupName = name
                groupModel.groupOrder = i
                groupModel.defaultFlag = 0
                groupModel.memberNum = 0
                UserDao.insertGroup(groupModel)
            }
        })
    }
}
