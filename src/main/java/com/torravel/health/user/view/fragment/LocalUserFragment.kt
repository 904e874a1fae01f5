/*
 * Collects a local user's name, birthday, height, gender, waist and hip, group and mode, then
 * either saves the edit through a presenter or passes the user to a registration screen. initData
 * sets up avatar selection and attaches this view to the presenter, and render then stores the
 * UserModel that every handler works on. Each picker dialog writes its choice straight into that
 * shared user and refreshes the matching text view. The name is copied in only by setUserField,
 * just before saving or registering. Most handlers dereference user with !!, so render must have
 * supplied a user before any row is tapped.
 */
package com.torravel.health.user.view.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torravel.health.R
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.view.fragment.BaseFragment
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.drawable.GradientDrawableUtils
import com.torravel.health.domain.other.number.NumberUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.other.string.StringUtils
import com.torravel.health.domain.user.constant.UserConst
import com.torravel.health.extension.bindView
import com.torravel.health.other.image.ImagePathListener
import com.torravel.health.other.image.ImageUploader
import com.torravel.health.other.image.NewPhotoHandler
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.widget.datapicker.DatePickerDialog
import com.torravel.health.other.widget.datapicker.HeightPickerDialog
import com.torravel.health.other.widget.datapicker.WhrPickerDialog
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.presentation.UserEditorPresenter
import com.torravel.health.user.presentation.impl.UserEditorPresenterImpl
import com.torravel.health.user.store.UserDao
import com.torravel.health.user.view.activity.BabyModelIntroduceActivity
import com.torravel.health.user.view.activity.FromUserRegisterActivity
import com.torravel.health.user.view.behavior.IUserEditView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/*本地用户中，注册或编辑本地用户*/
class LocalUserFragment : BaseFragment(), IUserEditView {


    /**
     * Layout resource that provides every view id bound below.
     */
    override fun getResId(): Int = R.layout.local_user_fragment


    /**
     * Each row container and its text view are both bound, so initOnClick can give the same
     * handler to either one.
     */
    val heightTv by bindView<TextView>(this, R.id.heightTv)
    val avatarIv by bindView<ImageView>(this, R.id.user_head)
    val nameEt by bindView<EditText>(this, R.id.nameEt)
    val ageTv by bindView<TextView>(this, R.id.ageTv)
    val modeTv by bindView<TextView>(this, R.id.modelOneTv)
    val useTypeName by bindView<TextView>(this, R.id.useTypeName)
    val waistHipTv by bindView<TextView>(this, R.id.waistHipTv)
    val groupNameTv by bindView<TextView>(this, R.id.groupNameTv)
    val manInfo by bindView<TextView>(this, R.id.tv_register_man)
    val femaleInfo by bindView<TextView>(this, R.id.tv_register_woman)
    val agely by bindView<LinearLayout>(this, R.id.l_age)
    val heightly by bindView<LinearLayout>(this, R.id.l_height)
    val waistHipBar by bindView<LinearLayout>(this, R.id.l_Waisthip)
    val registerly by bindView<LinearLayout>(this, R.id.l_reg)
    val userMan by bindView<LinearLayout>(this, R.id.l_man)
    val userFemale by bindView<LinearLayout>(this, R.id.l_feman)
    val manageGrouply by bindView<LinearLayout>(this, R.id.manageGroupLy)
    val modelly by bindView<LinearLayout>(this, R.id.l_model)

    val babyIntroduceView by bindView<ImageView>(this, R.id.babyIntroduceView)
    val waistIntroduceView by bindView<ImageView>(this, R.id.waistIntroduceView)

    val ivRegisterMan by bindView<ImageView>(this, R.id.iv_register_man)
    val ivRegisterChoiceMan by bindView<ImageView>(this, R.id.iv_register_choice_man)
    val ivRegisterFeman by bindView<ImageView>(this, R.id.iv_register_feman)
    val ivRegisterChoiceFeman by bindView<ImageView>(this, R.id.iv_register_choice_feman)
    val saveBtn by bindView<Button>(this, R.id.saveBtn)

    //保存头像操作
    private var mPhotoHandler: NewPhotoHandler? = null

    private var originalUser: UserModel? = null
    /**
     * Set only by render; every picker and handler changes this same object in place rather than
     * working on a copy.
     */
    internal var user: UserModel? = null
    /**
     * Stays ACTION_TYPE_ADD unless changed elsewhere, and is passed to the presenter's initData.
     * In add mode, picking an age under 3 switches to baby mode, and a switch to baby mode clears
     * an older birthday.
     */
    private var actionType = IUserEditView.ACTION_TYPE_ADD

