/*
 * Saves and loads a user's body girth measurements through UserStore. saveUserGirth turns a
 * six-slot Float array into a form map plus today's record_time. It reports the result by toast
 * and view.saveSuccess. getUserGirth fetches the record for a given time and passes it to the view
 * with its time cleared when all six values are zero.
 */
package com.torravel.health.user.presenter

import com.torravel.health.base.ApiResult
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.Presenter
import com.torravel.health.base.TitleBarSubscriber
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.user.model.UserGirthCurDayModel
import com.torravel.health.user.store.UserStore

class GirthRecordPresenter(view: GirthRecordView) : Presenter<GirthRecordView>(view) {
    /**
     * Slots are fixed by position: 0 waistline, 1 hip, 2 bust, 3 upper_arm, 4 thigh, 5 calf. A
     * null slot leaves its key out, so [70.5, null, …] sends waistline=70.5 and no hip. An array
     * shorter than six throws on get.
     */
    fun saveUserGirth(array: Array<Float?>) {
        val map = HashMap<String, String>()
        array.get(0)?.let { map.put("waistline", it.toString()) }
        array.get(1)?.let { map.put("hip", it.toString()) }
        array.get(2)?.let { map.put("bust", it.toString()) }
        array.get(3)?.let { map.put("upper_arm", it.toString()) }
        array.get(4)?.let { map.put("thigh", it.toString()) }
        array.get(5)?.let { map.put("calf", it.toString()) }
        val currentDate = DateUtils.currentDate()
        // record_time is always the current date, so this call cannot save a record for another
        // day.
        map.put("record_time", currentDate)

        val observable = UserStore.saveUserGirth(map)
        observable.subscribe(object : TitleBarSubscriber<ApiResult.Status>(view) {
            override fun onError(e: Throwable) {
                super.onError(e)
                // The super call runs first, so the title-bar error handling happens before this
                // toast.
                ToastMaker.show(view.ctx,"保存失败")
            }

            override fun onNext(t: ApiResult.Status) {
                super.onNext(t)
                // Only code 20000 counts as success. Any other code shows the same failure toast
                // as an error, and saveSuccess is not called.
                if (t.code == 20000) {
                    ToastMaker.show(view.ctx, "保存成功")
                    view.saveSuccess()
                }else {
                    ToastMaker.show(view.ctx, "保存失败")
                }
            }
        })
    }

    fun getUserGirth(time: String) {
        val observable = UserStore.getUserGirth(time)
        observable.subscribe(object : DefaultSubscriber<UserGirthCurDayModel>() {
            override fun onNext(model: UserGirthCurDayModel?) {
                super.onNext(model)
                // A null model never reaches the view.
                if (model != null) {
                    // The view gets an empty time only when all six values are exactly 0f. For
                    // example, bust 0 and waistline 65 keeps the requested time.
                    if (model.bust == 0f && model.waistline == 0f && model.thigh == 0f && model.hip == 0f && model.calf == 0f  && model.upperArm == 0f) {
                        model.time = ""
                    }else{
                        model.time = time
                    }
                    view.getUserGirthSuccess(model)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            }


        })
    }
}
