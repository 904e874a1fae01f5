/*
 * Shows a screen with a title bar and two full-width cards for choosing which kind of device to
 * add. initView builds the layout with Anko's view DSL. Both cards use one lazily created rounded
 * background in the theme colour. Tapping the Bluetooth card starts BindDeviceActivity, and other
 * screens open this activity through getCallIntent.
 */
package com.torravel.health.measure.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.Gravity
import android.widget.RelativeLayout
import com.torravel.health.R
import com.torravel.health.base.KotlinActivity
import com.torravel.health.extension.font
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

class  AddDeviceActivity : KotlinActivity() {
    /**
     * Because this is lazy, themeColor and dip are read on first use in initView rather than at
     * construction. dip(5) converts 5 dp to pixels, so a density of 2 gives a corner radius of 10
     * px.
     */
    val bg :  GradientDrawable by lazy {
        GradientDrawable().apply {
            setColor(themeColor)
            cornerRadius = this@AddDeviceActivity.dip(5).toFloat()
        }
    }
    companion object {
        /**
         * Builds an explicit Intent for this activity; the caller must pass it to startActivity.
         */
        fun getCallIntent(context: Context): Intent {
            return Intent(context, AddDeviceActivity::class.java)
        }
    }
    override fun initData() {

    }
    /**
     * The cards are 120 dp tall with 10 dp side margins. The first sits 15 dp below the title bar
     * and the second 10 dp below the first.
     */
    override fun initView() {
        verticalLayout {
            titleBar {
                setCaptionText("选择添加设备")
            }

            // The icon is centred horizontally 25 dp from the top, and the label is centred 25 dp
            // above the bottom edge.
            relativeLayout {
                gravity = Gravity.CENTER_VERTICAL
                // The same bg instance created here is set again as the WiFi card's background
                // below.
                background = bg
                imageView {
                    imageResource = R.drawable.blue_image
                }.lparams {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    topMargin = dip(25)
                }
                textView {
                    text = "蓝牙设备"
                    font(17f, Color.WHITE)
                }.lparams {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    bottomMargin = dip(25)
                }
                // This handler is attached to the whole card, so a tap on the icon or the label
                // opens BindDeviceActivity; this.context is the card's context.
                onClick {
                    startActivity(BindDeviceActivity.getCallIntent(this.context))
                }
            }.lparams(matchParent, dip(120)) {
                topMargin = dip(15)
                horizontalMargin = dip(10)
            }

            // This card has the same layout as the Bluetooth card and differs only in its icon,
            // label, top margin and click action.
            relativeLayout {
                gravity = Gravity.CENTER_VERTICAL
                background = bg
                imageView {
                    imageResource = R.drawable.wifi_image
                }.lparams {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    topMargin = dip(25)
                }
                textView {
                    text = "WiFi设备"
                    font(17f, Color.WHITE)
                }.lparams {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    bottomMargin = dip(25)
                }
                onClick {
                    Log.e("jane.doe","注释")
                }
            }.lparams(matchParent, dip(120)) {
                topMargin = dip(10)
                horizontalMargin = dip(10)
            }
        }
    }


}
