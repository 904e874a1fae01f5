/*
 * Shows one family member's or friend's weighing screen: a dial with the latest result, a
 * horizontal strip of extra body indicators, a dress-weight switch, rows for wifi scales, history
 * and diary entries. BlePresenterImpl and MeasureFamilyPresenterImpl feed it through the IBleView
 * and IFamilyMeasureView callbacks. Both receive this activity as their view in initData. Those
 * callbacks store the newest result in reportData, which the report, history and strip code all
 * read back. initView must build the layout before initData or any callback runs, since the
 * presenters and callbacks use the lateinit view fields it assigns. Leaving the screen with back
 * switches CurUser back to the master user.
 */
package com.torravel.health.measure.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torravel.health.R
import com.torravel.health.base.KotlinActivity
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.extension.font4
import com.torravel.health.extension.font5
import com.torravel.health.extension.style
import com.torravel.health.extension.viewId
import com.torravel.health.measure.bizcase.BleCase
import com.torravel.health.measure.model.MeasureDiaryModel
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.model.ReportData
import com.torravel.health.measure.model.ReportItemData
import com.torravel.health.measure.presentation.impl.BlePresenterImpl
import com.torravel.health.measure.presentation.impl.MeasureFamilyPresenterImpl
import com.torravel.health.measure.store.MeasuredDataStore
import com.torravel.health.measure.view.adapter.MeasureIndicatorAdapter
import com.torravel.health.measure.view.behavior.IBleView
import com.torravel.health.measure.view.behavior.IFamilyMeasureView
import com.torravel.health.measure.widget.MeasureDiary
import com.torravel.health.measure.widget.MeasureIndicator
import com.torravel.health.measure.widget.dialog.MeasureDressWeightDialog
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.image.PhotoHandler
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.ui.UIUtils
import com.torravel.health.other.umengutil.UmengUtils
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.other.widget.dialog.RecordMessageDialog
import com.torravel.health.other.widget.popupwindow.TopicPopupWindow
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider
import com.torravel.health.other.widget.scrollview.ObservableScrollView
import com.torravel.health.other.widget.switchbutton.SwitchButton
import com.torravel.health.system.model.IndividualColorModel
import com.torravel.health.system.model.VoiceDataModel
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.UserModel
import com.torravel.health.user.view.activity.EditUserActivity
import com.torravel.health.chart.view.activity.WristChartActivity

import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * The Anko layout is built in code rather than XML. It acts as the view for both the scale
 * connection presenter and the family measurement presenter.
 */
class FamilyMeasureActivity:KotlinActivity(),IFamilyMeasureView,IBleView{

    /**
     * Created on first use, which is the setView call in initData. Creating it writes scan_id on
     * the BlePresenterImpl class itself, not on this instance, so any other screen that sets
     * scan_id later replaces this value.
     */
    val blePresenter by lazy {
        BlePresenterImpl().also {
            BlePresenterImpl.scan_id="FamilyMeasureActivity_ble"
        }
    }
    val presenter=MeasureFamilyPresenterImpl()

    /**
     * Colored with themeColor the first time it is read, which happens when initView attaches it
     * to bodyRecyclerView.
     */
    val measureIndicatorAdapter by lazy {

        MeasureIndicatorAdapter().also { it.setThemeColor(themeColor) }
    }



    /**
     * The last result shown; null means nothing has been measured yet. The report row, the history
     * row, the weight getters and the weight-change sound in showMeasuredIndicator all read it.
     */
    var reportData:ReportData?=null

