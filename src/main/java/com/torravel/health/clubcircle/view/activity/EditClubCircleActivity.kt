/*
 * Lets the user edit an existing circle with a form built in code through Anko in createView.
 * setupViews then wires the photo pickers and the club picture grid, and it must run after
 * createView because it reads the lateinit views created there. Every edit goes into
 * modifiedCircle, a copy of the intent's circle, while the original circle stays as the fallback
 * source. A chosen background or avatar starts uploading at once; submitCircle checks the form,
 * waits for those uploads and passes the copy plus picture hashes to the presenter. saveChanges
 * fills in the final image URLs, broadcasts the updated circle inside the app and closes the
 * screen.
 */
package com.torravel.health.clubcircle.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Path
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.drawable.BackgroundDrawable as CanvasDrawable
import com.torravel.health.base.view.adapter.MultiUploadImageAdapter
import com.torravel.health.clubcircle.view.mvp.ClubCirclePresenter
import com.torravel.health.clubcircle.view.mvp.ClubCircleView
import com.torravel.health.domain.base.util.PhoneValidator
import com.torravel.health.extension.viewId
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.sectionBg as combinWhite
import com.torravel.health.extension.horizontalLayout
import com.torravel.health.extension.circleAvatarUrl
import com.torravel.health.extension.font as setTextStyle
import com.torravel.health.extension.roundBg as themeBackground
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.image.SelectPhotoTaskAdapter
import com.torravel.health.other.image.PhotoHandler
import com.torravel.health.other.image.ImageUploader as UploadImageHolder
import com.torravel.health.other.toast.ToastUtil
import com.torravel.health.other.widget.dialog.BaseDialog
import com.torravel.health.other.widget.dialog.ConfirmDialog
import com.torravel.health.other.widget.gridview.ExpandGridView
import com.torravel.health.other.widget.imageview.CircleImageView
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.dravanex.tian.R

import org.jetbrains.anko.applyRecursively
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.scrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.toast
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * 编辑俱乐部圈子
 */
class EditClubCircleActivity : BaseActivity(), ClubCircleView {
    /**
     * Built with this activity as its view; getBasePresenter returns this same instance, and
     * submitCircle sends the edited circle through it.
     */
    val presenter = ClubCirclePresenter(this)

    override fun getBasePresenter() = presenter
    /**
     * The circle as received from the intent. It is only read here: it seeds the form and is the
     * fallback for avatar and background in saveChanges.
     */
    lateinit var circle: CircleModel
    /**
     * Working copy that gathers every edit. Its type follows the public switch and the join-mode
     * buttons, and submitCircle fills its text and image fields just before sending it.
     */
    lateinit var modifiedCircle: CircleModel

