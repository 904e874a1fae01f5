/*
 * Shows a small dialog-style screen for changing the calorie value of one recorded entry and, when
 * the entry's category is below 6, its photo. initView reads the model, record id and source type
 * from the intent and builds the Anko layout, assigning the lateinit views. initData fills those
 * views, so it only works after initView has run. The confirm button checks the input, writes it
 * into the model, and then either posts the model on QNBus right away (fromType 4) or sends it
 * through one of two presenters whose callbacks post the event and close the screen.
 */
package com.torravel.health.clubcircle.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.torravel.health.R
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.base.QNBus
import com.torravel.health.base.QNEvent
import com.torravel.health.clubcircle.apiresult.SportData
import com.torravel.health.clubcircle.view.present.UpdateRecordPresenter
import com.torravel.health.clubcircle.view.present.UpdateRecordView
import com.torravel.health.dietexercise.model.FoodModel
import com.torravel.health.dietexercise.presentation.impl.DietExercisePresenterImpl
import com.torravel.health.extension.circleImageView
import com.torravel.health.extension.divider
import com.torravel.health.extension.horizontalLayout
import com.torravel.health.extension.sectionBg
import com.torravel.health.other.image.ImageUploader
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.image.PhotoHandler
import com.torravel.health.other.image.SelectPhotoTaskAdapter
import com.torravel.health.other.toast.ToastMaker
import org.jetbrains.anko.*

class UpdateRecordActivity : KotlinActivityWithPresenter<UpdateRecordPresenter, UpdateRecordView>(), UpdateRecordView {

    // Holds this activity as its UpdateRecordView; updateRecordSportSuccess is the view method
    // that closes the screen on the sport path.
    override val presenter = UpdateRecordPresenter(this)

    // pictureVg, pictureIv and nameTv are only assigned when the category is below 6; reading them
    // for any other category throws UninitializedPropertyAccessException.
    lateinit var pictureVg: ViewGroup
    lateinit var pictureIv: ImageView
    // Set from the intent in initView, then changed in place on confirm (recordCal, updateFlag,
    // image fields) before it is posted or sent.
    lateinit var foodModel: FoodModel
    lateinit var calEt: EditText
    var recordId: Long = 0
    // A value of 4 selects the event-only path on confirm; any other value sends the change
    // through a presenter.
    var fromType = 0
    // Stays null for categories 6 and above, which is why the click handler uses a safe call.
    private var mAvatarSelectPhotoTaskAdapter: SelectPhotoTaskAdapter? = null
    lateinit var nameTv: TextView
    private var photoHandler: PhotoHandler? = null
    // Becomes true after a photo selection finishes; confirm only overwrites the model's image
    // fields when it is set.
    var changeImage = false
    // Shared by the photo adapter, which starts uploads, and the confirm handler, which waits on
    // isUploading and reads fullUrl and uploadResult.
    private val imageUploader = ImageUploader("food-sport")

    override fun initData() {
        // Uses the same category test as initView, so the picture views read here are sure to
        // exist.
        if(foodModel.category < 6) {
            photoHandler = PhotoHandler(this)
            // Runs the base onFinish first, then marks the image as changed and starts uploading
            // the chosen file.
            mAvatarSelectPhotoTaskAdapter = object:SelectPhotoTaskAdapter.AvatarSelectTaskAdapter(this, pictureIv, imageUploader) {
                override fun onFinish() {
                    super.onFinish()
                    changeImage = true
                    imageUploader.uploadImage(targetFile)
                }
            }
            (mAvatarSelectPhotoTaskAdapter as SelectPhotoTaskAdapter).setNeedRound(false)

            ImageUtils.displayImage(foodModel.localImage, pictureIv, R.drawable.take_picture_image)
            nameTv.text = foodModel.name
        }
        calEt.setText(foodModel.recordCal.toString())
        // Puts the cursor after the last digit; for example, recordCal 120 becomes "120" with the
        // selection at 3.
        calEt.setSelection(foodModel.recordCal.toString().length)
    }

