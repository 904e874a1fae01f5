/*
 * Explains one body type passed in through the intent as a ReportItemData. It shows the item's bar
 * image recoloured with the theme colour, its description text and a grid filled by
 * DeepReportBodyTypeAdapter. getCallIntent stores the data under BODY_SHAPE_TYPE and initData
 * reads it back, so the screen must be started with that extra.
 */
package com.torravel.health.measure.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView

import com.torravel.health.R
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.extension.bindView
import com.torravel.health.measure.model.ReportItemData
import com.torravel.health.measure.view.adapter.DeepReportBodyTypeAdapter
import com.torravel.health.other.image.ImageUtils

class BodyShapeActivity : BaseActivity() {
	override fun getResId(): Int = R.layout.body_shape_activity
	override fun initThemeColor() {
		titleBar!!.initThemeColor(themeColor)
	}

	override fun initData() {
		titleBar!!.setCaptionText("体型说明")
		val reportItemData = intent.getParcelableExtra<ReportItemData>(BODY_SHAPE_TYPE)
		// The !! throws if the activity was started without the BODY_SHAPE_TYPE extra.
		var bmp= BitmapFactory.decodeResource(resources,reportItemData!!.barResId)
		// Hands the decoded bitmap, a fixed ARGB colour and themeColor to ImageUtils.replaceColor
		// and shows the result.
		bodyShapeIv.setImageBitmap(ImageUtils.replaceColor(bmp,0xff0fbfef.toInt(),themeColor))
		bodyDescriptionTv.text=reportItemData.textInfo
		val adapter = DeepReportBodyTypeAdapter(themeColor, reportItemData)
		bodyTypeGv.adapter=adapter
	}

	companion object {
		const val BODY_SHAPE_TYPE="body_shape_type"
		fun getCallIntent(context: Context, data: ReportItemData): Intent =
				Intent(context, BodyShapeActivity::class.java).putExtra(BODY_SHAPE_TYPE, data)
	}

	/**
	 * Each view is looked up by id on first access, which happens in initData after the layout
	 * from getResId is in place.
	 */
	val bodyTypeGv by bindView<GridView>(R.id.bodyTypeGv)
	val bodyShapeIv by bindView<ImageView>(R.id.bodyShapeIv)
	val bodyDescriptionTv by bindView<TextView>(R.id.bodyDescriptionTv)
}