    //让指标列表横向居中显示
    private fun setLyOffset(){
        val itemWidth= UIUtils.dpToPx(80f)
        // Centres the strip of 80dp items by scrolling past half of the overflow. Example: 6 items
        // of 240px on a 1080px screen give padding (1440-1080)/2 = 180, so position 0 and offset
        // 180. With a list narrower than the screen, padding is negative. Only showIndicator
        // calls this, after the strip's models are set.
        val padding =(measureIndicatorAdapter.itemCount*itemWidth- UIUtils.screenWidth)/2

        // Splits the scroll distance into whole items plus a remainder. Example: 10 items give
        // padding (2400-1080)/2 = 660, so position 660/240 = 2 and lastItemPadding 660-480 = 180.
        val position=padding/itemWidth
        val lastItemPadding=padding-position*itemWidth
        ly.scrollToPositionWithOffset(position,lastItemPadding)
        bodyRecyclerView.computeHorizontalScrollOffset()
    }
    override fun getContext(): FamilyMeasureActivity {
        return this
    }
    /**
     * Returns 0 when nothing has been measured, rather than failing.
     */
    override fun getCurrentWeight(): Float =
        if( reportData == null) 0f else reportData!!.md.weight
    override fun getResistance(): Int =
        if( reportData == null) 0 else reportData!!.md.resistance

    /**
     * Assigned once in init from the SpHelper singleton. It supplies the kg/jin setting used for
     * dress weight and manual input, and is passed to the voice playback.
     */
    internal var spHelper: SpHelper

    /**
     * Color model the dial was last themed with; setBackGroundView compares against it so the dial
     * is only re-themed when the theme color actually changes.
     */
    var lastColorModel:IndividualColorModel?=null

    init {
        spHelper= SpHelper.getInstance()

    }



    override fun deleteMeasureDataSuccess() {

    }

    override fun startBleScanning(autoBinding: Boolean) {

    }

