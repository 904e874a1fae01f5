/*
 * Displays a local image file in an ImageView by turning its path into a content URI through the
 * app's FileProvider and loading that URI with Picasso. The image is resized to the requested
 * width and height, and the default image shows while loading and on failure.
 */
package com.torravel.health.other.image

import android.app.Activity
import android.util.Log
import android.widget.ImageView

import androidx.core.content.FileProvider

import com.imagepicker.loader.ImageLoader
import com.torravel.health.R
import com.squareup.picasso.Picasso

import java.io.File

class GlideImageLoader : ImageLoader {

    /**显示图片*/
    override fun displayImage(activity: Activity?, path: String?, view: ImageView?, width: Int, height: Int) {
        // A null path, activity or view throws NullPointerException here, before any loading
        // starts.
        var file  = File(path!!);
        // The authority is the package name plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException for files outside the provider's configured paths.
        var imageUri = FileProvider.getUriForFile(activity!!, "${activity.applicationContext.packageName}.fileprovider",file)
        // resize with centerInside scales the image to fit within width by height and keeps its
        // aspect ratio.
        Picasso.get().load(imageUri).placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image).resize(width, height).centerInside().into(view!!)
    }

    /**显示图片*/
    override fun displayImagePreview(activity: Activity?, path: String?, view: ImageView?, width: Int, height: Int) {
         Log.d("displayImagePreview","加载地址-----------------"+path)
        var file  = File(path!!);
        var imageUri = FileProvider.getUriForFile(activity!!, "${activity.applicationContext.packageName}.fileprovider",file)
        Picasso.get().load(imageUri).placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image).resize(width, height).centerInside().into(view!!)
    }




    override fun clearMemoryCache() {
        //这里是清除缓存方法,根据需要来实现
    }
}
