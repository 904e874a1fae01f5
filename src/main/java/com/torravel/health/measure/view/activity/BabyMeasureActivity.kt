/*
 * Drives a baby-weighing screen: it shows the live and final weight from a scale, the baby's
 * standard weight, height and head-circumference rows, clothing weights, a diary and a seven-point
 * weight chart. BabyMeasurePresenterImpl and BlePresenterImpl are given this activity as their
 * view and call back into it (showUnsteadyWeight, showFirstWeight, showMeasuredIndicator and
 * others) as readings arrive, and the activity forwards resume, pause and destroy to both.
 * currentWeight is the shared state: it is kept unconverted, and setWeight doubles it on display
 * when the jin unit is on. A small animation state machine (none, measuring, finished) decides
 * which background animation runs and whether the score view is visible.
 */
package com.torravel.health.measure.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart
import com.torravel.health.R
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.chart.view.activity.WristChartActivity
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.number.NumberUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.extension.bindView
import com.torravel.health.measure.bizcase.BleCase
import com.torravel.health.measure.calc.BaByDataCalc
import com.torravel.health.measure.model.MeasureDiaryModel
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.model.ReportData
import com.torravel.health.measure.presentation.BlePresenter
import com.torravel.health.measure.presentation.impl.BabyMeasurePresenterImpl
import com.torravel.health.measure.presentation.impl.BlePresenterImpl
import com.torravel.health.measure.store.MeasuredDataStore
import com.torravel.health.measure.utils.MeasureUnit
import com.torravel.health.measure.view.behavior.IBabyMeasureView
import com.torravel.health.measure.view.behavior.IBleView
import com.torravel.health.measure.view.fragment.MeasureDataWithType
import com.torravel.health.measure.widget.BabyMeasureStandClass
import com.torravel.health.measure.widget.MeasureDiary
import com.torravel.health.measure.widget.MeasureScoreView
import com.torravel.health.measure.widget.anim.OverturnAnimation
import com.torravel.health.measure.widget.dialog.BabyMeasureInputClothesDialog
import com.torravel.health.other.image.PhotoHandler
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.ui.UIUtils
import com.torravel.health.other.umengutil.UmengUtils
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.other.widget.dialog.RecordMessageDialog
import com.torravel.health.other.widget.popupwindow.TopicPopupWindow
import com.torravel.health.other.widget.scrollview.ObservableScrollView
import com.torravel.health.system.model.VoiceDataModel
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.view.activity.BabyModelIntroduceActivity
import com.torravel.health.user.view.activity.EditUserActivity

import androidx.localbroadcastmanager.content.LocalBroadcastManager
class BabyMeasureActivity : BaseActivity(), IBleView, IBabyMeasureView {

    val scrollView: ObservableScrollView by bindView(R.id.scrollView)
    val topRly: ViewGroup by bindView(R.id.topRly)
    val measureScoreView: MeasureScoreView by bindView(R.id.scoreValue)
    val scoreBgIv: ImageView by bindView(R.id.scoreValueIv)
    val jacketTv: TextView by bindView(R.id.jacketTv)
    val trousersTv: TextView by bindView(R.id.trousersTv)
    val shoesTv: TextView by bindView(R.id.shoesTv)
    val measureChartRly: ViewGroup by bindView(R.id.measureChartRly)
    val weightClass: BabyMeasureStandClass by bindView(R.id.weightClass)
    val heightClass: BabyMeasureStandClass by bindView(R.id.heightClass)
    val headLineClass: BabyMeasureStandClass by bindView(R.id.headLineClass)
    val diaryClass: MeasureDiary by bindView(R.id.diaryClass)
    val bleLogo: ImageView by bindView(R.id.bleLogo)
    val networkLogo: ImageView by bindView(R.id.networkLogo)
    val babyQuestion: ImageView by bindView(R.id.babyQuestion)