    /**
     * The dial shows some items of the report and returns them; those are removed from the strip
     * so nothing appears twice. Example: a report with 10 items, 2 of them returned, leaves 8 in
     * the strip. A null return leaves all of them. Removal matches items by equality.
     */
    override fun showIndicator(reportData: ReportData?) {
        this.reportData = reportData
        val list=indicator.showIndicator(reportData)
        if (this.reportData!=null){
            bodyRecyclerView.visibility=View.VISIBLE

            noMeasureDataTv.visibility=View.GONE
            // Copies the items into a new list so the report's own list is not changed by
            // removeAll.
            val models=ArrayList<ReportItemData>().also {
                it.addAll(reportData!!.list)
            }.also {

                list?.let { it1 ->
                    it.removeAll(it1)
                }
            }
            measureIndicatorAdapter.setModels(models)
            measureIndicatorAdapter.notifyDataSetChanged()
            // Runs after setModels, because the centring offset is worked out from the adapter's
            // item count.
            setLyOffset()

        }else{
            // With no report, the hint text takes the strip's place below the chart icon and the
            // adapter is emptied.
            noMeasureDataTv.visibility=View.VISIBLE
            bodyRecyclerView.visibility=View.GONE
            measureIndicatorAdapter.clear()
            measureIndicatorAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Handles a fresh measurement and requires a non-null reportData. The analytics event is
     * chosen friend first, then local user, then the plain weight event for everyone else.
     */
    override fun showMeasuredIndicator(reportData: ReportData?) {
        if (CurUser.curUser!!.isFriend) {//为友人测量要调此事件
            UmengUtils.onEvent(this, "measure_for_friend")
        } else if ((CurUser.curUser!!.isLocalUser)) {//为本地用户测量要调此事件
            UmengUtils.onEvent(this, "measure_for_local_user")
        } else {
            UmengUtils.onEvent(this, "measure_weight")//记录用户测量体重
        }

        val winLoss: Int
        // Captured before showIndicator, because showIndicator replaces this.reportData with the
        // new result and the comparison needs the previous one.
        val lastReportData = this.reportData
        showIndicator(reportData!!)
        val weight = reportData.md.weight
        // The code passed to playVoice: 1 for a first measurement or a gain, 2 for an equal
        // weight, 3 for a loss. Example: last 60.0, now 59.4 gives 3. The weights are compared
        // with exact float equality.
        if (lastReportData == null) {
            winLoss = 1//第一次测量
        } else {
            if (weight == lastReportData.md.weight) {
                winLoss = 2//与上次测量值相等
            } else if (weight < lastReportData.md.weight) {
                winLoss = 3//体重减轻
            } else {
                winLoss = 1//体重增加
            }
        }

        VoiceDataModel.playVoice(this, spHelper, winLoss)
        this.reportData = reportData

    }



    override fun showFirstWeight(weight: Float) {

    }

    lateinit var bgImageView:ImageView
    lateinit var indicator:MeasureIndicator

    lateinit var diaryClass:MeasureDiary

    lateinit var bodyIndicatorTv:TextView
    lateinit var handleIv:ImageView
    lateinit var bottomBgImageView:ImageView

    lateinit var bodyRecyclerView:RecyclerView
    lateinit var ly:LinearLayoutManager
    lateinit var batteryIv:ImageView
    lateinit var dressWeightTv:TextView
    lateinit var dressSwitchBtn:SwitchButton
    lateinit var scrollView:ObservableScrollView

    lateinit var noMeasureDataTv:TextView

    var isFriend:Boolean=false


    override fun showBleLogo() {
        indicator.showBleConnected()
    }

    override fun showBleClosed() {
        indicator.showBleClosed()
    }

    override fun hasUnreadMessage(hasUnread: Boolean, isStateWarning: Boolean) {

    }

    override fun userDataChange() {
    }

    /**
     * Refreshes the title caption and the switch from CurUser only when a current user exists, so
     * a null user leaves both untouched.
     */
    override fun initCurUserData() {
        if(curUser.curUser!=null){
            titleBar!!.setCaptionText(curUser.curUser!!.showName)
            val enable =CurUser.curUser!!.dressWeightEnable
                dressSwitchBtn.setChecked(CurUser.curUser!!.dressWeightEnable)
        }
    }

    /**
     * Shows the dress weight with a unit suffix. In kg mode it shows the stored value. Otherwise
     * it shows the value doubled as jin, so a stored 2 shows as 4 jin. With dress mode off the
     * text is cleared.
     */
    internal fun initDressWeight() {
        if (curUser.curUser!!.dressWeightEnable) {
            if (spHelper.isKg){
                dressWeightTv.text = curUser.curUser!!.dressWeight.toString() + "公斤"
            }else{
                dressWeightTv.text = (curUser.curUser!!.dressWeight*2).toString() + "斤"
            }

        } else {
            dressWeightTv.text = ""
        }
    }

    /**
     * Requires initView to have run first, because scrollView and the other lateinit views are
     * assigned there. The title bar is set as the scroll listener, and scrollHeadHeight is 220dp.
     * Both presenters get this activity as their view before their initData runs, so their
     * callbacks can reach it.
     */
    override fun initData() {
        titleBar!!.setBackClickAction {
            onBackPressed()
        }
        titleBar!!.showWithThemeColor(Color.WHITE)
        // Transparent, so the sky image shows through the title bar.
        titleBar!!.setBackgroundColor(Color.TRANSPARENT)
        titleBar!!.scrollHeadHeight = dip(220f)

        scrollView.setScrollViewListener(titleBar)

        titleBar!!.setBackgroundColor(Color.TRANSPARENT)
        blePresenter.setView(this)
        blePresenter.initData()
        presenter.view = this
        presenter.initData()

        dressSwitchBtn.setChecked(curUser.curUser!!.dressWeightEnable)

    }

    /**
     * isFriend is read from the intent first, because the diary visibility and the title menu
     * items below depend on it. Every lateinit view field is assigned while this layout is built.
     */
    override fun initView() {
        isFriend=intent.getBooleanExtra(KEY_IS_FRIEND,false)
        frameLayout {
            scrollView = ObservableScrollView(this@FamilyMeasureActivity).apply {
                isVerticalScrollBarEnabled=false
                verticalLayout {
                    backgroundColor=0xfff4f4f4.toInt()

                    //顶部指标盘
                    frameLayout {
                        bgImageView=imageView(){
                            scaleType=ImageView.ScaleType.CENTER_CROP
                            imageResource=R.drawable.measure_fragment_sky_blue_bg
                        }.lparams(width= matchParent,height=dip(320))
                        // Built outside the DSL, so it is attached with an explicit addView once
                        // its layout params are set.
                        indicator = MeasureIndicator(context, null).also{
                            it.backgroundColor=Color.TRANSPARENT
                            it.initThemeColor(themeColor)
                        }.lparams(width= matchParent,height=wrapContent){
                            topMargin=dip(50)
                        }
                        addView(indicator)
                        bottomBgImageView=imageView(){
                            scaleType=ImageView.ScaleType.FIT_XY
                            imageResource=R.drawable.measure_indicate_mask
                        }.lparams(width= matchParent,height=wrapContent){
                            gravity=Gravity.BOTTOM
                        }
                    }.lparams(width= matchParent,height=dip(305))

                    relativeLayout(){
                        setPaddingRelative(0,dip(5),0,0)
                        backgroundColor=Color.WHITE

                        relativeLayout(){
                            bodyIndicatorTv = textView {
                                id = viewId()
                                text = "身体指标"
                                textColor = 0xffb3b3b3.toInt()
                                textSize = 15f
                            }

                            batteryIv=imageView{
                                id = viewId()

                            }.lparams(width= wrapContent,height=wrapContent){
                                rightOf(bodyIndicatorTv)
                                marginStart=dip(8)
                                centerVertically()
                            }


                        }.lparams(height=wrapContent,width= wrapContent){
                            marginStart=dip(20)
                            topMargin=dip(6)
                        }

                        // The chart drawable is recolored to the theme color;
                        // replaceColorPixExceptWhite leaves white pixels unchanged. Tapping it
                        // opens the wrist chart for the current user's serverId.
                        handleIv=imageView(){
                            id = viewId()

                            imageBitmap= ImageUtils.replaceColorPixExceptWhite(BitmapFactory.decodeResource(context.resources,R.drawable.measure_chart),themeColor)
                            setOnClickListener{
                                startActivity(WristChartActivity.getCallIntent(context,curUser.curUser!!.serverId))
                            }

                        }.lparams(width= wrapContent,height=wrapContent){
                            alignParentEnd()
                            marginEnd=dip(15)
                        }

                        // Horizontal list whose layout manager is kept in ly, so setLyOffset can
                        // scroll it to centre the items.
                        bodyRecyclerView=recyclerView(){
                            id = viewId()
                            backgroundResource=R.drawable.measure_indicate_list_bg
                            ly=LinearLayoutManager(this@FamilyMeasureActivity,LinearLayoutManager.HORIZONTAL,false)
                            layoutManager=ly
                            adapter=measureIndicatorAdapter
                            addItemDecoration(LinearDivider.Builder().setColor(resources.getColor(R.color.color_gray_e6e6e6)).setOrientation(LinearDivider.HORIZONTAL_LIST).setStartPadding(dip(15)).setEndPadding(dip(15)).build())
                        }.lparams(width= matchParent,height=dip(80)){
                            below(handleIv)
                            topMargin=dip(2)

                        }

                        // Occupies the same slot below the chart icon as bodyRecyclerView;
                        // showIndicator makes exactly one of the two visible.
                        noMeasureDataTv=textView(){
                            id = viewId()
                            text = "请先正确测量数据后，可查看各项指标…"
                            gravity= Gravity.CENTER
                            font4()
                            visibility= View.GONE
                        }.lparams(width= matchParent,height=dip(80)){
                            below(handleIv)
                        }
                    }.lparams(width= matchParent,height=wrapContent){

                    }

                    textView() {
                        id = viewId()
                        text = "查看体检评估"
                        gravity = Gravity.CENTER_VERTICAL
                        setPaddingRelative(dip(20), 0, dip(20), 0)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.common_right_arrow, 0)
                        backgroundColor=Color.WHITE
                        // Opens the assessment report for the shown measurement, or shows a toast
                        // and stops when nothing has been measured.
                        setOnClickListener {

                            if (reportData == null) {
                                ToastMaker.show(this@FamilyMeasureActivity, "暂无测量数据，无法查看")
                                return@setOnClickListener
                            }
                            val caseData = reportData!!.md

                            val intent = ReportNewActivity.getCallIntentWithMeasuredData(this@FamilyMeasureActivity, caseData, true)
                            startActivity(intent)
                        }
                    }.lparams(width= matchParent,height= dip(40)){

                    }

                    //每台 wifi 设备一行
                    BleCase().allWifiDevice.forEach {
                        // One white rounded row per entry in BleCase().allWifiDevice, showing the
                        // device's showName and a measure button. With no wifi devices, no rows
                        // are added.
                        relativeLayout {
                            background=GradientDrawable().apply {
                                setCornerRadius(dip(15).toFloat())
                                setColor(Color.WHITE)
                            }
                            textView(){
                                id = viewId()
                                text = it.showName
                                font5()
                                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.check_unknown_data, 0, 0, 0)
                                compoundDrawablePadding = dip(5)

                                gravity = Gravity.CENTER_VERTICAL
                            }.lparams(width= wrapContent,height=wrapContent){
                                centerVertically()
                                marginStart=dip(10)
                            }

                            button() {
                                text = "测量"
                                setPadding(0,0,0,0)
                                style(0xffdcfcff.toInt(), 0xff0fbfef.toInt(), 16f, 0, dip(15))
                                setOnClickListener {
                                    val serverId=curUser.curUser!!.serverId
                                    Log.e("alex.morgan", "注释")
                                }

                            }.lparams(width=dip(60), height =dip(25)){
                                centerVertically()
                                alignParentEnd()
                                marginEnd=dip(15)
                            }

                        }.lparams(width= matchParent,height=dip(50)){
                            topMargin=dip(15)
                            horizontalMargin=dip(15)
                        }


                    }





                    relativeLayout(){
                        background=GradientDrawable().apply {
                            setCornerRadius(dip(15).toFloat())
                            setColor(Color.WHITE)
                        }

                        val dressTitleTv=textView(){
                            id = viewId()
                            text = "去衣模式"
                            font5()
                            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.measure_logo_dress, 0, 0, 0)
                            compoundDrawablePadding = dip(5)
                            gravity = Gravity.CENTER_VERTICAL
                        }.lparams(width= wrapContent,height=wrapContent){
                            centerVertically()
                            marginStart=dip(10)
                        }
                        // Must be assigned before the switch block below, because initDressWeight
                        // writes to this text view.
                        dressWeightTv=textView(){
                            id = viewId()
                            textColor=themeColor
                            font5()
                        }.lparams(){
                            centerVertically()
                            rightOf(dressTitleTv)
                            marginStart=dip(5)
                        }

                        // Toggling the switch saves the new flag on the current user through
                        // saveDressToDb and refreshes the weight text. The switch starts unchecked
                        // when there is no current user.
                        dressSwitchBtn=SwitchButton(context).also {
                            it.setChangeListener {
                                isChecked ->

                                curUser.curUser!!.dressWeightEnable=isChecked
                                curUser.saveDressToDb()
                                initDressWeight()
                            }
                            if (CurUser.curUser!=null) {
                                it.setChecked(CurUser.curUser!!.dressWeightEnable)
                            }else{
                                it.setChecked(false)
                            }
                            it.setThemeColor(themeColor)
                            initDressWeight()
                        }.lparams(width=dip(40),height= wrapContent){
                            alignParentEnd()
                            centerVertically()
                            marginEnd=dip(15)
                        }
                        dressSwitchBtn.also {
                            addView(it)
                        }
                        //点击整行设置去衣重量
                        this.setOnClickListener {
                            MeasureDressWeightDialog.Builder()
                                    .onInputDressWeightListener {
                                        dressWeight ->
                                        curUser.curUser!!.dressWeightEnable=true
                                        curUser.curUser!!.dressWeight=dressWeight
                                        curUser.saveDressToDb()

                                        initDressWeight()
                                        dressSwitchBtn.setChecked(true)
                                    }.nowWeight(curUser.curUser!!.dressWeight).setContext(this@FamilyMeasureActivity).setAutoDismiss(false).build().show()
                        }
                    }.lparams(height=dip(50),width= matchParent){
                        topMargin=dip(15)
                        horizontalMargin=dip(15)
                    }



                    //历史数据
                    relativeLayout(){
                        background=GradientDrawable().apply {
                            setCornerRadius(dip(15).toFloat())
                            setColor(Color.WHITE)
                        }

                        textView(){
                            id = viewId()
                            text = "历史数据"
                            font5()
                            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.measure_history_data_image, 0, 0, 0)
                            compoundDrawablePadding = dip(5)
                            gravity = Gravity.CENTER_VERTICAL
                        }.lparams(width= wrapContent,height=wrapContent){
                            centerVertically()
                            marginStart=dip(10)
                        }
                        imageView{
                            imageResource=R.drawable.common_right_arrow
                        }.lparams(height=wrapContent, width = wrapContent){
                            centerVertically()
                            alignParentEnd()
                            marginEnd=dip(15)
                        }
                        // Opens history at the date of the shown measurement, or at today when
                        // nothing has been measured.
                        setOnClickListener {
                            val date=if(reportData==null) DateUtils.currentDate() else DateUtils.dateToString( reportData!!.md.date)
                            startActivity(NewHistoryActivity.getCallIntent(context,date,curUser.curUser!!.serverId))
                        }
                    }.lparams(width= matchParent,height=dip(50)){
                        topMargin=dip(15)
                        horizontalMargin=dip(15)
                    }


                    // Diary card, hidden when measuring for a friend. It gets a PhotoHandler bound
                    // to this activity.
                    diaryClass =MeasureDiary(context).also{

                        it.background=GradientDrawable().apply {
                            setCornerRadius(it.dip(15).toFloat())
                            setColor(Color.WHITE)
                        }
                        it.setPaddingRelative(0,0,0,it.dip(10))
                        if(isFriend){
                            it.visibility=View.GONE
                        }else{
                            it.visibility= View.VISIBLE
                        }


                    }.lparams(width= matchParent,height=wrapContent){
                        horizontalMargin=dip(15)
                        topMargin=dip(15)
                    }
                    diaryClass.setPhotoHandler(PhotoHandler(this@FamilyMeasureActivity))
                    addView(diaryClass)
                }.layoutParams = FrameLayout.LayoutParams(matchParent, wrapContent)
            }.lparams(width= matchParent,height=matchParent)
            addView(scrollView)

