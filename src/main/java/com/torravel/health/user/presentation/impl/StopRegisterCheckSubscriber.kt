/*
 * Runs a Boolean check behind a blocking "请稍等..." progress bar and never reads the Boolean itself;
 * completion runs the caller's callback, while a StopRegisterException opens
 * PauseRegisterActivity.
 */
package com.torravel.health.user.presentation.impl

import android.content.Context
import com.torravel.health.base.ProgressBarSubscriber
import com.torravel.health.main.view.activity.PauseRegisterActivity
import com.torravel.health.user.model.StopRegisterException

/**
 * 校验用户是否停止注册的Subscriber
 */
class StopRegisterCheckSubscriber(context: Context, val doOnCompleted: () -> Unit) : ProgressBarSubscriber<Boolean>(context, "请稍等...", false) {

    override fun onCompleted() {
        super.onCompleted()
        // Called only after the superclass has finished its completion handling; under the Rx
        // contract it does not run after an error.
        doOnCompleted()

    }

    /** Registration closed: the screen telling new users where to go instead. */
    override fun onError(e: Throwable) {
        super.onError(e)
        // Any other error type gets only the superclass handling.
        if (e is StopRegisterException) context.startActivity(PauseRegisterActivity.getCallIntent(context))
    }
}