    override fun createView() {
        // The key must match the one createIntent writes.
        circle = intent.getParcelableExtra("key_class_model")
        // The copy starts with avatar and circleBgUrl empty, and saveChanges reads an empty avatar
        // as "keep the original one".
        this.modifiedCircle = circle.copy(avatar = "", circleBgUrl = "")
        // Seeded with the current type, which may be hiddenType; the switch listener swaps that
        // for freeJoinType when the circle is made public.
        publicType = circle.type
        val padding10 = dip(10)
        val labelWidth = dip(80)
        // Inputs start after the 80dp label plus a 15dp gap, which gives a 95dp start margin.
        val inputMarginStart = labelWidth + dip(15)
        // Must be assigned before the views are built, because the tap handlers below read it when
        // they fire.
        photoHandler = PhotoHandler(this)
        verticalLayout {
            titleBar {
                setCaptionText("圈子详情")
            }
            scrollView {
                verticalLayout {
                    relativeLayout {
                        backgroundIv = imageView {
                            id = viewId()
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            id = viewId()
                            ImageUtils.loadImage(circle.background, this, R.drawable.self_circle_default_background)
                            onClick {
                                // backgroundPicker is assigned only in setupViews, so this tap
                                // depends on setupViews having already run.
                                photoHandler.beginSelectPhoto(backgroundPicker)
                            }
                        }.lparams(matchParent, dip(180))

                        // The delete button stays hidden until a new background image has been
                        // picked.
                        deleteIv = imageView {
                            backgroundResource = R.drawable.bottom_reply_delete_picture
                            visibility = View.GONE
                            onClick {
                                // Only the positive button changes any state; cancelling keeps the
                                // picked image and the delete button.
                                ConfirmDialog.ConfirmDialogBuilder().setContent("您确定要删除这张照片么？").setContext(context)
                                        .setListener(object : BaseDialog.DialogListener() {
                                            override fun onPositiveClick() {
                                                backgroundIv.setImageResource(R.drawable.air_topic_add)
                                                // With this flag set, submitCircle sends "del" as
                                                // the background, and saveChanges broadcasts it as
                                                // empty.
                                                imageDeleted = true
                                                deleteIv.visibility = View.GONE
                                            }
                                        }).build().show()
                            }
                        }.lparams(dip(18), dip(18)) {
                            addRule(RelativeLayout.RIGHT_OF, backgroundIv.id)
                        }

                        relativeLayout {
                            id = viewId()
                            // The overlay is tinted over its full area with the first paint
                            // colour. A white polygon then runs from 120dp down the start edge,
                            // across the bottom and up to 180dp on the end edge, which leaves a
                            // slanted white band that fills the lower part of the 190dp-tall
                            // overlay.
                            background = CanvasDrawable { paint, canvas, width, height ->
                                paint.color = 0x4D000000
                                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
                                paint.color = Color.WHITE
                                val path = Path()
                                path.moveTo(0f, dip(120).toFloat())
                                path.lineTo(0f, height.toFloat())
                                path.lineTo(width.toFloat(), height.toFloat())
                                path.lineTo(width.toFloat(), dip(180).toFloat())
                                canvas.drawPath(path, paint)
                            }
                            clubAvatar = circleImageView {
                                id = viewId()
                                circleAvatarUrl = circle.avatar
                                onClick {
                                    photoHandler.beginSelectPhoto(avatarPicker)
                                }
                            }.lparams(dip(80), dip(80)) {
                                // With a 90dp top margin and an 80dp size, the avatar spans 90dp
                                // to 170dp, so it sits across the slanted edge drawn above.
                                marginStart = dip(35)
                                topMargin = dip(90)
                            }
                            textView {
                                text = "点击更换背景"
                                setTextStyle(15f, Color.WHITE)
                            }.lparams {
                                addRule(RelativeLayout.ALIGN_PARENT_END)
                                marginEnd = dip(20)
                                topMargin = dip(130)
                            }
                        }.lparams(matchParent, dip(190))
                    }.lparams(matchParent)

                    verticalLayout {
                        combinWhite(padding10)
                        frameLayout {
                            textView("名称")
                            circleName = editText {
                                setText(circle.name)
                            }
                        }
                        // Contact, phone and address fields exist only for clubs. Their lateinit
                        // properties stay unset otherwise, so every access must be guarded by
                        // circle.isInstitution.
                        if (circle.isInstitution) {
                            frameLayout {
                                textView("联系人")
                                circleContact = editText {
                                    setText(circle.contact)
                                }
                            }
                            frameLayout {
                                textView("电话")
                                circleTel = editText {
                                    setText(circle.phone)
                                }
                            }
                            frameLayout {
                                textView("地址")
                                circleAddress = editText {
                                    setText(circle.address)
                                }
                            }
                        }
                        frameLayout {
                            textView("宣言")
                            circleDec = editText {
                                setText(circle.declaration)
                            }
                        }
                    }.lparams(matchParent, wrapContent) {
                    }.applyRecursively {
                        // applyRecursively visits this layout and all of its descendants. EditText
                        // is a TextView subclass, so this first block styles labels and inputs
                        // alike.
                        if (it is TextView) {
                            it.textSize = 14f
                            it.textColor = Color.BLACK
                            it.topPadding = 0
                        }
                        if (it is FrameLayout) {
                            it.padding = padding10
                            it.layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                            it.minimumHeight = dip(45)
                        } else if (it is EditText) {
                            it.background = null
                            it.layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent).apply {
                                marginStart = inputMarginStart
                                gravity = Gravity.CENTER_VERTICAL
                            }
                            it.textColor = Color.BLACK
                        } else if (it is TextView) {
                            it.layoutParams = FrameLayout.LayoutParams(labelWidth, wrapContent).apply {
                                gravity = Gravity.CENTER_VERTICAL
                            }
                        }
                    }
                    // Applies to the outer vertical layout that holds every section, not to the
                    // form block above.
                    leftPadding = dip(10)

                    if (circle.isInstitution) {
                        horizontalLayout {
                            setBackgroundColor(Color.WHITE)
                            textView("圈子图片") {
                                textColor = Color.BLACK
                            }.lparams {
                                marginStart = dip(10)
                                gravity = Gravity.CENTER_VERTICAL
                            }
                            // The picture grid is created only for clubs. setupViews and
                            // submitCircle touch it and its adapter only under the same check.
                            gridView = ankoView({ ExpandGridView(it) }, 0) {
                                // Three columns; ExpandGridView lets the grid take its full height
                                // inside the scroll view.
                                numColumns = 3
                                verticalSpacing = dip(4)
                                horizontalSpacing = dip(10)
                            }.lparams(matchParent, wrapContent) {
                                marginStart = dip(50)
                                bottomMargin = dip(10)
                                topMargin = dip(10)
                            }
                        }.lparams {
                            topMargin = dip(10)
                        }
                    }

                    settingLayout = verticalLayout {
                        combinWhite(padding10)
                        relativeLayout {
                            textView("是否公开您的圈子") {
                                textColor = Color.BLACK
                            }.lparams {
                                marginStart = dip(10)
                                addRule(RelativeLayout.CENTER_VERTICAL)
                            }
                            publicSwitch = ankoView({ SwitchButton(it) }, 0) {
                                setChecked(circle.isPublic)
                                setThemeColor(themeColor)
                                setChangeListener(object : SwitchButton.ChangeStateListener {
                                    override fun onChangeState(checked: Boolean) {
                                        // Example: a hidden circle (type 4) switched on becomes
                                        // type 1, free join. Switched off again it becomes 4, but
                                        // publicType keeps 1, so turning it back on restores free
                                        // join.
                                        if (publicType == hiddenType) {
                                            publicType = freeJoinType
                                        }
                                        // The switch only picks between the remembered public mode
                                        // and hiddenType; the join mode itself is chosen by the
                                        // two buttons below.
                                        modifiedCircle.type = if (checked) publicType else hiddenType
                                        updateTypeVisibility()
                                    }
                                })
                            }.lparams {
                                addRule(RelativeLayout.ALIGN_PARENT_END)
                                addRule(RelativeLayout.CENTER_VERTICAL)
                                marginEnd = dip(20)
                                addRule(RelativeLayout.CENTER_VERTICAL)
                            }
                        }.lparams(matchParent) {
                            topMargin = dip(10)
                            bottomMargin = dip(10)
                        }

                        joinModeLayout = horizontalLayout {
                            textView("支持") {
                                textColor = Color.BLACK
                            }.lparams(labelWidth) {
                                marginStart = dip(10)
                                weight = 1f
                            }
                            leftPadding = dip(30)
                            horizontalPadding = dip(30)
                            addFreedomTv = textView("自由加入") {
                                gravity = Gravity.CENTER
                                onClick {
                                    // Updating publicType as well makes this mode the one restored
                                    // after the switch is toggled off and on.
                                    modifiedCircle.type = freeJoinType
                                    publicType = freeJoinType
                                    updateTypeVisibility()
                                }
                            }.lparams(width = 0) {
                                weight = 1f
                            }

                            addRequestTv = textView("申请加入") {
                                gravity = Gravity.CENTER
                                onClick {
                                    modifiedCircle.type = applyJoinType
                                    publicType = applyJoinType
                                    updateTypeVisibility()
                                }
                            }.lparams(width = 0) {
                                weight = 1f
                            }
                        }.lparams(matchParent) {
                            topMargin = dip(10)
                            bottomMargin = dip(10)
                        }
                    }.lparams(matchParent) {
                        topMargin = dip(10)
                        bottomMargin = dip(40)
                    }

                    textView {
                        themeBackground(themeColor, height)
                        text = "完成"
                        setTextStyle(16f, Color.WHITE)
                        gravity = Gravity.CENTER
                        // All checks and the upload-progress check happen in submitCircle; the
                        // button itself only triggers it.
                        onClick { submitCircle() }
                    }.lparams(matchParent, dip(42)) {
                        topMargin = dip(5)
                        marginEnd = dip(20)
                        marginStart = dip(20)
                        bottomMargin = dip(20)
                    }
                }.lparams(matchParent, matchParent)
            }
        }
    }

    //更新类型显示状态
    fun updateTypeVisibility() {
        val type = modifiedCircle.type
        // Only the two public join modes show the row; hiddenType or any other value hides it.
        // Example: type 2 shows the row with 申请加入 in themeColor and 自由加入 in #999999.
        if (type == freeJoinType || type == applyJoinType) {
            joinModeLayout.visibility = View.VISIBLE
            val freeJoinColor = if (type == freeJoinType) themeColor else Color.parseColor("#999999")
            addFreedomTv.setTextColor(freeJoinColor)
            // Inside this branch the type is either 1 or 2, so testing for freeJoinType alone is
            // enough to pick the highlighted option.
            val applyJoinColor = if (type == freeJoinType) Color.parseColor("#999999") else themeColor
            addRequestTv.setTextColor(applyJoinColor)
        } else {
            joinModeLayout.visibility = View.GONE
        }
    }

    /**
     * Assigned only for clubs in createView, so it must only be read under circle.isInstitution.
     */
    lateinit var gridView: GridView

    override fun setupViews() {
        // Relies on the views built in createView. The lateinit properties would throw if
        // they were not assigned yet.
        updateTypeVisibility()
        if (circle.isInstitution) {
            multiUploadImageAdapter = MultiUploadImageAdapter(this, photoHandler)
            // Each existing picture shows its enlarged URL and falls back to the thumbnail when
            // enlarge is null.
            multiUploadImageAdapter.setImages(circle.images.map { it.enlarge ?: it.thumb })
            gridView.adapter = multiUploadImageAdapter
        }
        // Runs once an image has been picked. The delete button appears again, a new pick clears
        // any earlier delete, and the upload starts right away so submitCircle can check
        // isUploading.
        backgroundPicker = object : SelectPhotoTaskAdapter.AvatarSelectTaskAdapter(this@EditClubCircleActivity, backgroundIv,
                backgroundImage) {
            override fun onFinish() {
                super.onFinish()
                deleteIv.visibility = View.VISIBLE
                imageDeleted = false
                backgroundImage.uploadImage(targetFile)
            }
        }
        // The background keeps its rectangular shape; the avatar picker below keeps the adapter's
        // default setting.
        backgroundPicker?.setNeedRound(false)
        avatarPicker = object : SelectPhotoTaskAdapter.AvatarSelectTaskAdapter(this@EditClubCircleActivity, clubAvatar, avatarImage) {
            override fun onFinish() {
                super.onFinish()
                // The avatar upload also starts as soon as an image is picked, and submitCircle
                // blocks while it is still running.
                avatarImage.uploadImage(targetFile)
            }
        }
    }

    /**
     * Shared by the tap handlers, both pickers and the picture-grid adapter; onActivityResult
     * forwards picker results to it.
     */
    private lateinit var photoHandler: PhotoHandler

    lateinit var backgroundIv: ImageView

    lateinit var joinModeLayout: LinearLayout
    lateinit var settingLayout: LinearLayout
    lateinit var deleteIv: ImageView

    lateinit var publicSwitch: SwitchButton

    lateinit var circleName: EditText
    lateinit var circleDec: EditText
    lateinit var circleContact: EditText
    lateinit var circleTel: EditText
    lateinit var circleAddress: EditText

    /**
     * True after a confirmed delete and false again after a new background pick; it decides
     * whether the background becomes the delete marker or the upload result.
     */
    var imageDeleted: Boolean = false

    /**
     * Holds the upload state for the background; its isUploading, uploadResult and fullUrl are
     * read by submitCircle and saveChanges.
     */
    val backgroundImage = UploadImageHolder()

    /**
     * Same role as backgroundImage but for the avatar, with its own state, so the two uploads can
     * run at the same time.
     */
    val avatarImage = UploadImageHolder("user-avatar")

    lateinit var clubAvatar: CircleImageView
    /**
     * Created only for clubs in setupViews; submitCircle uses it to check that all grid pictures
     * uploaded and to collect their remote paths.
     */
    lateinit var multiUploadImageAdapter: MultiUploadImageAdapter

    /**
     * Nullable and set in setupViews, so it is still null between createView and setupViews.
     */
    private var backgroundPicker: SelectPhotoTaskAdapter? = null

    private var avatarPicker: SelectPhotoTaskAdapter? = null

    //保存修改成功
    override fun saveChanges() {
        toast("修改成功")
        // submitCircle has already set avatar to the upload result. An empty value falls back to
        // the original, and anything else is replaced by the uploader's full URL, so the broadcast
        // carries the full address.
        if (TextUtils.isEmpty(modifiedCircle.avatar)) {
            modifiedCircle.avatar = circle.avatar
        } else {
            modifiedCircle.avatar = avatarImage.fullUrl
        }
        // A deleted background is broadcast as an empty value.
        if (imageDeleted) {
            modifiedCircle.background = ""
        } else if (TextUtils.isEmpty(modifiedCircle.background)) {
            // No new background was uploaded, so the original one is kept.
            modifiedCircle.background = circle.background
        } else {
            modifiedCircle.background = backgroundImage.fullUrl
        }
        // LocalBroadcastManager delivers the updated circle only to receivers in this app's
        // process that listen for "action_circle_update"; after that the screen closes.
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.sendBroadcast(Intent("action_circle_update").putExtra("key_circle",
                modifiedCircle))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Picker results reach the select task adapters only through this forwarding call.
        photoHandler.onActivityResult(requestCode, resultCode, data)
    }

    //提交圈子
    fun submitCircle() {
        // Checks run in order: name, then declaration, then the two image uploads. Only the first
        // failing check shows its message.
        if (PhoneValidator.isEmpty(circleName.text.toString())) {//圈子名称不能为空
            ToastUtil.showToastRes(this@EditClubCircleActivity, R.string.circle_name_is_null)
        } else if (PhoneValidator.isEmpty(circleDec.text.toString())) {//圈子宣言不能为空
            ToastUtil.showToastRes(this@EditClubCircleActivity, R.string.circle_dec_is_null)
        } else if (backgroundImage.isUploading || avatarImage.isUploading) {
            //图片还没上传成功
            ToastUtil.showToast(this@EditClubCircleActivity, "图片还没上传成功，请稍等")
        } else {
            modifiedCircle.name = circleName.text.toString()
            modifiedCircle.declaration = circleDec.text.toString()
            // Set on every submit, even when no new avatar was picked; saveChanges then swaps an
            // empty value for the original avatar.
            modifiedCircle.avatar = avatarImage.uploadResult
            val picHashList: List<String>
            //如果有删除图片的话
            if (imageDeleted) {
                // "del" is the value the presenter receives for a removed background, while
                // saveChanges broadcasts it as an empty string.
                modifiedCircle.background = "del"
            } else {
                modifiedCircle.background = backgroundImage.uploadResult
            }
            if (circle.isInstitution) {
                if (PhoneValidator.isEmpty(circleTel.text.toString())) {
                    ToastUtil.showToast(this@EditClubCircleActivity, "电话不能为空")
                    // Returning here leaves modifiedCircle with the fields set above, and the next
                    // submit overwrites them.
                    return
                }
                // Every grid picture must have finished uploading before a club can be saved.
                if (!multiUploadImageAdapter.isAllOk()) {
                    ToastUtil.showToastRes(this@EditClubCircleActivity,
                            R.string.there_are_some_pictures_are_not_upload_success)
                    return
                }
                val stringList = multiUploadImageAdapter.allNewRemote()
                // Keeps only the last path segment of each remote path. For example, "a/b/c123"
                // becomes "c123", and a string without "/" stays whole.
                picHashList = stringList.map { it.split("/").last() }

                modifiedCircle.contact = circleContact.text.toString()
                modifiedCircle.phone = circleTel.text.toString()
                modifiedCircle.address = circleAddress.text.toString()
            } else {
                // Non-club circles have no picture grid, so an empty list is sent.
                picHashList = emptyList()
            }
            // The presenter gets the copy with all edits plus the picture hashes; saveChanges then
            // runs as the view callback named for a successful save.
            presenter.updateCircle(modifiedCircle, picHashList)
        }
    }

    /**
     * Coloured by updateTypeVisibility: themeColor when this mode is the current type, otherwise
     * #999999.
     */
    lateinit var addRequestTv: TextView

    lateinit var addFreedomTv: TextView
    //自由加入
    private val freeJoinType = 1
    //申请加入

    private val applyJoinType = 2
    //隐藏圈子
    private val hiddenType = 4
    //公开时使用的加入方式
    private var publicType: Int = 0

    companion object {
        /**
         * Puts the circle under "key_class_model", the key createView reads back.
         */
        fun createIntent(context: Context, circleModel: CircleModel): Intent {
            return Intent(context, EditClubCircleActivity::class.java)
                    .putExtra("key_class_model", circleModel)
        }
    }

}
