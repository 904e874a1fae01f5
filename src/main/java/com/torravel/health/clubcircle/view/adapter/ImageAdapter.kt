/*
 * Shows one image url as a 130 dp square, center-cropped picture with a 10 dp end margin.
 * createView builds the view and keeps it in imageView, which initData then fills, so initData
 * needs createView to have run first.
 */
package com.torravel.health.clubcircle.view.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.other.image.ImageUtils
import com.dravanex.tian.R
import org.jetbrains.anko.dip

/**
 * One picture of a circle's horizontal image list, loaded from its url.
 */
class ImageAdapter : HolderConverter<String>() {
    lateinit var imageView: ImageView

    override fun createView(context: Context): View {
        imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // RecyclerView.LayoutParams, so the view expects to sit directly in a RecyclerView;
            // the end margin spaces neighbouring pictures.
            layoutParams = RecyclerView.LayoutParams(context.dip(130), context.dip(130)).apply { marginEnd = context.dip(10) }
        }
        return imageView
    }

    override fun initData(data: String, position: Int) {
        ImageUtils.displayImage(data, imageView, R.drawable.avatar_circle)
    }
}
