/*
 * Fetches a user's detail by id or by code and hands it to the view. It also syncs the contact
 * group list into the local UserDao without rendering it.
 */
package com.torravel.health.user.presenter

import com.torravel.health.base.Presenter
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.user.result.ContactResult
import com.torravel.health.user.result.UserDetailResult
import com.torravel.health.user.store.UserDao
import com.torravel.health.user.store.UserStore

class UserInfoPresenter(view: UserInfoView) : Presenter<UserInfoView>(view) {
    fun getUserDetail(userId: Long?, code: String?) {
        // The third and fourth arguments are always null and 1.
        UserStore.getUserDetail(userId, code, null, 1).subscribe(object : TitleBarSubscriber<UserDetailResult>(view) {
            override fun onNext(t: UserDetailResult) {
                // Only for a lookup by code: if the user is a stored friend, the stored code is
                // replaced with the one just returned, before rendering.
                if (code != null) {
                    //本地好友刷新code
                    if (UserDao.isFriend(t.userId)) {
                        val model = UserDao.getUserModel(t.userId)
                        model.code = t.code
                        UserDao.userDao.update(model)
                    }
                }
                view.rendUserInfo(t)
            }

        })
    }

    fun getUserGroup() {
        UserStore.getContacts(null, "user_group_flag").subscribe(object : TitleBarSubscriber<ContactResult>(view) {
            override fun onNext(t: ContactResult) {
                // The result is saved whole; isNotChange is not consulted here.
                UserDao.saveUserGroup(t)
            }
        })
    }

}
