/*
 * Shows a report image with a shadow background and lets the user save it to the public Pictures
 * folder or share it. initView reads the image URL and report id from the launch intent, as built
 * by getCallIntent, and builds the layout. initData then rewrites the URL, sizes the shadow,
 * resolves a local file path and loads the image. That path is kept in filePath, and both the save
 * copy and the share call work from it.
 */
package com.torravel.health.other.share

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import com.nostra13.universalimageloader.core.ImageLoader
import com.torravel.health.base.KotlinActivity
import com.torravel.health.domain.other.file.FileUtils
import com.torravel.health.extension.divider
import com.torravel.health.extension.horizontalLayout
import com.torravel.health.extension.style
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.widget.shadowlayout.ShadowDrawable
import com.torravel.health.permission.PermissionRepeater
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.verticalLayout
import java.io.File

class ReportShareActivity: KotlinActivity() {
    lateinit var contentIv: ImageView
    lateinit var saveBtn: Button
    lateinit var shareBtn: Button
    /**
     * Set from the intent in initView; initData then removes "-thumb" from it before any use.
     */
    var contentUrl = ""
    var reportId = 0L
    /**
     * Local file path resolved from contentUrl by getFilenameWithUri; the save and share buttons
     * both read it.
     */
    var filePath = ""

    /**
     * Relies on initView having run first, because contentUrl and the lateinit contentIv are both
     * set there.
     */
    override fun initData() {
        contentUrl = contentUrl.replace("-thumb", "")
        contentIv.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val drawable = ShadowDrawable()
        // Only the image bounds are decoded, to size the shadow background
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(contentUrl.replace("file://", ""), options)
        drawable.contentHeight = options.outHeight
        drawable.contentWidth = options.outWidth
        contentIv.background = drawable

        // Must run after the "-thumb" removal, so the path points at the same image that is
        // displayed.
        filePath = getFilenameWithUri(contentUrl)
        ImageUtils.displayImage(contentUrl, contentIv)
    }

    override fun initView() {
        // Runs before the layout is built, so initData sees the intent values.
        contentUrl = intent.getStringExtra(KEY_CONTENT_IMAGE_URL).toString()
        reportId = intent.getLongExtra(KEY_REPORT_ID, 0L)
        verticalLayout {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            titleBar {
                captionText = "分享"
            }

            frameLayout {
                padding = dip(10)
                backgroundColor = Color.WHITE
                contentIv = imageView {
                    padding = dip(3)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }.lparams(matchParent, matchParent)
            }.lparams(matchParent, 0) {
                weight = 1f
            }

            horizontalLayout {
                backgroundColor = 0xFFE2E2E2.toInt()
                gravity = Gravity.CENTER
                divider(dip(20))
                saveBtn = button {
                    text = "保存"
                    setPaddingRelative(0, 0, 0, 0)
                    style(themeColor, Color.WHITE, 16f, cornerRadius = dip(21f))
                    setOnClickListener {
                        PermissionRepeater.requestStoragePermission(this@ReportShareActivity, "您未授予天天轻存储权限,无法保存图片,请在权限管理中开启存储权限") {
                            // The callback gets whether storage permission was granted; only a
                            // grant starts the save.
                            if (it) {
                                saveBitmapToPictureDir()
                            }
                        }
                    }
                }.lparams(dip(150f), dip(42f))
                shareBtn = button {
                    text = "分享"
                    setPaddingRelative(0, 0, 0, 0)
                    style(Color.WHITE, themeColor, 16f, cornerRadius = dip(21f))
                    setOnClickListener {
                        ShareHelper.pictureShareToAll(this@ReportShareActivity,filePath,5,reportId)
                    }
                }.lparams(dip(150f), dip(42f))
            }.lparams(matchParent, dip(50)) {
                gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * Copies the file at filePath on a background thread, then shows a toast on the main thread.
     */
    fun saveBitmapToPictureDir() {
        if(!FileUtils.isExternalStorageMounted()){
            ToastMaker.show(this, "该设备没有内存卡，无法操作")
            return
        }
        object : AsyncTask<String, String, String>() {
            override fun doInBackground(vararg params: String): String {
                val source = File(params[0])
                // A millisecond timestamp names each copy, for example "1234567.jpg", so repeated
                // saves do not overwrite each other.
                val filename = System.currentTimeMillis().toString() + ".jpg"
                val newPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "dravanex" + File.separator + filename
                FileUtils.copyFile(source, File(newPath))
                // The media-scan broadcast tells the system to index the new file so it can appear
                // in gallery apps.
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + newPath)))
                return newPath
            }

            override fun onPostExecute(result: String) {
                Toast.makeText(this@ReportShareActivity, "保存成功", Toast.LENGTH_SHORT).show()
            }
        }.execute(filePath)
    }

    internal fun getFilenameWithUri(uri: String): String{
        if(uri.startsWith("file://")){
            return uri.substring(7)
        }
        val file = ImageLoader.getInstance().diskCache.get(uri)
        if(file != null) return file.absolutePath
        return "${ImageLoader.getInstance().diskCache.directory}${File.separatorChar}${ImageUtils.FILE_NAME_GENERATOR.generate(uri)}"
    }

    companion object{
        const val KEY_CONTENT_IMAGE_URL = "key_content_image_url"
        const val KEY_REPORT_ID = "key_report_id"

        @JvmStatic
        fun getCallIntent(context: Context, contentUrl: String, reportId: Long) =
                Intent(context, ReportShareActivity::class.java)
                        .putExtra(KEY_CONTENT_IMAGE_URL, contentUrl)
                        .putExtra(KEY_REPORT_ID, reportId)
    }

}