    internal var spHelper = SpHelper.getInstance()

    /**
     * isUploading is checked in doEdit, so a save cannot go out while the avatar's server id is
     * still pending.
     */
    internal var imageUploader = ImageUploader("user-avatar")
    internal var userEditorPresenter: UserEditorPresenter = UserEditorPresenterImpl()

    /**
     * For users not in baby mode, the warnings are tiered: an age of 7 gets the under-10 toast and
     * an age of 15 gets the under-18 toast. The birthday is stored whatever age is picked. The
     * dialog opens on the current birthday if there is one.
     */
    fun ageOnClick() {
        DatePickerDialog.Builder()
                .dateChooseListener { date ->
                    if (!user!!.isBaby()) {
                        if (DateUtils.getAge(date) < 10) {
                            ToastMaker.show(ctx,
                                    "您的年龄小于10岁,测试时您无法获取准确的测量数据")
                        } else if (DateUtils.getAge(date) < 18) {
                            ToastMaker.show(ctx, "您的年龄小于18岁,测试时部分测试数据您无法获取")
                        }
                        if (actionType == IUserEditView.ACTION_TYPE_ADD && DateUtils.getAge(date) < 3) {//如果用户选择的时间<3岁，默认选择宝宝用户模式
                            user?.userType = UserConst.USER_TYPE_BABY
                            modeTv!!.text = "宝宝模式"
                            waistHipBar!!.visibility = View.GONE
                        }
                    }
                    if (user != null) {
                        user!!.birthday = date
                    }
                    ageTv!!.text = user?.getBirthdayString()
                }
                .apply { if (user!!.isBaby()) minDate(DateUtils.getDifferYear(Date(), -3)) }
                .apply {
                    if (user?.birthday != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = user!!.birthday
                        defaultYear(calendar[Calendar.YEAR])
                        // Calendar months count from 0, so a March birthday (2) is passed to the
                        // picker as 3.
                        defaultMonth(calendar[Calendar.MONTH] + 1)
                        defaultDay(calendar[Calendar.DAY_OF_MONTH])
                    }
                }
                .context(ctx)
                .themeColor(themeColor)
                .build().show()
    }


    /**
     * The name is copied into user first, then checked in order: name, birthday, height (0 means
     * unset) and gender (-1 means unset). Only the first failure is shown. After that the save
     * waits for any avatar upload, and only then goes to the presenter.
     */
    internal fun doEdit() {
        setUserField()

        var errorMsg: String? = null
        if (StringUtils.isEmpty(nameEt.getText().toString())) {
            errorMsg = resources.getString(R.string.register_username_null)
        } else if (user?.birthday == null) {
            errorMsg = resources.getString(R.string.register_birthday_null)
        } else if (user != null && user!!.height == 0) {
            errorMsg = resources.getString(R.string.register_height_null)
        } else if (user != null && user!!.gender.toInt() == -1) {
            errorMsg = resources.getString(R.string.register_sex_null)
        }
        if (errorMsg != null) {//用户编辑错误
            ToastMaker.show(ctx, errorMsg)
            return
        }

        // Avatar selection clears user.avatar and fills it only when the upload callback returns,
        // so saving before then would send no avatar id.
        if (imageUploader.isUploading) {
            ToastMaker.show(ctx, "图片还没上传成功，请稍等")
            return
        }
        userEditorPresenter.doEdit(user)
    }

    /**
     * Baby mode limits the height picker to 30–120. A stored height of 0 counts as unset, so the
     * picker then has no default.
     */
    fun heightOnClick() {
        HeightPickerDialog.Builder()
                .heightChooseListener { height ->
                    user!!.height = height
                    heightTv!!.text = user!!.heightString
                }
                .apply {
                    if (user!!.isBaby()) {
                        maxHeight(120)
                        minHeight(30)
                    }
                }
                .apply { if (user!!.height != 0) defaultHeight(user!!.height) }
                .themeColor(themeColor)
                .context(ctx)
                .build().show()
    }