            titleBar {
                // The menu offers device management and manual record to friends; other users also
                // get set goal and edit profile.
                setCaptionText(curUser.curUser!!.showName).setRightIvResId(R.drawable.measure_add_device).setRightClickAction {

                    val items=ArrayList<Pair<Int, String>>()
                    if(isFriend){
                        items.add(Pair(R.drawable.measure_fragment_device_manager_image,"设备管理"))
                        items.add(Pair(R.drawable.measure_fragment_hand_measure,"手动记录"))
                    }else{
                        items.add(Pair(R.drawable.measure_fragment_set_goal_image,"设置目标"))
                        items.add(Pair(R.drawable.measure_fragment_edit_info_image,"修改资料"))
                        items.add(Pair(R.drawable.measure_fragment_device_manager_image,"设备管理"))
                        items.add(Pair(R.drawable.measure_fragment_hand_measure,"手动记录"))
                    }



                    TopicPopupWindow(context,themeColor,items,"").also {
                        it.onIndexClickListener = setOnIndexClickListener@{
                            // Menu choices are matched by their text. Device management falls
                            // through to the else branch, as would any text not listed.
                            when(it){
                                "设置目标"->{
                                    // Setting a goal needs a last measured weight for the current
                                    // user; without one the user only gets a toast.
                                    val lastMeasureData=MeasuredDataStore.lastMeasuredData(CurUser.curUser!!.serverId)
                                    if(lastMeasureData==null){
                                        ToastMaker.show(this@FamilyMeasureActivity.ctx, "测量之后才可以进入设置目标哦")
                                        return@setOnIndexClickListener
                                    }
                                    startActivity(SetGoalActivity.getCallIntent(context, lastMeasureData.weight))
                                }
                                "修改资料"->{
                                    startActivity(EditUserActivity.getCallIntent(context))
                                }
                                "手动记录"->{
                                    //手动录入体重
                                    val userModel:UserModel= curUser.curUser!!.clone() as UserModel
                                    val builder = RecordMessageDialog.Builder().themeColor(this@FamilyMeasureActivity.themeColor)
                                            .OnRecordMessageListener(object : RecordMessageDialog.OnRecordMessageListener {
                                                override fun onConfirmClick(weightFloat: Float) {
                                                    val weightMeasuredData = MeasuredDataModel()
                                                    weightMeasuredData.scaleName = "MANUALINPUT"
                                                    weightMeasuredData.scaleType = -1
                                                    weightMeasuredData.internalModel = "0000"
                                                    // In jin mode the entered value is halved to kg
                                                    // before it is stored. Example: 120 entered gives
                                                    // 60.
                                                    if(spHelper.isJin){
                                                        weightMeasuredData.buildHandEnter(userModel, weightFloat/2)
                                                    }else{
                                                        weightMeasuredData.buildHandEnter(userModel, weightFloat)
                                                    }


                                                    // The manual record is not saved here. It is
                                                    // broadcast locally under this action, with the data
                                                    // and user as extras.
                                                    val intent = Intent("action_ble_manual_input_measured_data")
                                                    intent.putExtra("key_data", weightMeasuredData)
                                                    intent.putExtra("user", userModel)
                                                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

                                                    UmengUtils.onEvent(context, "manual_input_weight")
                                                }

                                                override fun onCancelClick() {

                                                }
                                            })

                                    // The default is the weight of the first MANUALINPUT record in
                                    // the order the store returns. It is the user's defaultRecord
                                    // when there are no records or no manual one.
                                    val datas = MeasuredDataStore.getAllMeasuredDataWithUserId(userModel.serverId)

                                    if (datas.isNotEmpty()) {
                                        for (i in datas.indices) {
                                            if ("MANUALINPUT" == datas[i].scaleName) {
                                                val lastWeight = datas[i].weight
                                                builder.defaultValue(lastWeight!!)
                                                break
                                            } else {
                                                builder.defaultValue(userModel.defaultRecord().toFloat())
                                            }
                                        }
                                    } else {
                                        builder.defaultValue(userModel.defaultRecord().toFloat())
                                    }

                                    builder.setButtonTexts(arrayOf<String>("取消", "确定")).setContext(context).build().show()
                                }
                                else->{
                                    // Device management goes to binding when no device is known,
                                    // and to the device list otherwise.
                                    val bleCase=BleCase()
                                    if(bleCase.getAllDevice()==null || bleCase.getAllDevice().size==0){
                                        startActivity(BindDeviceActivity.getCallIntent(context))
                                    }else{
                                        startActivity(NewMyDeviceActivity.getCallIntent(context))
                                    }
                                }
                            }
                        }
                    }.show(this@FamilyMeasureActivity.titleBar!!.rightIv)
                }
            }
        }

    }

    override fun showBleMessage(msg: String?, scaleType: Int) {

    }

    /**
     * Re-checks the theme color each time the screen returns, then resumes both presenters.
     */
    override fun onResume() {
        super.onResume()
        setBackGroundView(themeColor)
        presenter.resume()
        blePresenter.resume()
    }

    companion object {
        const val KEY_IS_FRIEND="key_is_friend"
        /**
         * Without the extra, isFriend is read as false in initView.
         */
        fun getCallIntent(context: Context): Intent {
            return Intent(context, FamilyMeasureActivity::class.java)
        }
        fun getCallIntent(context: Context,isFriend:Boolean):Intent{
            return Intent(context,FamilyMeasureActivity::class.java).putExtra(KEY_IS_FRIEND,isFriend)
        }
    }

    /**
     * After the activity handles back, the master user becomes current again; CurUser.masterUser
     * must be non-null here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        curUser.initCurUser(CurUser.masterUser!!)
    }

    override fun onGoalChange() {

    }

    override fun themeChange() {

    }

    /**
     * The BLE presenter follows this activity's lifecycle: resumed in onResume, paused here in
     * onPause, destroyed in onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        blePresenter.destroy()
    }

    override fun onPause() {
        super.onPause()
        blePresenter.pause()
    }

    override fun hideBleLogo() {
        indicator.hideBleLogo()
    }

    /**
     * Builds a new ReportData from the same measurement and device info before redrawing the dial.
     * The dress weight text is refreshed as well, because its suffix depends on spHelper.isKg.
     */
    override fun onWeightUnitChange() {
        if (reportData!=null){
            val md=reportData!!.md

            reportData=ReportData(md,reportData!!.deviceInfo)
        }
        indicator.showIndicator(reportData)
        initDressWeight()
    }

    override fun onDeviceLowPower() {
        val builder = MessageDialog.Builder()
        builder.setMessage("您的设备电量过低，请更换电池").setContext(this).setButtonTexts(arrayOf("确定")).build().show()
    }

    /**
     * Builds reportData again from its own md and deviceInfo when present, then redraws both the
     * dial and the strip through showIndicator.
     */
    override fun showLastMeasuredIndicator() {
        if (reportData!=null){
            reportData=ReportData(reportData?.md,reportData?.deviceInfo)
        }
        showIndicator(reportData)
    }

    /**
     * The first call only records the color model. Later calls re-theme and redraw the dial only
     * when the model differs from the stored one, checked with equal. Example: theme blue on first
     * resume only records blue; a change to green re-inits the dial and stores green.
     */
    fun setBackGroundView(themeColor:Int){
        val colorModel = indicator.getColoModelWithColor(themeColor)
        val isNeed=lastColorModel==null
        if(!isNeed && !lastColorModel!!.equal(colorModel)){
            indicator.initThemeColor(themeColor)
            indicator.invalidate()
            lastColorModel=colorModel
        }else{
            lastColorModel=indicator.getColoModelWithColor(themeColor)
        }
    }

    /**
     * Passes the negated flag, so showLogo true calls setNetworkVisible(false).
     */
    override fun showNetworkLogo(showLogo: Boolean) {
        indicator.setNetworkVisible(!showLogo)
    }

    override fun showUnsteadyWeight(unsteadyWeight: Float) {
        indicator.setUnsteadyWeight(unsteadyWeight)
    }

    override fun startMeasureAnim() {
        indicator.startMeasureAnim()
    }

    override fun showDiary(mdm: MeasureDiaryModel) {
        diaryClass.setModel(mdm)
    }

    /**
     * A non-null tips text replaces the label and hides the battery icon. Otherwise the label is
     * reset and battery is used directly as a drawable resource id.
     */
    override fun showBattery(battery: Int, tips: String?) {
        if(tips!=null){
            bodyIndicatorTv.text=tips
            batteryIv.visibility=View.GONE
        }else{
            batteryIv.visibility=View.VISIBLE
            bodyIndicatorTv.text="秤电量"
            batteryIv.setImageResource(battery)
        }

    }


}
