/*
 * Lets a FragmentActivity obtain one image from the camera or the gallery, compress it, and report
 * the resulting path to an ImagePathListener. beginSelectPhoto shows a bottom sheet, and the
 * chosen entry calls doTakePhoto or doPickLocalPicture. Once permission is granted, those start
 * ImageGridActivity for a result, tagged with a request code. The host activity must forward its
 * onActivityResult here, which takes the first returned item and passes it to compressImage. The
 * listener then gets onNext with the new path or onNeedCallNullFilePathCallback, so
 * setPathListener must be called before any of this for the outcome to be seen; picker behaviour
 * comes from the shared ImagePicker singleton configured in init.
 */
package com.torravel.health.other.image

import android.content.Intent
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.imagepicker.ImagePicker
import com.imagepicker.bean.ImageItem
import com.imagepicker.ui.ImageGridActivity
import com.imagepicker.view.CropImageView
import com.torravel.health.R
import com.torravel.health.domain.other.file.FileUtils
import com.torravel.health.other.compress.CompressConfig
import com.torravel.health.other.compress.CompressImageUtil
import com.torravel.health.other.dialog.H5SheetDialog
import com.torravel.health.other.dialog.TextColorBean
import com.torravel.health.permission.PermissionCheckDialog

import top.zibin.luban.OnCompressListener
import top.zibin.luban.Luban

import permission.BleStateChecker

import java.io.File

/**
 * 图片选择处理类。封装了图片选择，拍照，裁剪等操作
 */
class NewPhotoHandler(val acitvity: FragmentActivity) {
    /**
     * Receives every outcome; while it is null, all results and failures are silently dropped.
     */
    private var mListener: ImagePathListener? = null

    private var needCallBack = false
    val SELECT_ITEMS: Array<String>

    /**
     * The request codes let onActivityResult tell a camera flow from a gallery flow, even though
     * both open the same ImageGridActivity.
     */
    companion object {
        const val REQUEST_CODE_IMAGE = 10003
        const val REQUEST_CODE_CAMERA = 10004

        // Configures the process-wide ImagePicker singleton for a single, circle-cropped image, so
        // it affects every NewPhotoHandler and picker screen that reads that singleton.
        fun init() {
            val instance = ImagePicker.getInstance()
            instance.imageLoader = GlideImageLoader()   //设置图片加载器
            instance.setShowCamera(false)  //显示拍照按钮
            instance.setMultiMode(false)
            instance.setCrop(true)         //允许裁剪（单选才有效）
            instance.setSaveRectangle(true) //是否按矩形区域保存
            instance.setSelectLimit(1)      //选中数量限制
            instance.setStyle(CropImageView.Style.CIRCLE)   //裁剪框的形状
            // The crop frame is 600 by 600 on screen, while the saved output is scaled to 1000 by
            // 1000.
            instance.setFocusWidth(600)            //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
            instance.setFocusHeight(600)          //裁剪框的高度。单位像素（圆形自动取宽高最小值）
            instance.outPutX = 1000               //保存文件的宽度。单位像素
            instance.outPutY = 1000              //保存文件的高度。单位像素
        }
    }

    init {
        // The order matters: index 0 (take photo) and index 1 (local photo) must match the indices
        // handled in beginSelectPhoto's click listener.
        SELECT_ITEMS = arrayOf(acitvity.getResources().getString(R.string.take_phone),
                acitvity.getResources().getString(R.string.from_local_phone))
    }


    fun beginSelectPhoto() {
        //展示底部的弹出列表选择器
        val list = ArrayList<TextColorBean>()
        list.add(TextColorBean(SELECT_ITEMS[0], ""))
        list.add(TextColorBean(SELECT_ITEMS[1], ""))
        val textColorBean = TextColorBean(acitvity.getString(R.string.cancel), "")
        H5SheetDialog(acitvity, list, textColorBean).apply {
            // The index of the tapped row drives the action; any index other than 0 or 1 is
            // treated as giving up and reports a null path.
            setDialogClickListener { which ->
                when (which) {
                    0 -> {
                        doTakePhoto()
                    }
                    1 -> {
                        doPickLocalPicture()
                    }
                    else -> {

                        mListener?.onNeedCallNullFilePathCallback()
                    }
                }
            }
            // Dismissing the sheet without a choice also reports a null path, so the caller is not
            // left waiting.
            setOnCancelListener { mListener?.onNeedCallNullFilePathCallback() }
            show()
        }
    }


