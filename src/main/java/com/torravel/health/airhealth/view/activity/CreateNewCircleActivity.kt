/*
 * Builds, in code, a screen for creating a circle: a header with a background picture and an
 * avatar, name and description fields, a public/hidden switch and a join-type row, all above a
 * finish button. Each picture is chosen through resultHandler and then uploaded by its own
 * UploadImageHolder. The finish button checks the text fields and both uploads, then hands a
 * CircleModel to the presenter. The mode field is shared state: the switch, the two join labels
 * and updateModeView all write or read it, and the finish button sends it as the circle type.
 */
package com.torravel.health.airhealth.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Path
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.torravel.health.airhealth.model.CircleModel
import com.torravel.health.airhealth.presentation.circle.CreateNewCirclePresenter
import com.torravel.health.airhealth.presentation.circle.CreateNewCircleView
import com.torravel.health.base.BaseActivity
import com.torravel.health.base.drawable.BackgroundDrawable as CanvasDrawable
import com.torravel.health.base.drawable.RowDividerDrawable as LineDrawable
import com.torravel.health.domain.base.util.PhoneValidator
import com.torravel.health.extension.IdGenerator
import com.torravel.health.extension.divider as dividerLine
import com.torravel.health.extension.horizontalLayout
import com.torravel.health.extension.font2 as normalText
import com.torravel.health.extension.font as textStyle
import com.torravel.health.extension.roundBg as themeBackground
import com.torravel.health.other.image.SelectPhotoTaskAdapter
import com.torravel.health.other.image.PhotoHandler
import com.torravel.health.other.image.ImageUploader as UploadImageHolder
import com.torravel.health.other.toast.ToastUtil
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.dravanex.tian.R

import org.jetbrains.anko.*
import org.jetbrains.anko.support.v4.space

/**
 * Implements CreateNewCircleView so the presenter, built with this activity, can reach
 * finishActivity, and returns that same presenter from getBasePresenter.
 */
