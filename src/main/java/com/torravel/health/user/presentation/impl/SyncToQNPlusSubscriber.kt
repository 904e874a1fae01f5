/*
 * Shows a "同步中" progress bar during the sync request and passes each response, which may be null,
 * to the caller's callback.
 */
package com.torravel.health.user.presentation.impl

import android.content.Context
import com.torravel.health.base.ProgressBarSubscriber
import com.torravel.health.user.model.SyncToQNPlusResponse

class SyncToQNPlusSubscriber(context: Context, val doOnNext: (SyncToQNPlusResponse?) -> Unit):
        ProgressBarSubscriber<SyncToQNPlusResponse>(context, "同步中", false){
    override fun onNext(t: SyncToQNPlusResponse?) {
        // The superclass sees each item before the callback does.
        super.onNext(t)
        doOnNext(t)
    }
}