    /**
     * This overload compresses with Luban into the disk cache directory and reports only through
     * mListener, with no direct callback.
     */
    fun compressImage(pathSrc: String) {
        Log.d("返回数据", "图片路径:-----------" + pathSrc)
        //对选中的图片进行压缩
        Luban.with(acitvity)
                .load(File(pathSrc))
                .ignoreBy(100)
                .setTargetDir(FileUtils.getDiskCacheDir(acitvity))
                .filter { path -> path.length > 0 }
                .setCompressListener(object : OnCompressListener {

                    override fun onSuccess(file: File?) {
                        Log.d("压缩图片成功", "file---------" + file?.path)
                        file?.let {
                            mListener?.onNext(file.path)
                        } ?: {
                            mListener?.onNeedCallNullFilePathCallback()
                        }()
                    }

                    override fun onStart() {

                    }

                    override fun onError(e: Throwable?) {
                        Log.d("压缩图片失败", "e    " + e?.localizedMessage)
                        mListener?.onNeedCallNullFilePathCallback()
                    }

                }).launch()
    }

    /**
     * 选择本地图片
     */
    fun doPickLocalPicture() {
        //         进行动态权限申请
        QNPlusPermissionTipProvider.storagePermissionGiveAppHandle(acitvity) {
            // When permission is denied, nothing is called, so the listener receives no null-path
            // callback in that case.
            if (it) {
                //打开图片选择页面
                try {
                    val intent = Intent(acitvity, ImageGridActivity::class.java)
                    acitvity.startActivityForResult(intent, REQUEST_CODE_IMAGE)
                } catch (e: Exception) {
                    Log.d("图片获取失败", e.localizedMessage)
                    //异常时回调空路径
                    mListener?.onNeedCallNullFilePathCallback()
                }
            }
        }

    }