    val headMeasureDate: TextView by bindView(R.id.head_measure_date)
    val headMeasureName: TextView by bindView(R.id.head_measure_name)
    val headMeasureValue: TextView by bindView(R.id.head_measure_value)
    val inputTv: TextView by bindView(R.id.inputTv)
    val historyTv: TextView by bindView(R.id.historyTv)
    val chartTv: TextView by bindView(R.id.chartTv)
    val headMeasureValueLay: LinearLayout by bindView(R.id.head_measure_valueLay)
    val lineChart: LineChart by bindView(R.id.lineChart)
    val headItemLay: LinearLayout by bindView(R.id.head_itemLay)
    val chart: LinearLayout by bindView(R.id.chart)


    /**
     * Clothing weights as shown, already doubled when isJin was on at the last refresh; isJin
     * itself is a snapshot taken by initClothTv, while setWeight reads the unit setting afresh
     * each time.
     */
    var jacketWeight = 0f
    var trouserWeight = 0f
    var shoesWeight = 0f
    var isJin = false

    companion object {
        /**
         * Animation states: startMeasureAnim moves to MEASURE, startFinishAnim to FINISH, and the
         * end of the finish animation goes back to NONE.
         */
        val ANIM_STATUS_NONE = 0
        val ANIM_STATUS_MEASURE = 1
        val ANIM_STATUS_FINISH = 2

        fun getCallIntent(context: Context): Intent {
            return Intent(context, BabyMeasureActivity::class.java)
        }
    }

    internal var presenter = BabyMeasurePresenterImpl()
    /**
     * The shared scan_id on BlePresenterImpl is set while the instance is built, so it is in place
     * before setView and initData run; with returns the new instance itself.
     */
    internal var blePresenter: BlePresenter = with(BlePresenterImpl()) {
        BlePresenterImpl.scan_id = "BabyMeasureActivity_ble"; this
    }

    internal var measureAnim: Animation? = null
    internal var finishAnim: Animation? = null

    internal var reportData: ReportData? = null
    internal var spHelper = SpHelper.getInstance()
    internal var animStatus = ANIM_STATUS_NONE

    /**
     * Last weight in the stored unit, before any jin doubling; it is what clearMeasureAnim and
     * onWeightUnitChange redraw.
     */
    internal var currentWeight: Float = 0f

    override fun getCurrentWeight(): Float {
        return currentWeight
    }

    override fun hideBleLogo() {
        bleLogo.visibility = View.GONE
        clearMeasureAnim()
    }

    /**
     * The background animation is stopped only while a measuring animation runs, so a finish
     * animation plays to its end; the weight text is redrawn in every case.
     */
    internal fun clearMeasureAnim() {
        if (animStatus == ANIM_STATUS_MEASURE) {
            scoreBgIv.clearAnimation()
        }
        setWeight(currentWeight.toFloat())
    }

    override fun initCurUserData() {
        // Back from the title bar switches the current user back to the master user before
        // closing, the same as onBackPressed.
        titleBar!!.setCaptionText(curUser.curUser!!.showName).setBackClickAction {
            curUser.initCurUser(curUser.masterUser!!)
            finish()
        }
    }

