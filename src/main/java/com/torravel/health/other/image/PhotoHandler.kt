/*
 * Runs the photo-selection flow for a SelectPhotoTaskAdapter. The shared picker is set up from the
 * adapter, then the picture grid opens directly in mode 1, or a bottom sheet offers the camera,
 * the gallery and, optionally, a reset to the default background. The grid activity is started for
 * a result behind a permission prompt when the host is a FragmentActivity. The host must forward
 * onActivityResult so the chosen paths reach the adapter kept in taskAdapter, and each new flow
 * replaces that adapter.
 */
package com.torravel.health.other.image

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.imagepicker.ImagePicker
import com.imagepicker.bean.ImageItem
import com.imagepicker.ui.ImageGridActivity
import com.torravel.health.R
import com.torravel.health.domain.other.file.FileUtils
import com.torravel.health.other.dialog.H5SheetDialog
import com.torravel.health.other.dialog.TextColorBean
import com.torravel.health.system.model.IndividualColorModel
import com.torravel.health.system.presentation.ThemeColorPresenter

import java.util.UUID

/**
 * Lets the user take a photo or pick pictures, then hands the local paths to a
 * SelectPhotoTaskAdapter. The activity must pass its onActivityResult here.
 */
class PhotoHandler(val activity: Activity) {
    /**
     * Set by showSheet and read in onActivityResult; it stays set after the paths are delivered.
     */
    private var taskAdapter: SelectPhotoTaskAdapter? = null

    fun beginSelectPhoto(adapter: SelectPhotoTaskAdapter?) {
        showSheet(adapter, null)
    }

    /**
     * Like beginSelectPhoto, with a third choice that puts the theme at pos back on its default
     * background: the model is saved through the presenter and the item redrawn.
     */
    fun beginSelectPhotoAndUseDefault(adapter: SelectPhotoTaskAdapter?, model: IndividualColorModel, pos: Int,
                                      presenter: ThemeColorPresenter, listAdapter: RecyclerView.Adapter<*>) {
        // Runs only if the user taps the third sheet row.
        showSheet(adapter) {
            model.useDefineOrDefault = 0
            presenter.updateBaseLocalColor(model)
            listAdapter.notifyItemChanged(pos)
        }
    }

    private fun showSheet(adapter: SelectPhotoTaskAdapter?, useDefault: (() -> Unit)?) {
        // A null adapter does nothing and leaves the previous taskAdapter in place.
        adapter ?: return
        taskAdapter = adapter
        // ImagePicker is a singleton, so these settings remain for later picker use until set
        // again.
        val picker = ImagePicker.getInstance()
        picker.setMultiMode(adapter.multiMode)
        picker.setSelectLimit(adapter.maxCount)
        picker.setCrop(false)
        if (adapter.mode == 1) {
            startPicker(false)
            return
        }
        val items = mutableListOf(TextColorBean(activity.getString(R.string.take_phone), ""),
                TextColorBean(activity.getString(R.string.from_local_phone), ""))
        if (useDefault != null) items.add(TextColorBean(activity.getString(R.string.use_default_background), ""))
        // Rows report 0 camera, 1 gallery, 2 default background; cancel reports items.size.
        // Without the third row cancel is 2, but useDefault is then null, so nothing happens.
        H5SheetDialog(activity, items, TextColorBean(activity.getString(R.string.cancel), "")).apply {
            setDialogClickListener { which ->
                when (which) {
                    0 -> startPicker(true)
                    1 -> startPicker(false)
                    2 -> useDefault?.invoke()
                }
            }
            show()
        }
    }

    private fun startPicker(takePhoto: Boolean) {
        val start = {
            val intent = Intent(activity, ImageGridActivity::class.java)
            if (takePhoto) intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true)
            activity.startActivityForResult(intent, if (takePhoto) REQUEST_CODE_CAMERA else REQUEST_CODE_IMAGE)
        }
        val fragmentActivity = activity as? FragmentActivity
        when {
            // Without a FragmentActivity the grid opens with no permission prompt; otherwise it
            // opens only when the permission callback passes true.
            fragmentActivity == null -> start()
            takePhoto -> QNPlusPermissionTipProvider.cameraPermissionGiveAppHandle(fragmentActivity) { if (it) start() }
            else -> QNPlusPermissionTipProvider.storagePermissionGiveAppHandle(fragmentActivity) { if (it) start() }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes that are not the picker's belong to the host and are ignored, as are
        // result codes other than RESULT_CODE_ITEMS.
        if (requestCode != REQUEST_CODE_IMAGE && requestCode != REQUEST_CODE_CAMERA) return
        if (resultCode != ImagePicker.RESULT_CODE_ITEMS) return
        // Items that are not ImageItem or have a null path are dropped; nothing is delivered if
        // none remain.
        val items = data?.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as? ArrayList<*> ?: return
        val paths = items.mapNotNull { (it as? ImageItem)?.path }
        if (paths.isNotEmpty()) taskAdapter?.onPicked(paths)
    }

    companion object {
        /**
         * onActivityResult matches both codes, so the host's own requests must use other codes.
         */
        const val REQUEST_CODE_IMAGE = 10001
        const val REQUEST_CODE_CAMERA = 10002

        /** A new, unused .jpg path in the app's disk cache. */
        @JvmStatic
        fun generateTempImagePath(context: Context): String =
                FileUtils.getDiskCacheDir(context) + UUID.randomUUID().toString() + ".jpg"

        /**
         * Same as generateTempImagePath: each call gives a new random name.
         */
        @JvmStatic
        fun createImagePath(context: Context): String = generateTempImagePath(context)
    }
}