    override fun initData() {
        // Cropping is turned on, so the path listener receives the cropped image.
        mPhotoHandler = NewPhotoHandler(requireActivity()).apply { setNeedCrop(true) }
        mPhotoHandler?.setPathListener(object : ImagePathListener {
            override fun onNext(path: String) {
                Log.d("LocalUserFragment", "图片路径:  " + path)

                val file = File(path)
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                avatarIv!!.setImageBitmap(bitmap)
                // The old avatar id is cleared before the upload starts, so the new picture is
                // never saved with the previous id. The subscriber below fills in the id returned
                // by the server.
                user?.avatar = null
                imageUploader.uploadImage(file, null, object : DefaultSubscriber<String>() {
                    override fun onNext(avatorId: String) {
                        if (user != null) {
                            user!!.avatar = avatorId
                        }

                    }
                })
            }

            override fun onError(msg: String) {

            }
        })
        // setView comes before initData so the presenter already has this view to report to.
        userEditorPresenter.setView(this)
        userEditorPresenter.initData(actionType)
        initOnClick()
    }

    /**
     * Each field's row container and its text view get the same handler, so a tap on either opens
     * the same dialog.
     */
    fun initOnClick() {
        avatarIv.setOnClickListener { view -> mPhotoHandler?.beginSelectPhoto() }

        agely.setOnClickListener { ageOnClick() }
        ageTv.setOnClickListener { ageOnClick() }

        heightly.setOnClickListener { heightOnClick() }
        heightTv.setOnClickListener { heightOnClick() }

        waistHipBar.setOnClickListener { whrOnClick() }
        waistHipTv.setOnClickListener { whrOnClick() }

        modelly.setOnClickListener { modelOnClick() }
        modeTv.setOnClickListener { modelOnClick() }

        // Registration checks the fields in a different order from doEdit and also refuses baby
        // users. These checks read user with !!, and the entered name is copied into user only
        // after every check passes.
        registerly.setOnClickListener {
            var errorMsg: String? = null
            when {
                StringUtils.isEmpty(nameEt!!.text.toString()) -> errorMsg = resources.getString(R.string.register_username_null)
                user!!.isBaby() -> errorMsg = "宝宝用户不可注册"
                user!!.birthday == null -> errorMsg = "生日必填"
                user!!.height == 0 -> errorMsg = "身高必填"
                user != null && user!!.gender.toInt() == -1 -> errorMsg = resources.getString(R.string.register_sex_null)
            }
            if (errorMsg != null) {
                ToastMaker.show(ctx, errorMsg)
                return@setOnClickListener
            }

            setUserField()
            startActivity(FromUserRegisterActivity.getCallIntent(ctx, user))
        }
        // Gender 1 is male and 0 is female; showGender uses the same codes to highlight the chosen
        // option.
        userMan.setOnClickListener {
            user?.gender = 1
            showGender(user!!.gender.toInt())
        }

        userFemale.setOnClickListener {
            user?.gender = 0
            showGender(user?.gender?.toInt()!!)
        }

        manageGrouply.setOnClickListener { mangeGroupClick() }
        groupNameTv.setOnClickListener { mangeGroupClick() }

        saveBtn.setOnClickListener { doEdit() }

        waistIntroduceView.setOnClickListener {
            startActivity(BabyModelIntroduceActivity
                    .getCallIntent(ctx, R.layout.user_waisthip_info, "腰臀围"))
        }
        // The baby-mode introduction opens only for baby users or when notSave() is true; for
        // anyone else the tap does nothing.
        babyIntroduceView.setOnClickListener {
            if (!user!!.isBaby() && !user!!.notSave()) {
                return@setOnClickListener
            }
            startActivity(BabyModelIntroduceActivity
                    .getCallIntent(ctx, R.layout.baby_model_info, "宝宝模式"))
        }


    }

    /**
     * Applies the theme colour to both info icons and builds the save button's background from it.
     */
    override fun initThemeColor() {
        babyIntroduceView.setBackgroundColor(themeColor)
        waistIntroduceView.setBackgroundColor(themeColor)

        saveBtn.background = GradientDrawableUtils.getDrawable(themeColor)
    }

    /**
     * Picker entries follow the order of UserDao.allGroupModel, so the selected index options1
     * maps back to the same group. Its serverId, not its name, is stored as groupId.
     */
    fun mangeGroupClick() {
        val groupList = UserDao.allGroupModel
        val options1Items = ArrayList<String>()
        for (i in groupList.indices) {
            options1Items.add(groupList[i].groupName)
        }
        //条件选择器
        val optionsPicker = OptionsPickerBuilder(context) { options1, option2, options3, v ->
            groupNameTv.text = groupList[options1].groupName
            if (user != null) {
                user!!.groupId = groupList[options1].serverId
            }
        }.setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setSubmitColor(themeColor)
                .setCancelColor(themeColor)
                .setTextColorCenter(themeColor)
                .build<String>()


        optionsPicker.setPicker(options1Items)
        optionsPicker.show()
    }