    override fun initData() {
        // Tapping any of the three clothing labels opens the same dialog that edits all three
        // values.
        for (view in arrayOf(jacketTv, trousersTv, shoesTv)) {
            view.setOnClickListener { showInputClothesDialog() }
        }
        diaryClass.editTitleTv()
        titleBar!!.setCaptionText(curUser.curUser!!.showName).initThemeColor(themeColor).setBackClickAction {
            onBackPressed()
        }.setRightIvResId(R.drawable.measure_add_device).setRightClickAction {
            val items = ArrayList<Pair<Int, String>>()
            items.add(Pair(R.drawable.measure_fragment_edit_info_image, "编辑资料"))
            items.add(Pair(R.drawable.measure_fragment_device_manager_image, "设备管理"))

            val window = TopicPopupWindow(context, themeColor, items, "")
            // The menu reports the tapped label; any label other than the two matched above opens
            // device screens: the bind screen when no device is stored, otherwise the device list.
            window.onIndexClickListener = { s ->
                when (s) {
                    "编辑资料" -> {
                        startActivity(EditUserActivity.getCallIntent(context));
                    }
                    "手动记录" -> {
                    }
                    else -> {
                        val bleCase = BleCase()
                        when {
                            bleCase.getAllDevice() == null || bleCase.getAllDevice().isEmpty() -> {
                                startActivity(BindDeviceActivity.getCallIntent(context));
                            }
                            else -> {
                                startActivity(NewMyDeviceActivity.getCallIntent(context));
                            }
                        }
                    }
                }
            }
            window.show(titleBar!!.rightIv)
        }.setBackgroundColor(Color.TRANSPARENT)
        // The chart, its container and its label all open the same chart screen for the current
        // user.
        lineChart.setOnClickListener { view -> startActivity(WristChartActivity.getCallIntent(context, curUser.curUser!!.serverId)) }
        chart.setOnClickListener { view -> startActivity(WristChartActivity.getCallIntent(context, curUser.curUser!!.serverId)) }
        chartTv.setOnClickListener { view -> startActivity(WristChartActivity.getCallIntent(context, curUser.curUser!!.serverId)) }

        historyTv.setOnClickListener { view ->
            val curDate = if (reportData == null) DateUtils.currentDate() else DateUtils.dateToString(reportData!!.md.date)
            startActivity(NewHistoryActivity.getCallIntent(context, curDate, curUser.curUser!!.serverId))
        }

        inputTv.setOnClickListener {
            // The user is cloned when the button is tapped, so the record and the broadcast carry
            // that snapshot even if the current user changes while the dialog is open.
            var user = curUser.curUser!!.clone() as UserModel
            var builder = RecordMessageDialog.Builder()
                    .themeColor(themeColor)
                    .OnRecordMessageListener(object : RecordMessageDialog.OnRecordMessageListener {
                        override fun onConfirmClick(weight: Float) {
                            val m = MeasuredDataModel()
                            m.scaleName = "MANUALINPUT"
                            m.scaleType = -1
                            m.internalModel = "0000"
                            // Jin values are halved here because display code doubles stored
                            // weights; entering 20 with jin on stores 10.
                            if (spHelper.isJin) {
                                m.buildHandEnter(user, weight / 2)
                            } else {
                                m.buildHandEnter(user, weight)
                            }
                            // The manual record goes out as a local broadcast with the record and
                            // the user, not straight to storage.
                            val intent = Intent("action_ble_manual_input_measured_data")
                            intent.putExtra("key_data", m)
                            intent.putExtra("user", user)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                            UmengUtils.onEvent(context, "manual_input_weight");
                        }

                        override fun onCancelClick() {
                        }
                    })
            val mdList = MeasuredDataStore.getAllMeasuredDataWithUserId(user.serverId)
            // The default is the weight of the first manual record in store order, else 5. For
            // example, with records [scale, manual 9.5, manual 9.0] the first pass sets 5, the
            // second sets 9.5 and stops, so 9.5 wins; with no manual record every pass sets 5.
            if (mdList.size > 0) {
                for (i in mdList.indices) {
                    if (mdList.get(i).scaleName == ("MANUALINPUT")) {
                        if (mdList.get(i).scaleName == ("MANUALINPUT")) {
                            if (mdList.get(i).scaleName == ("MANUALINPUT")) {
                                val modelWeight = mdList.get(i).weight
                                builder.defaultValue(modelWeight!!)
                                break
                            } else {
                                builder.defaultValue(5f)
                            }

                        } else {
                            builder.defaultValue(5f)
                        }
                    } else {
                        builder.defaultValue(5f)
                    }
                }
            } else {
                builder.defaultValue(5f)
            }
            builder.setButtonTexts(arrayOf("取消", "确定")).setContext(context)
                    .build().show()
        }
        babyQuestion.setOnClickListener {
            val callIntent = BabyModelIntroduceActivity.getCallIntent(ctx, R.layout.baby_model_info, "宝宝模式")
            startActivity(callIntent)
        }
        // Items 0 and 4 of babyInfo go to all three rows, while items 1 and 5, 2 and 6, and 3 and
        // 7 go to the weight, height and head-circumference rows respectively.
        val babyInfo = BaByDataCalc.getBabyInfo(curUser.curUser!!.gender.toInt(), curUser.curUser!!.birthday)
        weightClass.initUser(curUser)
        weightClass.setNameValue(babyInfo[0], babyInfo[1], babyInfo[4], babyInfo[5])
        heightClass.setNameValue(babyInfo[0], babyInfo[2], babyInfo[4], babyInfo[6])
        headLineClass.setNameValue(babyInfo[0], babyInfo[3], babyInfo[4], babyInfo[7])
        initClothTv()

        // Each presenter gets its view before initData, since initData may call back into this
        // activity at once.
        presenter.view = this
        presenter.initData()

        blePresenter.setView(this)
        blePresenter.initData()

        // The title bar reacts to scrolling over a 220 dp header.
        titleBar!!.scrollHeadHeight = UIUtils.dpToPx(220f)
        scrollView.setScrollViewListener(titleBar)
        // The first chart is built from stored history alone; if no report has arrived yet it is
        // drawn without the weight, score and date.
        setChartData(false)
    }

