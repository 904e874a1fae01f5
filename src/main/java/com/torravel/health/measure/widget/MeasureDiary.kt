/*
 * Shows a diary photo card with a link to past entries and a tappable photo. A photo tap starts
 * selection through the injected PhotoHandler. When the selection adapter finishes, it opens
 * AddMoodDiaryActivity with targetFilename. The past-entries link opens MoodDiaryActivity.
 * setPhotoHandler must be called before any photo tap or forwarded activity result, because both
 * dereference the handler with !!. setModel passes the model's enlargeUrl to setPhotoUrl, which
 * loads the image and hides the logo.
 */
package com.torravel.health.measure.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.torravel.health.R
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.extension.bindView
import com.torravel.health.measure.model.MeasureDiaryModel
import com.torravel.health.mooddiary.view.activity.AddMoodDiaryActivity
import com.torravel.health.mooddiary.view.activity.MoodDiaryActivity
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.image.PhotoHandler
import com.torravel.health.other.image.SelectPhotoTaskAdapter

class MeasureDiary : RelativeLayout {

    val lookPastTv : TextView by bindView(R.id.lookPastTv)
    val photoIv : ImageView by bindView(R.id.photoIv)
    val titleTv : TextView by bindView(R.id.titleTv)
    val logoIv : ImageView by bindView(R.id.logoIv)

    private var photoUrl: String? = null

    /**
     * Runs when the photo task completes and passes targetFilename on to the add-diary screen,
     * using the view's own context to start it.
     */
    val selectPhotoTaskAdapter = object:SelectPhotoTaskAdapter.CommonSelectPhotoTaskAdapter(context){
        override fun onFinish() {
            this@MeasureDiary.context.startActivity(AddMoodDiaryActivity.getCallIntent(this@MeasureDiary.context, targetFilename))
        }
    }

    private var photoHandler : PhotoHandler ?=null
    constructor(context: Context) : this(context,null)

    constructor(context: Context,attrs : AttributeSet?) : super(context, attrs){
        val view = LayoutInflater.from(context).inflate(R.layout.measure_diary,this,true)
        ButterKnife.bind(this,view);

        lookPastTv.setOnClickListener {
            context.startActivity(MoodDiaryActivity.getCallIntent(context))
        }

        photoIv.setOnClickListener{
            photoHandler!!.beginSelectPhoto(selectPhotoTaskAdapter)
        }


    }

    fun setModel(model: MeasureDiaryModel) {
        val enlargeUrl = model.enlargeUrl

        setPhotoUrl(enlargeUrl)
    }

    fun setPhotoHandler(photoHandler : PhotoHandler) {
        this.photoHandler = photoHandler
    }

    /**
     * An empty url is still stored but leaves the current image and logo untouched. A non-empty
     * one is displayed and hides the logo, and nothing here makes the logo visible again.
     */
    fun setPhotoUrl(url : String) {
        photoUrl = url
        if (StringUtils.isNotEmpty(url)) {
            ImageUtils.displayImage(photoUrl,photoIv)
            logoIv.visibility = View.GONE
        }

    }

    fun editTitleTv() {
        titleTv.text = "拍一张记录宝宝的成长"
    }

    /**
     * Forwards every result to the photo handler so it can complete a selection started by the
     * photo click.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        photoHandler!!.onActivityResult(requestCode,resultCode,intent)
    }


}
