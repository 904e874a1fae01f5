/*
 * Keeps the contact list and user deletion in step with the server and the local user database.
 * updateContacts feeds the server's contacts into an ObservableUserDb and renders what that
 * database observable emits on the main thread. deleteUser calls the server, then switches the
 * current user to the master user if needed, deletes the local row and asks the view to redraw.
 */
package com.torravel.health.user.presenter

import com.torravel.health.base.ApiResult
import com.torravel.health.base.Presenter
import com.torravel.health.base.ProgressBarSubscriber
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.GroupModel
import com.torravel.health.user.store.ObservableUserDb
import com.torravel.health.user.store.UserDao
import com.torravel.health.user.store.UserStore
import rx.android.schedulers.AndroidSchedulers
class ContactListPresenter(view: ContactListView) : Presenter<ContactListView>(view) {
    var useCache = true

    fun updateContacts(){
        val db = ObservableUserDb()
        // The view never reads the server stream directly: the server result goes into
        // db.subscriber, and only this database observable is rendered.
        val dbObservable = db.createObservable(true)
        // The value saved under sp_key_user_list_time, or null when none is saved, is sent with
        // the contacts request.
        UserStore.getContacts(SpHelper.getInstance().getString("sp_key_user_list_time",null)).subscribe(db.subscriber)
        // Results are moved to the main thread before rendContact touches the view.
        dbObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(object : TitleBarSubscriber<ArrayList<GroupModel>>(view) {
            override fun onError(e: Throwable) {
                super.onError(e)

            }

            override fun onNext(t: ArrayList<GroupModel>) {
                view.rendContact(t)
            }

        })
    }

    /**
     * 删除用户后，会判断是否删除了当前用户，如果是，则将当前用户置为主用户
     */
    fun deleteUser(id:Long){
        val observable = UserStore.deleteUser(id)
        observable.subscribe(object : ProgressBarSubscriber<ApiResult.Status>(view.ctx, "正在删除...", true){
            override fun onError(e: Throwable?) {
                super.onError(e)
            }

            override fun onNext(status: ApiResult.Status) {
                // This runs before the local delete, so if the removed id is the current user's
                // server id, the master user becomes current first. Both !! calls throw if that
                // user is unset.
                if(id == CurUser.curUser!!.serverId){
                    CurUser.initCurUser(CurUser.masterUser!!)
                }
                // The local row is removed only after the server emits a status, and that status
                // is not checked here.
                UserDao.deleteUser(id)
                view.refreshUI()
            }

        })
    }
}