class CreateNewCircleActivity : BaseActivity(), CreateNewCircleView {
    /**
     * Both image views are assigned only inside createView, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var avatarIv: ImageView
    lateinit var backgroundIv: ImageView

    private var joinModeLayout: LinearLayout? = null

    val presenter: CreateNewCirclePresenter = CreateNewCirclePresenter(this)

    override fun getBasePresenter() = presenter

    override fun createView() {
        relativeLayout {
            // The hex literal exceeds Int range and is typed as Long, so toInt keeps its low 32
            // bits as the ARGB colour int.
            backgroundColor = 0xfff2f2f2.toInt()
            val bar = titleBar {
                // A generated id is needed because the scroll view is positioned below(bar)
                // further down.
                id = IdGenerator.generateId()
                setCaptionText("新建圈子")
            }

            scrollView {
                isVerticalScrollBarEnabled = false

                relativeLayout {

                    backgroundIv = imageView {
                        id = IdGenerator.generateId()
                        imageResource = R.drawable.self_circle_default_background
                        scaleType = ImageView.ScaleType.CENTER_CROP

                        // After the base onFinish, the chosen file is uploaded through
                        // backgroundPicker, whose isUploading the finish button checks; this
                        // request sets setNeedRound(false), the avatar request does not.
                        val imageRequest = object : SelectPhotoTaskAdapter.AvatarSelectTaskAdapter(this@CreateNewCircleActivity, this, backgroundPicker) {
                            override fun onFinish() {
                                super.onFinish()
                                backgroundPicker.uploadImage(targetFile)
                            }
                        }.apply { setNeedRound(false) }
                        // Selection starts here; the result returns through onActivityResult,
                        // which forwards it to resultHandler.
                        setOnClickListener { resultHandler.beginSelectPhoto(imageRequest) }
                    }.lparams(matchParent, dip(180))

                    // Has no below rule, so it starts at the top and lies over the 180dp
                    // background image, letting the mask darken it.
                    val headerLayout = relativeLayout {
                        id = IdGenerator.generateId()
                        // 半透明遮罩，下方白色斜边
                        background = CanvasDrawable { paint, canvas, drawWidth, drawHeight ->
                            paint.color = 0x4d000000
                            canvas.drawRect(0f, 0f, drawWidth.toFloat(), drawHeight.toFloat(), paint)
                            paint.color = Color.WHITE
                            // The polygon runs from (0, 120dp) down the left edge, along the
                            // bottom, and up to (width, 180dp), so the white area's top edge
                            // slopes from 120dp on the left to 180dp on the right.
                            val path = Path()
                            path.moveTo(0f, dip(120).toFloat())
                            path.lineTo(0f, drawHeight.toFloat())
                            path.lineTo(drawWidth.toFloat(), drawHeight.toFloat())
                            path.lineTo(drawWidth.toFloat(), dip(180).toFloat())
                            canvas.drawPath(path, paint)
                        }

                        avatarIv = imageView {
                            id = IdGenerator.generateId()
                            imageResource = R.drawable.gray_camera_image

                            // Same flow as the background request, but the finished file goes to
                            // avatarPicker.
                            val imageRequest = object : SelectPhotoTaskAdapter.AvatarSelectTaskAdapter(context, this, avatarPicker) {
                                override fun onFinish() {
                                    super.onFinish()
                                    avatarPicker.uploadImage(targetFile)
                                }
                            }
                            setOnClickListener { resultHandler.beginSelectPhoto(imageRequest) }
                        }.lparams(dip(80), dip(80)) {
                            marginStart = dip(35)
                            // An 80dp square placed 90dp down overlaps the sloped edge of the
                            // 180dp background image.
                            topMargin = dip(90)
                        }

                        textView {
                            text = "点击更换背景"
                            textStyle(15f, Color.WHITE)
                        }.lparams {
                            alignParentEnd()
                            marginEnd = dip(20)
                            // At 130dp this label sits over the background image near the right
                            // edge, above where the white slope reaches at 180dp.
                            topMargin = dip(130)
                        }

                        verticalLayout {
                            id = IdGenerator.generateId()

                            // One row per labels entry, so index 0 is the name and index 1 the
                            // description; each EditText is stored in inputs at the same index.
                            labels.indices.forEach { i ->
                                horizontalLayout {
                                    id = IdGenerator.generateId()

                                    textView {
                                        normalText()
                                        text = labels[i]
                                        gravity = Gravity.CENTER_VERTICAL
                                    }.lparams(wrapContent, dip(50)) {
                                        marginStart = dip(25)
                                    }

                                    inputs[i] = editText {
                                        id = IdGenerator.generateId()

                                        normalText()
                                        hint = hints[i]
                                        hintTextColor = 0xff999999.toInt()

                                        // Only the description row (index 1) gets a 140-character
                                        // limit; the name is cut at 20.
                                        filters = arrayOf(InputFilter.LengthFilter(if (i == 1) 140 else 20))

                                        setLineSpacing(0f, 1f)
                                        gravity = Gravity.CENTER_VERTICAL
                                        // A null background removes the default EditText underline
                                        // so the row reads as plain text.
                                        background = null
                                    }.lparams {
                                        marginStart = dip(25)
                                    }
                                }.lparams(matchParent, wrapContent)
                            }

                            dividerLine(dip(1), margin = dip(25))
                        }.lparams(matchParent, wrapContent) {
                            // Placing the rows below the avatar makes the header grow to contain
                            // them, so drawHeight in the mask drawable includes the form area.
                            below(avatarIv)
                        }
                    }.lparams(width = matchParent)

                    // A fixed 220dp white panel below the header holding the visibility switch and
                    // the join-type row.
                    verticalLayout {
                        id = IdGenerator.generateId()
                        backgroundColor = Color.WHITE
                        dividerLine(dip(1), margin = dip(25))
                        LineDrawable(matchParent, dip(1), Color.RED, dip(25))

                        horizontalLayout {
                            dividerLine(dip(1), margin = dip(25))

                            textView {
                                normalText()
                                text = "是否公开你的圈子"
                            }.lparams(wrapContent, wrapContent) {
                                gravity = Gravity.CENTER_VERTICAL
                                marginStart = dip(25)
                            }

                            //占据剩余空间
                            space().lparams(0, matchParent) {
                                // Weight 1 on a zero-width space pushes the switch to the row's
                                // end.
                                weight = 1f
                            }
                            addView(SwitchButton(context).apply {
                                setChecked(true)
                                setThemeColor(PUBLIC_MODE_COLOR())

                                mode = PUBLIC_MODE
                                updateModeView()

                                // Unchecking sets HIDDEN_MODE and hides the join-type row. Checking
                                // again always returns to PUBLIC_MODE, even if APPLY_MODE was
                                // picked before, and shows the row again.
                                setChangeListener(object : SwitchButton.ChangeStateListener {
                                    override fun onChangeState(checked: Boolean) {
                                        if (checked) {
                                            // joinModeLayout is assigned in createView before any
                                            // switch change can reach this listener. The safe call
                                            // covers it being null.
                                            joinModeLayout?.visibility = View.VISIBLE
                                            // Runs before updateModeView so the public label is
                                            // the one highlighted when the row reappears.
                                            mode = PUBLIC_MODE

                                            updateModeView()
                                        } else {
                                            mode = HIDDEN_MODE
                                            joinModeLayout?.visibility = View.GONE
                                        }
                                    }
                                })
                            }.lparams(wrapContent, wrapContent) {
                                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                                marginEnd = dip(25)
                            })
                        }.lparams(matchParent, dip(50))

                        // The reference is kept so the switch listener can hide or show this whole
                        // row.
                        joinModeLayout = horizontalLayout {

                            textView {
                                normalText()
                                text = "支持"
                            }.lparams(wrapContent, wrapContent) {
                                marginStart = dip(25)
                                gravity = Gravity.CENTER_VERTICAL
                            }

                            statusLabels[0] = textView {
                                this.text = "自由加入"
                                // Starts highlighted because mode starts as PUBLIC_MODE.
                                textStyle(16f, PUBLIC_MODE_COLOR())

                                setOnClickListener {
                                    mode = PUBLIC_MODE
                                    updateModeView()
                                }

                            }.lparams(wrapContent, wrapContent) {
                                marginStart = dip(70)
                                gravity = Gravity.CENTER_VERTICAL
                            }

                            //占据剩余空间
                            space().lparams(0, matchParent) {
                                weight = 1f
                            }

                            statusLabels[1] = textView {
                                this.text = "申请加入"
                                // Starts in the plain style, matching the unselected state that
                                // updateModeView uses for APPLY_MODE.
                                normalText()

                                setOnClickListener {
                                    mode = APPLY_MODE
                                    updateModeView()
                                }

                            }.lparams(wrapContent, wrapContent) {
                                marginEnd = dip(45)
                                gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            }
                        }.lparams(matchParent, dip(50))

                        // Absorbs leftover height inside the fixed 220dp panel, keeping the two
                        // rows at the top.
                        space().lparams(matchParent, 0) {
                            weight = 1f
                        }
                    }.lparams(matchParent, dip(220)) {
                        below(headerLayout)
                        topMargin = dip(15)
                        // Leaves space under the panel for the 50dp button, which is aligned to
                        // the bottom with a 5dp margin.
                        bottomMargin = dip(60)
                    }

                    textView {
                        themeBackground(PUBLIC_MODE_COLOR(), height)
                        text = "完成"
                        textStyle(16f, Color.WHITE)
                        gravity = Gravity.CENTER

                        setOnClickListener {
                            // The inputs were filled earlier in createView, before this button
                            // existed, so the safe calls find them set when it is clicked.
                            val name = inputs[0]?.text.toString()
                            val desc = inputs[1]?.text.toString()

                            // Checks run in order and stop at the first failure: with an empty
                            // name and an upload in progress, only the empty-name toast shows and
                            // nothing is sent.
                            when {
                                PhoneValidator.isEmpty(name) -> ToastUtil.showToast(this@CreateNewCircleActivity, "圈子名称不能为空")
                                PhoneValidator.isEmpty(desc) -> ToastUtil.showToast(this@CreateNewCircleActivity, "圈子宣言不能为空")
                                avatarPicker.isUploading || backgroundPicker.isUploading -> ToastUtil.showToast(this@CreateNewCircleActivity, "图片还没上传成功，请稍等")
                                else -> {
                                    // fullUrl is read only after both uploads have finished. A
                                    // picker that was never used passes an empty fullUrl.
                                    presenter.createCircle(CircleModel().apply {
                                        backgroundUrl = backgroundPicker.fullUrl
                                        this.name = name
                                        description = desc
                                        // Sends 1, 2 or 4, whichever the switch and the join
                                        // labels last set.
                                        type = mode
                                        avatarUrl = avatarPicker.fullUrl
                                    })
                                }
                            }
                        }
                    }.lparams(matchParent, dip(50)) {
                        alignParentBottom()
                        bottomMargin = dip(5)

                        horizontalMargin = dip(20)
                    }
                }.lparams(matchParent, matchParent)

            }.lparams(matchParent, matchParent) {
                below(bar)
            }

        }
    }

    override fun onPageReady() {
    }

    /**
     * Labels and hints are read by index in the row loop, so both need at least as many entries as
     * the loop runs, which is two here.
     */
    private val labels = arrayOf<String?>("名称", "简介")
    private val hints = arrayOf<String?>("请输入", "填写宣言口号(140字以内)")
    /**
     * Sized 2 to match the two form rows; entries stay null until createView fills them.
     */
    private val inputs = arrayOfNulls<EditText>(2)
    /**
     * Index 0 is the free-join label and index 1 the apply-to-join label, as updateModeView
     * expects.
     */
    private val statusLabels = arrayOfNulls<TextView>(2)