    /**
     * Index 0 is normal mode and index 1 is baby mode. Leaving baby mode shows the waist-hip row
     * again, but height and birthday are not restored.
     */
    fun modelOnClick() {
        //条件选择器
        val optionsPicker = OptionsPickerBuilder(context) { options1, option2, options3, v ->

            if (user != null) {
                user!!.userType = if (options1 == 1) UserConst.USER_TYPE_BABY else UserConst.USER_TYPE_LOCAL
            }
            modeTv.text = user?.modeString
            if (user!!.isBaby()) {
                waistHipBar.visibility = View.GONE
                // When switching to baby mode, a height above 120 is cleared and must be entered
                // again. A birthday more than 3 years back is also cleared, but only when
                // actionType is 1.
                if (user!!.height > 120) {
                    if (user != null) {
                        user!!.height = 0
                    }
                    heightTv.text = ""
                }
                if (user!!.birthday != null && actionType == IUserEditView.ACTION_TYPE_ADD) {
                    // For example, a stored age of 4 is cleared, while an age of exactly 3 is kept
                    // because the check is strictly greater than 3.
                    if (DateUtils.getAge(user!!.birthday!!) > 3) {
                        if (user != null) {
                            user!!.birthday = null
                        }
                        ageTv!!.text = ""
                    }
                }
            } else {
                waistHipBar.visibility = View.VISIBLE
            }

        }.setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setSubmitColor(themeColor)
                .setCancelColor(themeColor)
                .setTextColorCenter(themeColor)
                .build<String>()
        val options1Items = ArrayList<String>()
        options1Items.add("普通模式")
        options1Items.add("宝宝模式")

        optionsPicker.setPicker(options1Items)
        optionsPicker.show()
    }

    /**
     * Forwarded so the photo handler receives the results of the gallery, camera or crop screens
     * it started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPhotoHandler?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only stores the user. The views are not refreshed here, and the pickers then read and write
     * this object.
     */
    override fun render(user: UserModel?) {
        this.user = user
    }


    /**
     * Master users keep the entered text as accountName; all other users keep it as alias.
     */
    internal fun setUserField() {
        if (user!!.isMaster()) {
            user!!.accountName = nameEt!!.text.toString()
        } else {
            user!!.alias = nameEt!!.text.toString()
        }
    }

    /**
     * A value of 1 highlights male, and any other value takes the female branch. The plain and
     * checked icons swap visibility so that only one checked icon shows at a time.
     */
    fun showGender(response: Int) {
        if (response == 1) {
            manInfo!!.setTextColor(resources.getColor(R.color.themeColor_0fbfef))
            femaleInfo!!.setTextColor(resources.getColor(R.color.system_set_black))
            ivRegisterMan!!.visibility = View.GONE
            ivRegisterChoiceMan!!.visibility = View.VISIBLE
            ivRegisterFeman!!.visibility = View.VISIBLE
            ivRegisterChoiceFeman!!.visibility = View.GONE
        } else {
            femaleInfo!!.setTextColor(resources.getColor(R.color.sex_pink_woman))
            manInfo!!.setTextColor(resources.getColor(R.color.system_set_black))
            ivRegisterMan!!.visibility = View.VISIBLE
            ivRegisterChoiceMan!!.visibility = View.GONE
            ivRegisterFeman!!.visibility = View.GONE
            ivRegisterChoiceFeman!!.visibility = View.VISIBLE
        }
    }

    /**
     * The ratio is waist divided by hip, rounded to two places. For example, 80/95 gives 0.84,
     * which is accepted, while 60/130 gives 0.46, which is rejected. A rejected choice leaves the
     * stored waist and hip unchanged. The picker is preset only when a waistline is already
     * stored.
     */
    fun whrOnClick() {
        WhrPickerDialog.Builder().whrChooseListener { waistline, hip ->
            val whr = NumberUtils.getPrecision(waistline.toFloat() / hip, 2)!!
            //如果腰臀比超出设定范围，则停止保存操作，提醒用户修改
            if (whr < 0.5 || whr > 1.5) {
                ToastMaker.show(ctx, "您设置的腰臀围超出了范围，请重新设置")
                return@whrChooseListener
            }
            if (user != null) {
                user!!.waistline = waistline
            }
            if (user != null) {
                user!!.hip = hip
            }
            waistHipTv.text = user?.whrString
        }.apply {
            if (user!!.waistline != 0) {
                defaultHip(user!!.hip).defaultWaistline(user!!.waistline)
            }
        }
                .themeColor(themeColor)
                .context(ctx)
                .build().show()
    }
}
