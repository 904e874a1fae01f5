/*
 * Gives use cases shared threading, with work on the io scheduler and results on the ui scheduler,
 * and tracks the last subscription. setSubscriber must come before execute, because execute
 * subscribes the stored subscriber.
 */
package com.torravel.health.domain.base.bizcase

import com.torravel.health.domain.base.thread.ThreadHelper
import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.subscriptions.Subscriptions

abstract class BizCase @JvmOverloads constructor(private val ioScheduler: Scheduler = ThreadHelper.ioThread,
                       private val uiScheduler: Scheduler = ThreadHelper.uiThread.scheduler) {
    private var subscriber: Subscriber<Any>? = null

    /**
     * Starts empty, so calling unsubscribe before any execute does nothing.
     */
    protected var subscription = Subscriptions.empty()

    fun setSubscriber(subscriber: Subscriber<Any>) {
        this.subscriber = subscriber
    }

    /**
     * Each call replaces the stored subscription, so unsubscribe reaches only the most recent run.
     */
    protected fun execute(observable: Observable<Any>) {
        subscription = observable.subscribeOn(ioScheduler)
        .observeOn(uiScheduler)
                .subscribe(subscriber)
    }

    /**
     * Only attaches the schedulers; the caller subscribes, and the stored subscription is left
     * untouched.
     */
    fun <T> prepareThread(observable: Observable<T>): Observable<T>{
        return observable.subscribeOn(ioScheduler).observeOn(uiScheduler)
    }

    fun unsubscribe(){
        if(!subscription.isUnsubscribed){
            subscription.unsubscribe()
        }
    }
}
