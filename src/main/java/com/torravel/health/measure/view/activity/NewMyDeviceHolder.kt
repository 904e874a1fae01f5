/*
 * Builds and fills one device row for NewMyDeviceActivity's list. createView lays out a rounded
 * white card with a logo, a name, a bind time and a selection marker, and keeps those views in
 * lateinit fields. It must therefore run before initData, which writes a model's logo, name, time
 * and marker visibility into them. onClick records the tapped index in the activity, fills in a
 * missing bind time and device info on the model itself, then opens the device detail screen.
 */
package com.torravel.health.measure.view.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.torravel.health.R
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.font
import com.torravel.health.extension.font5
import com.torravel.health.extension.viewId
import com.torravel.health.measure.model.TorraVelDeviceModel
import com.torravel.health.other.image.ImageUtils
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.sameLeft
import org.jetbrains.anko.textView

class NewMyDeviceHolder(private val activity: NewMyDeviceActivity) : HolderConverter<TorraVelDeviceModel>() {

    /**
     * Rounded white background with 5 dp corners, set on the card that createView builds.
     */
    val gd = GradientDrawable().apply {
        cornerRadius = activity.dip(5).toFloat()
        setColor(Color.WHITE)
    }
    lateinit var logoImageView: ImageView

    lateinit var nameTv: TextView

    lateinit var timeTv: TextView

    lateinit var chooseImage: ImageView

    override fun createView(context: Context): RelativeLayout {
        return context.relativeLayout {
            background = gd
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(80))

            imageView {
                // Ids from viewId() let the relative rules below (rightOf, below, sameLeft) point
                // at these views; the time text has none because nothing is placed against it.
                id = viewId()
                imageResource = R.drawable.my_device_logo
                maxHeight = dip(14)
                maxWidth = dip(72)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                logoImageView = this
            }.lparams(width = dip(60), height = dip(60)) {
                marginStart = dip(15)
                centerVertically()
            }

            textView {
                id = viewId()
                font(16f, Color.BLACK)
                nameTv = this
            }.lparams {
                marginStart = dip(15)
                topMargin = dip(18)
                rightOf(logoImageView)
            }

            textView {
                font5()
                timeTv = this
            }.lparams {
                sameLeft(nameTv)
                below(nameTv)
                topMargin = dip(5)
            }

            imageView {
                id = viewId()
                imageResource = R.drawable.choose_device_image
                // Tinted with the activity's theme color and pinned to the card's bottom end
                // corner.
                backgroundColor = activity.themeColor
                chooseImage = this
            }.lparams {
                alignParentBottom()
                alignParentEnd()
            }


        }
    }

    override fun initData(data: TorraVelDeviceModel, i: Int) {


        var deviceInfo = data.deviceInfo

        // With no deviceInfo the default logo is shown.
        if (deviceInfo != null) {
            ImageUtils.displayImage(deviceInfo.icon, logoImageView, R.drawable.my_device_logo)
        } else {
            // Setting the default explicitly stops a view that is bound again from keeping an icon
            // loaded for another model.
            logoImageView.imageResource = R.drawable.my_device_logo
        }

        // An empty alias falls back to a type label joined to shortName, or to a fixed word when
        // shortName is null; e.g. a wristband with no alias and a null shortName shows the
        // wristband label followed by -Wristband.
        val name = if (StringUtils.isEmpty(data.alias)) {
            if (data.isWristband()) {
                "智能手环-${data.shortName ?: "Wristband"}"
            } else {
                "智能秤-${data.shortName ?: "Scale"}"
            }
        } else {
            data.alias
        }

        nameTv.text = name

        // A null bindTimeStr shows as empty text until onClick stamps a time on the model.
        timeTv.text = data.bindTimeStr

        // Wristbands always show the marker and Wi-Fi scales never do. Other scales show it only
        // when their mac matches activity.currentDevice; with none, no scale shows it.
        if (data.isWristband) {
            chooseImage.visibility = View.VISIBLE
        } else {
            if (data.isWifiScale()) {
                //wifi秤不显示这个
                chooseImage.visibility = View.GONE
            } else {
                chooseImage.visibility = if (activity.currentDevice?.mac == data.mac) View.VISIBLE else View.GONE
            }
        }

    }

    override fun onClick(data: TorraVelDeviceModel, i: Int) {
        // Set before opening the detail screen so that later delete or alias broadcasts remove or
        // replace this row.
        activity.chooseIndex = i
        // A missing bind time is stamped with the current time as yyyy-MM-dd HH:mm:ss and stored
        // on the model. The row then shows it the next time it is bound, and the detail screen
        // receives it.
        if (data.bindTimeStr == null) {
            val bindTime = DateUtils.getCurrentTime()
            val bindTimeStr =
                    DateUtils.dateToString(bindTime, "yyyy-MM-dd HH:mm:ss")
           data.bindTimeStr= bindTimeStr
        }
        if (data.deviceInfo == null) {
            // Looked up through the presenter by internalModel and scaleName and kept on the
            // model, so later binds of this row can load its icon.
            data.deviceInfo = activity.presenter.getDevInfoModel(data.internalModel, data.scaleName)
        }

        // Passes the model, its bind time and the row index i to the detail screen.
        activity.startActivity(DeviceDetailActivity.getCallIntent(context, data, data.bindTimeStr, i))

    }
}