    /**
     * 拍照
     */
    fun doTakePhoto() {
        //         进行动态权限申请和拍照
        QNPlusPermissionTipProvider.cameraPermissionGiveAppHandle(acitvity) {
            if (it) {
                Log.d("NewPhotoHandler", "权限申请成功")
                try {
                    val intent = Intent(acitvity, ImageGridActivity::class.java)
                    // The boolean extra "TAKE" and REQUEST_CODE_CAMERA are what separate this
                    // launch from the gallery one, which otherwise opens the same activity.
                    intent.putExtra("TAKE", true)
                    acitvity.startActivityForResult(intent, REQUEST_CODE_CAMERA)
                } catch (e: Exception) {
                    Log.d("NewPhotoHandler", "拍照保存失败")
                    //异常时回调空路径
                    mListener?.onNeedCallNullFilePathCallback()
                }
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        Log.d("返回数据", "requestCode-------" + requestCode + "     resultCode-------" + resultCode + "      ")

        // Dispatch uses the result code first. If the result is RESULT_CODE_ITEMS with any request
        // code other than the two defined here, no listener method is called.
        when (resultCode) {
            ImagePicker.RESULT_CODE_BACK -> {
                mListener?.onNeedCallNullFilePathCallback()
            }
            // 结果码 1004 携带选中的图片
            ImagePicker.RESULT_CODE_ITEMS -> {
                when (requestCode) {
                    REQUEST_CODE_IMAGE -> {
                        // The cast to ArrayList<ImageItem> is unchecked; only the list type is
                        // tested, not the element type. Only element 0 is used, because the picker
                        // is limited to one item.
                        val data = intent?.getSerializableExtra("extra_result_items")
                        val resultList = if (data is ArrayList<*>) {
                            data as ArrayList<ImageItem>
                        } else {
                            null
                        }
                        if (resultList != null && resultList.size > 0) {
                            val pathSrc = resultList[0].path
                            compressImage(pathSrc)
                        } else {
                            mListener?.onNeedCallNullFilePathCallback()
                        }
                    }
                    REQUEST_CODE_CAMERA -> {
                        val data = intent?.getSerializableExtra("extra_result_items")
                        val resultList = if (data is ArrayList<*>) {
                            data as ArrayList<ImageItem>
                        } else {
                            null
                        }
                        if (resultList != null && resultList.size > 0) {
                            val pathSrc = resultList[0].path
                            compressImage(pathSrc)
                        } else {
                            mListener?.onNeedCallNullFilePathCallback()
                        }
                    }
                }
            }
            else -> {
                mListener?.onNeedCallNullFilePathCallback()
            }
        }
    }


    /**
     * 申请拍照和保存图片的动态权限
     */
    fun onCameraPermission(): rx.Observable<Boolean> {
        // This returns the Observable from BleStateChecker without subscribing to it, so no
        // request happens until the caller subscribes.
        return BleStateChecker.requestCameraPermission(acitvity)
    }

    /**
     * 申请本地图片的动态权限
     */
    fun onStoragePermission(): rx.Observable<Boolean> {
        return BleStateChecker.requestStoragePermission(acitvity)
    }

    fun setCallBack(isCall: Boolean) {
        this.needCallBack = isCall
    }

    fun setNeedCrop(isNeed: Boolean) {
        // This changes the shared singleton, so the crop setting persists for later pickers until
        // it is changed again.
        ImagePicker.getInstance().setCrop(isNeed)
    }

    fun setPathListener(listener: ImagePathListener) {
        mListener = listener
    }

    /**
     * 申请相册或者拍照的动态权限
     * [hasPermission] 该权限是否已经授予
     * [title] 和 [msg] 当用户未授予权限时，弹出的对话框的title 和 msg
     * [callback] 权限结果回调
     */
    fun showDoPickPicturePermissionDialog(hasPermission: Boolean, title: String, msg: String, callback: (Boolean) -> Unit) {
        // When permission is already held, the callback fires synchronously with true and no
        // dialog is shown.
        if (hasPermission) {
            callback.invoke(true)
            return
        }
        PermissionCheckDialog(acitvity, title, msg, object : PermissionCheckDialog.OnClickListener {
            override fun onCancelBtnClick(dialog: PermissionCheckDialog) {
                dialog.dismiss()
                callback.invoke(false)
            }

            // A true result here only reports that the user pressed OK; this method does not
            // request any system permission itself.
            override fun onOkBtnClick(dialog: PermissionCheckDialog) {
                dialog.dismiss()
                callback.invoke(true)
            }

        }).show()
    }

    //压缩图片到指定大小
    fun compressImage(pathSrc: String, maxSizeInKb: Int, method: (String) -> Unit) {
        // The size limit is converted from KB to bytes: for example, 200 becomes 204800. Images
        // are also capped at 1440 pixels, and the raw file is kept.
        val config: CompressConfig = CompressConfig.Builder().setMaxSize(maxSizeInKb * 1024).setMaxPixel(1440).enableReserveRaw(true).create()
        CompressImageUtil(acitvity, config).compress(pathSrc, object : CompressImageUtil.CompressListener {
            override fun onCompressSuccess(imgPaths: String?) {
                Log.d("压缩图片成功", "file---------" + imgPaths)
                imgPaths?.let {
                    mListener?.onNext(imgPaths)
                } ?: {
                    mListener?.onNeedCallNullFilePathCallback()
                }()
                // The method callback always runs after the listener, receiving "" in place of a
                // null path so it never sees null.
                method(imgPaths ?: "")
            }

            override fun onCompressFailed(imgPaths: String?, error: String?) {
                Log.d("压缩图片失败", "e    " + error)
                // On failure, method is called before the listener, the reverse of the order used
                // on success.
                method("")
                mListener?.onNeedCallNullFilePathCallback()
            }
        })
    }
}
