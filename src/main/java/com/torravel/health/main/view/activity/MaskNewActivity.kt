/*
 * A full-screen, tap-through sequence of background images whose resource ids arrive through
 * getCallIntent. initView builds the transparent root layout, and initData shows the first image
 * and advances on each tap. Opening and finishing both use the same bottom slide transition.
 */
package com.torravel.health.main.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.ViewGroup

import com.torravel.health.R
import com.torravel.health.base.KotlinActivity

import org.jetbrains.anko.verticalLayout

class MaskNewActivity : KotlinActivity() {
    companion object {
        const val KEY_RES = "key_res"
        fun getCallIntent(context: Context, res: IntArray): Intent = Intent(context, MaskNewActivity::class.java).putExtra(KEY_RES, res)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_bottom_exit)
    }

    override fun initData() {
        overridePendingTransition(R.anim.activity_bottom_enter, R.anim.activity_bottom_exit)
        // The extra must be present and non-empty: a missing array fails the !! check, and an
        // empty one throws at res[0].
        val res = intent.getIntArrayExtra(KEY_RES)!!
        Handler().post { rootView.setBackgroundResource(res[0]) }
        var idx = 0;
        // Each tap shows the next image; tapping the last one closes the mask
        rootView.setOnClickListener({
            // With three images, the first two taps move idx from 0 to 1 to 2, and the third tap
            // finishes.
            if (idx == res.size - 1) {
                finish()
            } else {
                idx += 1
                rootView.setBackgroundResource(res[idx])
            }
        })
    }

    /**
     * Assigned in initView and read in initData, so initView must run first or the lateinit read
     * throws.
     */
    lateinit var rootView: ViewGroup

    override fun initView() {
        rootView = verticalLayout {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
