package com.torravel.health.base

import com.torravel.health.other.toast.ToastMaker
import rx.Observable
import rx.Subscription

/**
 * A presenter whose calls run off the main thread, answer on it, show a failure as a toast, and
 * are dropped when the screen goes.
 */
open class RxPresenter<V : Presenter.View>(view: V) : Presenter<V>(view) {

    private val subscriptions = ArrayList<Subscription>()

    protected fun <T> run(call: Observable<T>, onNext: (T) -> Unit) {
        subscriptions += call.prepareThread().subscribe({ onNext(it) }, { ToastMaker.show(view.ctx, it.message ?: "") })
    }

    override fun onDestroy() {
        subscriptions.forEach { it.unsubscribe() }
    }
}