    /**
     * One of these values is sent as CircleModel.type when the circle is created.
     */
    private val PUBLIC_MODE = 1
    private val APPLY_MODE = 2
    private val HIDDEN_MODE = 4

    /**
     * Starts public, matching the switch being checked at build time.
     */
    private var mode: Int = PUBLIC_MODE


    private var avatarPicker = UploadImageHolder()
    /**
     * Unlike the avatar holder, this one is built with a string argument; both are read for
     * isUploading and fullUrl when the finish button is clicked.
     */
    private var backgroundPicker = UploadImageHolder("user-avatar")

    /**
     * Created with this activity; it runs both photo selections and receives results from
     * onActivityResult.
     */
    private var resultHandler = PhotoHandler(this)


    /**
     * These getters return the live instances the screen itself uses, so changes made through them
     * affect the screen directly.
     */
    fun getInputs(): Array<EditText?> {
        return inputs
    }

    fun getJoinModeLayout(): LinearLayout? {
        return joinModeLayout
    }

    fun getAvatarPicker(): UploadImageHolder {
        return avatarPicker
    }

    fun getBackgroundPicker(): UploadImageHolder {
        return backgroundPicker
    }

    fun getResultHandler(): PhotoHandler {
        return resultHandler
    }

    // 高亮当前选中的加入方式
    private fun updateModeView() {
        // HIDDEN_MODE matches neither branch, so the label colours stay as they were while the row
        // is hidden.
        if (this.mode == PUBLIC_MODE) {
            statusLabels[0]?.textColor = PUBLIC_MODE_COLOR()
            statusLabels[1]?.textColor = 0xff999999.toInt()
        } else if (this.mode == APPLY_MODE) {
            statusLabels[1]?.textColor = PUBLIC_MODE_COLOR()
            statusLabels[0]?.textColor = 0xff999999.toInt()
        }
    }

    /**
     * The view callback closes this screen with finish().
     */
    override fun finishActivity() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is passed on whatever its request code, so resultHandler decides which
        // selection it belongs to.
        resultHandler.onActivityResult(requestCode, resultCode, data)
    }

}
