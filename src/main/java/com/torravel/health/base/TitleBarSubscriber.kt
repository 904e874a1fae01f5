/*
 * Rx subscriber that shows progress on the title bar while a request runs and hides it on
 * completion or error. It toasts the message of business or network errors.
 */
package com.torravel.health.base

import android.widget.Toast
import com.torravel.health.domain.base.exception.BizErrorException
import com.torravel.health.domain.base.exception.MyNetworkException
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.other.widget.titlebar.TitleBar
import rx.Subscriber

abstract class TitleBarSubscriber<T>(val titleBar: TitleBar?) : Subscriber<T>() {

    constructor(view: Presenter.TitleBarView) : this(view.titleBar)

    override fun onStart() {
        titleBar?.showProgress()
    }

    override fun onCompleted() {
        titleBar?.hideProgress()
    }

    override fun onError(e: Throwable) {
        titleBar?.hideProgress()
        if (LogUtils.DEBUG) {
            e.printStackTrace()
        }
        // Other errors only hide progress and are printed in debug builds.
        if (e is BizErrorException || e is MyNetworkException) {
            if (StringUtils.isNotEmpty(e.message)) {
                // No toast is shown when titleBar is null or the message is empty.
                titleBar?.context?.run {
                    Toast.makeText(this, e.message!!, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Empty by default, so items are dropped unless a subclass overrides it.
     */
    override fun onNext(o: T) {

    }
}
