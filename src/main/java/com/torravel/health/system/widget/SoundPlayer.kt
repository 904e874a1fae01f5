/*
 * Plays a sound resource through one shared MediaPlayer. Any previous player is stopped if it is
 * playing and then released before the next one is created.
 */
package com.torravel.health.system.widget

import android.media.MediaPlayer

import com.torravel.health.base.BaseApplication

object SoundPlayer{

    private var mp: MediaPlayer? = null

    private fun play(resId: Int) {
        // A resource id of zero means no sound.
        if(resId == 0){
            return
        }
        try {
            if(mp?.isPlaying == true){
                mp?.stop()
            }
            mp?.release()
            mp = MediaPlayer.create(BaseApplication.getAppContext(), resId)
            mp?.setOnPreparedListener {
                it.start()
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, so a call never throws.
            e.printStackTrace()
        }
    }

    fun start(resId: Int) {
        play(resId)
    }
}
