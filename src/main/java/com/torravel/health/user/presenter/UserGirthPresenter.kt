/*
 * Loads the user's girth record from UserStore and turns it into a list of GirthModel rows with
 * UserGirthMapper. The list is passed to the view through initGirthData. Success and failure are
 * otherwise only logged.
 */
package com.torravel.health.user.presenter

import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.Presenter
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.user.mapper.UserGirthMapper
import com.torravel.health.user.model.UserGirthModel
import com.torravel.health.user.store.UserStore

class UserGirthPresenter(view: UserGirthView) : Presenter<UserGirthView>(view) {
    fun getUserGirthList() {
        UserStore.getUserGirthList().subscribe(object : DefaultSubscriber<UserGirthModel>() {
            override fun onNext(t: UserGirthModel?) {
                super.onNext(t)
                // A null emission skips the view update, but the success message is still logged.
                if (t != null) {
                    val list = UserGirthMapper.buildGirthData(t)
                    view.initGirthData(list)
                }
                LogUtils.log("UserGirthPresenter", "获取数据成功")
            }

            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                // On error the view gets no callback, so it keeps whatever it already showed.
                LogUtils.log("UserGirthPresenter", "获取数据失败")
            }
        })
    }
}