    override fun initThemeColor() {
        titleBar!!.showWithThemeColor(Color.WHITE)
        titleBar!!.setBackgroundColor(Color.TRANSPARENT)
        // The header takes the theme color at alpha 128 of 255, about half transparent.
        val bgColor = Color.argb(128, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor))
        topRly.setBackgroundColor(bgColor)
        measureScoreView.setPaintColor(themeColor)
        headItemLay.setBackgroundColor(themeColor)
        val weightTextColor = resources.getColor(R.color.plan_text_color)
        val weightBgColor = resources.getColor(R.color.plan_button_bg)

        weightClass.setTitleAndIv("标准体重", R.drawable.baby_measure_stand_weight)
        weightClass.setColor(weightTextColor, weightBgColor)

        val heightTextColor = resources.getColor(R.color.baby_measure_stand_height_stoke_color)
        val heightBgColor = resources.getColor(R.color.baby_measure_stand_height_solid_color)

        heightClass.setTitleAndIv("标准身高", R.drawable.baby_measure_stand_height)
        heightClass.setColor(heightTextColor, heightBgColor)

        val headLineTextColor = resources.getColor(R.color.diet_button_text_color)
        val headLineBgColor = resources.getColor(R.color.diet_button_bg)

        headLineClass.setTitleAndIv("标准头围", R.drawable.baby_measure_stand_heal_line)
        headLineClass.setColor(headLineTextColor, headLineBgColor)
        diaryClass.setPhotoHandler(PhotoHandler(this))
    }

    override fun getResId(): Int {
        return R.layout.measure_baby_fragment
    }

    override fun showIndicator(reportData: ReportData?) {
        // A null report is ignored. The flip animation runs only when the weight changes: going
        // from 0 to 8.2 animates and stores 8.2, and a second 8.2 does nothing.
        reportData ?: return
        val targetWeight = reportData.md.babyShowWeight
        if (this.currentWeight != targetWeight) {
            startFinishAnim(targetWeight)
            currentWeight = targetWeight
        }
    }

    /**
     * Zero stands for no report.
     */
    override fun getResistance(): Int = if (reportData == null) 0 else reportData!!.md.resistance

    override fun showLastMeasuredIndicator() {
        // Rebuilds the held report from its own md and deviceInfo before showing it, so a held
        // report is redisplayed through showIndicator.
        if (reportData != null) {
            this.reportData = ReportData(reportData?.md, reportData?.deviceInfo)
        }
        showIndicator(this.reportData)
    }

    override fun showMeasuredIndicator(reportData: ReportData) {
        //友盟统计本地用户、好友、宝宝的测量次数
        if (CurUser.curUser!!.isFriend) {
            UmengUtils.onEvent(context, "measure_for_friend")
        } else if (CurUser.curUser!!.isLocalUser) {
            UmengUtils.onEvent(context, "measure_for_local_user")
        } else if (CurUser.curUser!!.isBaby) {
            UmengUtils.onEvent(context, "measure_for_baby")
        } else {
            UmengUtils.onEvent(context, "measure_weight")
        }
        // The report and currentWeight are stored before the chart is built, because
        // setChartData(true) reads the report's baby weight through getChartWeights.
        this.reportData = reportData
        currentWeight = reportData.md.babyShowWeight
        setWeight(reportData.md.babyShowWeight)
        // startFinishAnim redraws the value with babyShowWeight, matching the text set just above.
        startFinishAnim(reportData.md.babyShowWeight)
        VoiceDataModel.playVoice(this, spHelper, 0)

        titleBar?.setCaptionText("测量完成")
        setChartData(true)
    }

    override fun showUnsteadyWeight(weight: Float) {
        // Live readings also update currentWeight, so clearMeasureAnim redraws the latest one when
        // the scale link drops.
        currentWeight = weight
        setWeight(weight)
        titleBar?.setCaptionText("正在测量...")
    }


    override fun deleteMeasureDataSuccess() {

    }

    override fun startMeasureAnim() {
        // The finish animation hides the score view, so starting a new measurement straight after
        // it shows the view again.
        if (animStatus == ANIM_STATUS_FINISH) {
            measureScoreView.visibility = View.VISIBLE
        }
        scoreBgIv.setImageResource(R.drawable.baby_measure_weight_bg)
        // The measure animation is loaded once and reused on each start.
        if (measureAnim == null) measureAnim = AnimationUtils.loadAnimation(this, R.anim.measure_anim)
        scoreBgIv.startAnimation(measureAnim)
        animStatus = ANIM_STATUS_MEASURE
        titleBar?.setCaptionText("正在测量...")
    }

    private fun initClothTv() {
        // Stored clothing weights are read per user and doubled for jin display; a stored 0.3 for
        // the jacket shows as 0.6 with the jin unit.
        val serverId = curUser.curUser!!.serverId;
        jacketWeight = presenter.getJacketWeight(serverId);
        trouserWeight = presenter.getTrouserWeight(serverId);
        shoesWeight = presenter.getShoesWeight(serverId);
        isJin = spHelper.isJin;
        var unit = "公斤"
        if (isJin) {
            jacketWeight *= 2;
            trouserWeight *= 2;
            shoesWeight *= 2;
            unit = "斤"
        }
        jacketTv.setText(jacketWeight.toString() + unit);
        trousersTv.setText(trouserWeight.toString() + unit);
        shoesTv.setText(shoesWeight.toString() + " ${unit}");
    }

    override fun showFirstWeight(weight: Float) {
        // Shows the first reading, with a toast asking to pick up the baby and step on the scale,
        // and voice prompt 4.
        setWeight(weight)
        ToastMaker.showWithView(this, "请抱上宝宝站上称")
        VoiceDataModel.playVoice(this, spHelper, 4)
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
        blePresenter.resume()
    }

    override fun showBleMessage(msg: String, type: Int) {

    }

    override fun showBleClosed() {
        // Shows the closed-Bluetooth icon and puts the user's name back in the title, as a stopped
        // scan does.
        bleLogo.visibility = View.VISIBLE
        bleLogo.setImageResource(R.drawable.bluetooth_close)
        startBleScanning(false)
    }

    override fun startBleScanning(scanning: Boolean) {
        // While scanning the title says the device is connecting; otherwise it shows the current
        // user's name.
        if (scanning) {
            titleBar?.setCaptionText("正在连接设备...")
            return
        }
        titleBar?.setCaptionText(CurUser.curUser!!.showName)
    }

    override fun showNetworkLogo(showLogo: Boolean) {

        networkLogo.visibility = if (showLogo) View.GONE else View.VISIBLE
    }

    override fun showBleLogo() {
        bleLogo.visibility = View.VISIBLE
        titleBar?.setCaptionText("正在连接设备...")
        bleLogo.setImageResource(R.drawable.bluetooth_connected);

    }

    override fun showBattery(power: Int, electricity: String?) {

    }

    override fun showDiary(mdm: MeasureDiaryModel) {
        diaryClass.setModel(mdm)
    }

    override fun hasUnreadMessage(hasOfficialUnread: Boolean, hasReplyUnread: Boolean) {

    }

    override fun onGoalChange() {

    }

    override fun userDataChange() {

    }

    override fun themeChange() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without data are dropped; the rest go to the diary, which was given a
        // PhotoHandler in initThemeColor.
        if (data == null) return
        diaryClass.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDeviceLowPower() {
        // Tells the user the device battery is low and should be replaced, with a single confirm
        // button.
        MessageDialog.Builder().setMessage("您的设备电量过低，请更换电池").setContext(this).setButtonTexts("确定").build().show()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
        blePresenter.pause()
    }

    /**
     * The parent's reading alone, still waiting for the reading with the baby, outlives the screen
     * created again, and is shown again as showFirstWeight showed it, without its toast and voice.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("key_first_weight", (blePresenter as BlePresenterImpl).firstWeight)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key reads as 0f, which is why zero means no pending first reading.
        val firstWeight = savedInstanceState.getFloat("key_first_weight")
        (blePresenter as BlePresenterImpl).firstWeight = firstWeight
        // Held as the weight shown too (the resume that follows redraws the head from it).
        if (firstWeight != 0f) {
            currentWeight = firstWeight
            setWeight(firstWeight)
        }
    }

    override fun onWeightUnitChange() {
        // Redraws everything that depends on the weight unit: the head value, the clothing labels
        // and the standard-weight row; the height and head rows do not use it.
        setWeight(currentWeight)
        initClothTv()
        val babyInfo = BaByDataCalc.getBabyInfo(curUser.curUser!!.gender.toInt(), curUser.curUser!!.birthday)
        weightClass.initUser(curUser)
        weightClass.setNameValue(babyInfo[0], babyInfo[1], babyInfo[4], babyInfo[5])
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
        blePresenter.destroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Restores the master user as the current user, so the screens left behind no longer act
        // on the baby.
        curUser.initCurUser(curUser.masterUser!!)
        finish()
    }

    fun startFinishAnim(targetWeight: Float) {
        // The flip animation and its listener are built once and reused on each finish.
        if (finishAnim == null) {
            finishAnim = OverturnAnimation(UIUtils.dpToPx(70f).toFloat(), UIUtils.dpToPx(70f).toFloat(), true)
            (finishAnim as OverturnAnimation).setAnimationListener(object : Animation.AnimationListener {

                // At the end the plain background comes back, the score view shows again and the
                // state returns to none.
                override fun onAnimationEnd(animation: Animation) {
                    scoreBgIv.setImageResource(R.drawable.baby_measure_weight_bg)
                    measureScoreView.visibility = View.VISIBLE
                    animStatus = ANIM_STATUS_NONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {

                }

            })
        }
        scoreBgIv.startAnimation(finishAnim)
        // The value is drawn at the start of the flip while the score view is hidden until the
        // animation ends.
        setWeight(targetWeight)

        measureScoreView.visibility = View.GONE
        animStatus = ANIM_STATUS_FINISH;
    }

    private fun setWeight(targetWeight: Float) {
        var weight = targetWeight;
        // Jin doubles the stored value: 12.5 becomes 25.0, followed by the unit text.
        if (SpHelper.getInstance().isJin) {
            weight *= 2;
        }
        val unitWeightstr = weight.toString() + MeasureUnit.currentUnitString(ctx);
        val weightUnit = SpHelper.getInstance().getWeightUnit();
        val spb = SpannableStringBuilder(unitWeightstr);
        if (!TextUtils.isEmpty(weightUnit)) {
            // The trailing unit is drawn at 18 sp: the span covers as many final characters as the
            // stored unit string has, and is skipped when that string is empty.
            spb.setSpan(AbsoluteSizeSpan(UIUtils.sp2px(18f)), unitWeightstr.length - weightUnit.length, unitWeightstr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        headMeasureValue.text = spb
    }

    fun setChartData(isAdd: Boolean) {
        // The first argument is always true, so stored history is always read; this method's flag
        // becomes isComplete, which puts the new reading in the newest slot.
        val weights = getChartWeights(true, isAdd);
        setReportDataToList(reportData, weights);

    }

    /**
     * Returns seven weights, oldest first, with zeros filling the missing days.
     */
    private fun getChartWeights(isAdd: Boolean, isComplete: Boolean): MutableList<Float> {
        val weights: MutableList<Float> = ArrayList<Float>()
        for (i in 0..6) {
            weights.add(0f);
        }
        if (isAdd) {
            val dataList = presenter.getDataListIncludeInvalid(CurUser.curUser?.serverId, "周", "全天");
            if (dataList != null) {
                if (dataList.size > 6) {
                    // Takes the newest seven records, newest into slot 0. With 10 records, i runs
                    // from 9 down to 3: slot 0 gets record 9 and slot 6 gets record 3.
                    for (i in dataList.lastIndex downTo (dataList.size - 7)) {
                        weights[dataList.size - i - 1] = dataList[i].weight
                    }
                } else {
                    // With six records or fewer, each record fills a slot newest first; three
                    // records fill slots 0 to 2, and the rest stay 0.
                    for (i in dataList.lastIndex downTo 0) {
                        weights[dataList.size - i - 1] = dataList[i].weight
                    }
                }
                if (isComplete) {
                    // Requires a report: this slot then holds the reading just taken instead of
                    // the newest stored record.
                    weights[0] = reportData!!.md.babyShowWeight
                }
                // Reversing puts the oldest first, so three records give [0, 0, 0, 0, r0, r1, r2];
                // a null list skips this and stays all zeros.
                weights.reverse()
            }
        }
        return weights
    }

    private fun setReportDataToList(reportData: ReportData?, weights: MutableList<Float>) {
        // With a report, the chart item gets type 1, the report's weight and score to one decimal
        // (the score followed by the points suffix), and the header shows the report's date;
        // without one it gets type -1 and only the line is drawn.
        if (reportData != null) {
            val measureDataWithType = MeasureDataWithType()
            measureDataWithType.dataType = 1
            measureDataWithType.measureValue = NumberUtils.getOnePrecision(reportData.md.weight)
            measureDataWithType.measureName = getString(R.string.weight_name)
            measureDataWithType.measureScore = NumberUtils.getOnePrecision(reportData.score).toString() + "分"
            measureDataWithType.weights = weights
            // Only the line drawn into lineChart outlives this call; the item object itself is not
            // kept.
            measureDataWithType.makeLineData(measureDataWithType.weights, lineChart);//画线
            headMeasureDate.setText(DateUtils.convertShortTip(reportData.md.date))
        } else {
            val measureDataWithType = MeasureDataWithType()
            measureDataWithType.dataType = -1
            measureDataWithType.weights = weights
            measureDataWithType.makeLineData(measureDataWithType.weights, lineChart);//画线
        }
    }

    private fun showInputClothesDialog() {
        val serverId = curUser.curUser!!.serverId
        // The dialog opens with the shown values, already doubled when jin is on, and the listener
        // saves the values it receives before doubling them again for the labels.
        BabyMeasureInputClothesDialog.Builder()
                .jacketWeight(jacketWeight).trouserWeight(trouserWeight).shoesWeight(shoesWeight)
                .listener { jacketWeight, trouserWeight, shoesWeight ->
                    presenter.saveClothWeight(serverId, jacketWeight, trouserWeight, shoesWeight)
                    var unit = "公斤"

                    // The unit comes from the isJin snapshot taken by initClothTv, which
                    // onWeightUnitChange refreshes.
                    if (isJin) {
                        unit = "斤"
                        this.jacketWeight = jacketWeight * 2
                        this.trouserWeight = trouserWeight * 2
                        this.shoesWeight = shoesWeight * 2
                    } else {
                        unit = "公斤"
                        this.jacketWeight = jacketWeight
                        this.trouserWeight = trouserWeight
                        this.shoesWeight = shoesWeight
                    }
                    jacketTv.setText(this.jacketWeight.toString() + unit);
                    trousersTv.setText(this.trouserWeight.toString() + unit);
                    shoesTv.setText(this.shoesWeight.toString() + " ${unit}");

                }
                .setContext(this)
                .setButtonTexts(arrayOf("取消", "确定"))
                .build().show()
    }
}
