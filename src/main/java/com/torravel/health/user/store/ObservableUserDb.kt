/*
 * Keeps a grouped contact list in step between the local database and a server refresh.
 * createObservable emits the current database snapshot and then forwards whatever the shared
 * PublishSubject delivers. The subscriber property feeds server results into update, which records
 * the returned time, writes changes to the database and pushes a fresh snapshot through the
 * subject.
 */
package com.torravel.health.user.store

import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.user.model.GroupModel
import com.torravel.health.user.result.ContactResult

import rx.Observable
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class ObservableUserDb {

    fun createObservable(refresh: Boolean): Observable<ArrayList<GroupModel>> {
        // concatWith subscribes to the subject only after the database snapshot completes, so
        // items the subject sends before that point are not replayed to this stream.
        return Observable.create<ArrayList<GroupModel>> { subscriber ->
            subscriber.onNext(getDataFromDataBase())
            subscriber.onCompleted()
        }.concatWith(mPublishSubject).subscribeOn(Schedulers.io())
    }

    private val mPublishSubject = PublishSubject.create<ArrayList<GroupModel>>()

    fun getDataFromDataBase(): ArrayList<GroupModel> {
        val contactGroups = UserDao.getAllContactGroups() as ArrayList<GroupModel>
        contactGroups.forEach {
            it.users = UserDao.getUsersByGroup(it.groupId);
        }

        return contactGroups
    }

    val subscriber: DefaultSubscriber<ContactResult>
        get() = object : DefaultSubscriber<ContactResult>() {

            override fun onError(e: Throwable) {
                mPublishSubject.onError(e)
            }

            override fun onNext(contactResult: ContactResult) {
                update(contactResult)
            }
        }


    fun saveSpTime(lastTime: String) {

        SpHelper.getInstance().getConfigEditor().putString("sp_key_user_list_time", lastTime).commit()
    }

    fun update(contactResult: ContactResult) {
        saveSpTime(contactResult.lastTime)
        if (contactResult.isNotChange()) {
            return
        }
        UserDao.saveUserInfo(contactResult)
        mPublishSubject.onNext(getDataFromDataBase())
        // After onCompleted the subject ends every stream built by createObservable and delivers
        // no further items.
        mPublishSubject.onCompleted()
    }
}