    override fun initView() {
        // The !! throws if the extra is missing, and the cast fails if the parcelable is not a
        // FoodModel.
        foodModel = intent.getParcelableExtra<Parcelable>(KEY_FOOD_MODEL)!! as FoodModel
        recordId = intent.getLongExtra(KEY_RECORD_ID, 0)
        fromType = intent.getIntExtra(KEY_FROM_TYPE, 0)
        verticalLayout {
            minimumWidth = dip(250)
            sectionBg(dividerColor = Color.LTGRAY)
            background = GradientDrawable().apply {
                cornerRadius = dip(5).toFloat()
                setColor(Color.WHITE)
            }
            textView {
                textSize = 17f
                textColor = Color.BLACK
                gravity = Gravity.CENTER
                text = "记录"
            }.lparams(width = matchParent, height = dip(40))
            verticalLayout {
                // Only categories below 6 get the tappable picture and name section.
                if(foodModel.category < 6) {
                    pictureVg = verticalLayout {
                        pictureIv = circleImageView {
                            imageResource = R.drawable.take_picture_image
                        }.lparams(dip(40), dip(40)) {
                            gravity = Gravity.CENTER_HORIZONTAL
                            topMargin = dip(15)
                            bottomMargin = dip(15)
                        }
                        nameTv = textView {
                            textSize = 17f
                            textColor = Color.LTGRAY
                            // Placeholder text only; initData replaces it with the model's name.
                            text = "鸡蛋"
                        }.lparams {
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                        // A tap anywhere in the group starts photo selection; the result comes
                        // back through onActivityResult.
                        onClick { photoHandler?.beginSelectPhoto(mAvatarSelectPhotoTaskAdapter) }
                    }.lparams(width = matchParent, height = wrapContent) {
                        topMargin = dip(1)
                    }
                }
                horizontalLayout {
                    textView {
                        textSize = 16f
                        textColor = Color.LTGRAY
                    }.text = "热量"
                    calEt = editText {
                        textColor = Color.BLACK
                        textSize = 18f
                        gravity = Gravity.CENTER_HORIZONTAL
                        // Sign is off and decimal is on, so "12.5" can be typed but is rejected
                        // later by toIntOrNull.
                        keyListener = object : DigitsKeyListener(false, true) {
                        }
                        // At most four characters, which caps the value at 9999.
                        filters = arrayOf(InputFilter.LengthFilter(4))
                        backgroundResource = R.drawable.edit_text_common_bg
                    }.lparams(width = dip(150), height = wrapContent) {
                        marginStart = dip(10)
                    }
                    textView {
                        textSize = 16f
                        textColor = Color.LTGRAY
                    }.lparams(width = wrapContent, height = wrapContent) {
                        marginStart = dip(5)
                    }.text = "kcal"
                }.lparams(width = matchParent, height = dip(50)) {
                    topMargin = dip(20)
                    gravity = Gravity.CENTER_HORIZONTAL
                    horizontalMargin = dip(40)
                }
            }
            horizontalLayout {
                divider(dip(1))
                textView {
                    textSize = 17f
                    textColor = Color.BLACK
                    gravity = Gravity.CENTER
                    // Closes without changing the model, using the dialog animation.
                    onClick { finish(); overridePendingTransition(R.anim.dialog_activity_enter_anim, R.anim.dialog_activity_exit_anim) }
                }.lparams(width = 0, height = matchParent) {
                    weight = 1f
                }.text = "取消"
                textView {
                    textSize = 17f
                    textColor = Color.BLACK
                    gravity = Gravity.CENTER
                    onClick {
                        // Empty text or a decimal such as "12.5" gives null, so a toast is shown
                        // and the screen stays open.
                        if (calEt.text.toString().toIntOrNull() == null) {
                            toast("热量输入不正确")
                            return@onClick
                        }
                        foodModel.recordCal = calEt.text.toString().toInt()
                        // On this path nothing goes to the server from here; the changed model is
                        // posted on QNBus and the screen closes at once.
                        if (fromType == 4) {
                            if (foodModel.category < 6) {
                                // Blocks confirm while an upload runs, because the image fields
                                // read below are only meaningful once it finishes.
                                if (imageUploader.isUploading) {
                                    toast("图片正在上传,请稍等")
                                    return@onClick
                                }
                                if (changeImage) {
                                    // localImage takes the full URL and remoteImage the raw upload
                                    // result.
                                    foodModel.localImage = imageUploader.fullUrl
                                    foodModel.remoteImage = imageUploader.uploadResult
                                }
                                foodModel.updateFlag = 1
                                QNBus.post(QNEvent("coach_update_food", foodModel))
                            } else {
                                foodModel.updateFlag = 1
                                // Copies the entered value into calories before conversion, so the
                                // posted SportData carries the new value.
                                foodModel.calories = foodModel.recordCal
                                QNBus.post(QNEvent("coach_update_sport", foodModel.toSportData()))
                            }
                            finish()
                            overridePendingTransition(R.anim.dialog_activity_enter_anim, R.anim.dialog_activity_exit_anim)
                        } else {
                            if (foodModel.category < 6) {
                                if (imageUploader.isUploading) {
                                    toast("图片正在上传,请稍等")
                                    return@onClick
                                }
                                if (changeImage) {
                                    // For the server request localImage holds the upload result;
                                    // the callback below replaces it with the full URL before
                                    // posting.
                                    foodModel.localImage = imageUploader.uploadResult
                                }

                                // The listener is set before updateQuickAddFood so it is in place
                                // when the update returns; its foodModel parameter shadows the
                                // field, so the callback works on the model it is handed.
                                dietExercisePresenter.recordUpdateListener = DietExercisePresenterImpl.RecordUpdateListener {
                                    foodModel ->
                                    ToastMaker.show(context, "更新成功")
                                    if (changeImage) {
                                        foodModel.localImage = imageUploader.fullUrl
                                    }
                                    QNBus.post(QNEvent("update", foodModel.toFoodData()))
                                    finish()
                                    overridePendingTransition(R.anim.dialog_activity_enter_anim, R.anim.dialog_activity_exit_anim)
                                }
                                dietExercisePresenter.updateQuickAddFood(foodModel, changeImage)
                            } else {
                                // Built from the model's own recordId, not from the recordId field
                                // read from the intent.
                                val sportData = SportData(foodModel.recordId, foodModel.recordCal, category = foodModel.category, sportName = foodModel.name)
                                presenter.updateRecordSport(sportData)
                            }
                        }
                    }
                }.lparams(width = 0, height = matchParent) {
                    marginStart = dip(1)
                    weight = 1f
                }.text = "确定"
            }.lparams(width = matchParent, height = dip(40)) {
                gravity = Gravity.BOTTOM
            }
        }
    }

    // A property initializer, so it exists from construction even though it is declared after
    // initView.
    private val dietExercisePresenter = DietExercisePresenterImpl()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Photo results are forwarded only when a PhotoHandler exists, which is only for
        // categories below 6.
        if (photoHandler != null) photoHandler!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Applies the dialog animation again when the activity is destroyed.
        overridePendingTransition(R.anim.dialog_activity_enter_anim, R.anim.dialog_activity_exit_anim)
    }

    override fun updateRecordSportSuccess(sportData: SportData) {
        toast("更新成功")
        // Posts the updated SportData under "sportUpdate" before closing.
        QNBus.post(QNEvent<Any>("sportUpdate", sportData))
        finish()
    }

    companion object {
        /**
         * Callers must put the FoodModel as a Parcelable under KEY_FOOD_MODEL; the record id and
         * source type fall back to 0 when absent.
         */
        const val KEY_FOOD_MODEL = "key_food_model"
        const val KEY_RECORD_ID = "key_record_id"
        const val KEY_FROM_TYPE = "key_from_type"
    }
}
