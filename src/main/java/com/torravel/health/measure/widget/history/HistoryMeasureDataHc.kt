/*
 * Builds and binds one card of a measurement history list, holding a date line, a selection icon
 * and a horizontal strip of report values. initData stores the record and its position, sets the
 * date and icon, then asks DeviceInfoCase for the record's device info; when that answers or
 * fails, it rebuilds the inner adapter from ReportData and shows the strip. Taps on the card or on
 * any value cell go to clickItem, which either opens the report screen or, when fromReport is set,
 * marks the record for comparison and calls selectListener. Icon visibility follows the static
 * NewHistoryActivity.CANCHOSE flag, re-read when a local "CAN_SELECTED_ACTION" broadcast arrives.
 * Strip scrolls made by the user are passed to recycleSlideListener.
 */
package com.torravel.health.measure.widget.history

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torravel.health.R
import com.torravel.health.base.DefaultSubscriber
import com.torravel.health.base.adapter.HolderConverter
import com.torravel.health.base.adapter.ListAdapter
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.extension.font
import com.torravel.health.extension.font4
import com.torravel.health.extension.getGray999999
import com.torravel.health.extension.viewId
import com.torravel.health.measure.bizcase.DeviceInfoCase
import com.torravel.health.measure.calc.ReportCalc
import com.torravel.health.measure.model.DeviceInfoModel
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.model.ReportData
import com.torravel.health.measure.model.ReportItemData
import com.torravel.health.measure.view.activity.NewHistoryActivity
import com.torravel.health.measure.view.activity.ShowReportActivity
import com.torravel.health.other.image.ImageUtils
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.ui.UIUtils
import com.torravel.health.other.widget.recyclerview.divider.LinearDivider

import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.recyclerView

/**
 * themeColor tints the chosen-state icon. isCompareAty switches to a full date and hides the icon.
 * reportServerId names the record under assessment, which cannot be picked. fromReport switches
 * clicks to selection mode. canSelect sets the icon's first visibility. canSlide gates scroll
 * forwarding.
 */
class HistoryMeasureDataHc(val themeColor: Int,val isCompareAty: Boolean=false,val reportServerId: Long,var fromReport:Boolean=false,var canSelect: Boolean=false,val canSlide: Boolean=true) : HolderConverter<MeasuredDataModel>() {

    /**
     * Receives the record and its position after a selection change. When it is null, no one is
     * told.
     */
    var selectListener:((MeasuredDataModel,Int)->Unit)?=null
    /**
     * Receives the strip and its dx and dy for each scroll that happens while dragging or
     * settling.
     */
    var recycleSlideListener:((RecyclerView,Int,Int)->Unit)?=null

    /**
     * Set only by initData, so clickItem and the icon's click handler must not run before the
     * first bind, or the lateinit access throws.
     */
    lateinit var data:MeasuredDataModel
    var index:Int = 0
    lateinit var dateTv: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var lpm:LinearLayoutManager
    lateinit var choseImage:ImageView

    /**
     * Only its size is read here. A new selection is refused once the size is above four.
     */
    var selectDataList:ArrayList<MeasuredDataModel> = ArrayList()

    /**
     * Decoded and recoloured with themeColor on first use, then reused for every later bind of
     * this holder.
     */
    val chooseBitmap:Bitmap by lazy {
        val base = BitmapFactory.decodeResource(context.getResources(), R.drawable.choose_blue_background)
        ImageUtils.replaceColorPixExceptWhite(base,themeColor)
    }

    /**
     * Red arrows match the red text used for out-of-range values. Each is built once per holder
     * and shared by all of its value cells.
     */
    val upBitmapDrawable: BitmapDrawable by lazy{
        val bitmap = ImageUtils.replaceColorPix(context, R.drawable.measure_data_arrow_up, Color.RED)
        BitmapDrawable(context.getResources(), bitmap)
    }
    val downBitmapDrawable: BitmapDrawable by lazy{
        BitmapDrawable(context.getResources(), ImageUtils.replaceColorPix(context, R.drawable.measure_data_arrow_down, Color.RED))
    }
    val deviceInfoCase = DeviceInfoCase()

    /**
     * The adapter starts empty and is filled only through reset in the device-info callbacks of
     * initData. A click on any value cell goes to clickItem, so it acts like a click on the whole
     * card.
     */
    val adapter: ListAdapter<ReportItemData> by lazy {
        ListAdapter<ReportItemData>(emptyList()) {
            object : HolderConverter<ReportItemData>() {

                lateinit var valueTv: TextView
                lateinit var nameTv: TextView

                override fun onClick(data: ReportItemData, position: Int) {
                    clickItem()
                }

                /**
                 * Each cell is at least 80dp wide and puts the value above its name, both centred.
                 */
                override fun createView(context: Context): View {
                    return context.verticalLayout {
                        layoutParams = ViewGroup.LayoutParams(wrapContent, matchParent)
                        minimumWidth = dip(80)
                        padding = dip(2)
                        gravity = Gravity.CENTER

                        valueTv = textView {
                            textSize = 16f
                            textColor = Color.BLACK
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.CENTER_HORIZONTAL
                        }

                        nameTv = textView {
                            font4()
                            singleLine = true
                            horizontalPadding = dip(10)
                        }.lparams(wrapContent, wrapContent) {
                            gravity = Gravity.CENTER_HORIZONTAL
                        }
                    }
                }

                /**
                 * Each branch sets the text colour and the end drawable again, because cells are
                 * reused. Without this, an arrow or red colour from an earlier item would stay on
                 * a cell that now shows a normal or invalid value.
                 */
                override fun initData(data: ReportItemData, position: Int) {
                    nameTv.setText(data.name)
                    if(!data.valid){
                        valueTv.setText("- -")
                        valueTv.setTextColor(Color.GRAY)
                        valueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null)
                    }else {
                        // Body-shape items show a level name instead of a number with a unit, and
                        // never show an arrow.
                        if(data.type==ReportCalc.TYPE_BODYSHAPE){
                            valueTv.setTextColor(Color.BLACK)
                            valueTv.setText(data.levelName())
                            valueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null)
                        }else {
                            // isHigh is checked first, so an item that reports both high and lower
                            // gets the up arrow.
                            if (data.isHigh()) {
                                valueTv.setTextColor(Color.RED)
                                valueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, upBitmapDrawable, null)
                                valueTv.compoundDrawablePadding = context.dip(2)
                            } else if (data.isLower()) {
                                valueTv.setTextColor(Color.RED)
                                valueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, downBitmapDrawable, null)
                                valueTv.compoundDrawablePadding = context.dip(2)
                            } else {
                                valueTv.setTextColor(Color.BLACK)
                                valueTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                            }
                            valueTv.setText(data.valueStringWithUnit())
                        }
                    }
                }
            }
        }
    }

    /**
     * A broadcast only leads to setCanSelected. That method shows or hides the icon from
     * NewHistoryActivity.CANCHOSE and does not read the boolean passed to it.
     */
    private val selectReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setCanSelected(intent.getBooleanExtra("KEY_CAN_SELECTED",false))
        }
    }

    /**
     * In history mode a valid record opens ShowReportActivity with its serverId and an invalid one
     * shows a toast. In report mode the record is checked, flagged and handed to selectListener.
     */
    fun clickItem() {
        //如果是历史数据界面，就直接显示数据报告
        if (!fromReport) {
            //跳转显示数据详情
            if (data.isValid()) {
                context.startActivity(ShowReportActivity.getCallIntent(context, data.serverId, true))
            } else {
                ToastMaker.show(context, "无效数据，无法查看")
            }

            //如果是体质评估界面，就标记选择数据历史
        } else {
            // A reportServerId of 0 means there is no current assessment record, so the
            // same-record check is skipped.
            var serverId = reportServerId
            if (serverId != 0L) {
                //如果选择的数据就是体质评估的数据
                if (data.serverId == serverId) {
                    ToastMaker.show(context, "您不能选择当前体质评估的数据进行对比")
                    return
                }
            }

            //如果选择是无效数据，不能进行对比
            if (!data.isValid()) {
                ToastMaker.show(context, "您不能选择无效数据进行对比")
                return
            }

            // The flag is set before the listener runs, so the listener sees the record as chosen.
            data.isHistorySelected = true
            //从存储中取出透传的测量数据
            serverId = SpHelper.getInstance().getLong("key_report_vs_data_serverId" + data.userId, 0, true)
            if (serverId != 0L) {
                if (data.serverId == serverId) {
                    data.isHistorySelected = true
                }
            }
            // The listener is reached only in report mode and only after both refusals are passed.
            if(selectListener!=null){
                selectListener!!(data,index)
            }
        }
    }


    /**
     * The receiver is first registered here. onViewAttached unregisters it before registering
     * again, so the same receiver is not held twice.
     */
    override fun createView(context: Context): View {
        val relative = context.relativeLayout {
            LocalBroadcastManager.getInstance(context).registerReceiver(selectReceiver,IntentFilter("CAN_SELECTED_ACTION"))
            // The white card has 15dp rounded corners.
            val gd = GradientDrawable()
            gd.cornerRadius = dip(15).toFloat()
            gd.setColor(Color.WHITE)
            background = gd
            // RecyclerView.LayoutParams are used because the card is itself an item of an outer
            // RecyclerView. The 5dp side margins separate neighbouring cards.
            layoutParams = RecyclerView.LayoutParams(matchParent, wrapContent).apply {
                leftMargin = dip(5)
                rightMargin = dip(5)
            }
            val dateRow = frameLayout {
                id = viewId()
                dateTv = textView {
                    id = viewId()
                    font(15f, context.getGray999999())
                }.lparams {
                    gravity = Gravity.CENTER_VERTICAL
                }

                 choseImage = imageView {
                    id = viewId()
                    scaleType = ImageView.ScaleType.CENTER
                    // This first visibility is replaced on every bind, since initData sets VISIBLE
                    // or GONE.
                    visibility = if(!canSelect) View.GONE else View.VISIBLE//判断能否对比
                    setOnClickListener {
                        data.isHistorySelected = !data.isHistorySelected
                        // The flag is flipped before the limit check and put back when a new
                        // selection is refused, once selectDataList already holds five entries,
                        // which keeps the total at five or fewer.
                        if (data.isHistorySelected) {
                            //如果数据超过4条
                            if(selectDataList.size>4){
                                 val toast: Toast = Toast.makeText(context,"您最多只能选择5条测量数据", Toast.LENGTH_SHORT)
                                toast.show()
                                data.isHistorySelected = false
                                return@setOnClickListener
                            }
                        }

                        // In report mode the flag is forced back to true, so a second tap cannot
                        // deselect. For example, true toggles to false, no limit check runs, and
                        // then the flag is set to true again.
                        if (fromReport) {
                            data.isHistorySelected = true
                        }

                        // The icon is redrawn before the listener is told, so the card already
                        // shows the new state.
                        initSelect()
                        if(selectListener!=null){
                            selectListener!!(data,index)
                        }
                    }
                }.lparams {
                    gravity = Gravity.END
                }


            }.lparams {
                width = matchParent
                height = dip(24)
                topMargin = dip(8)
                horizontalMargin = dip(18)
            }

            recyclerView = recyclerView {
                //调整padding
                setPaddingRelative(dip(5), 0, dip(5), 0)
                //调整滑动监听(正在拖动状态)
                addOnScrollListener(object :RecyclerView.OnScrollListener(){
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // The slide listener only hears scrolls made while dragging or settling,
                        // not offsets applied during layout.
                        // canSlide false keeps this row's scrolls to itself.
                        if(canSlide && recyclerView.scrollState!=RecyclerView.SCROLL_STATE_IDLE){
                            if(recycleSlideListener!=null){
                                recycleSlideListener!!(recyclerView,dx,dy)
                            }
                        }
                    }
                })

                // The strip stays hidden until device info arrives, so a card never shows an empty
                // strip.
                visibility = View.GONE
            }.lparams {
                width = matchParent
                height = dip(60)
                below(dateRow)
            }

            // The layout manager is kept in lpm so it can be reached outside this method.
            lpm = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = lpm
            // A light grey divider with 15dp padding at each end is drawn between value cells.
            recyclerView.addItemDecoration(LinearDivider.Builder()
                    .setColor(resources.getColor(R.color.color_gray_e6e6e6))
                    .setOrientation(LinearDivider.HORIZONTAL_LIST)
                    .setStartPadding(UIUtils.dpToPx(15f))
                    .setEndPadding(UIUtils.dpToPx(15f))
                    .build())
            recyclerView.adapter = adapter

            // The card's tag holds its strip, so code holding only the card view can reach the
            // strip.
            tag = recyclerView
        }

        return relative
    }

    /**
     * This method only hides the icon or changes its image and never makes it visible. When
     * CANCHOSE is false, the icon is hidden whatever the record's state. In report mode an
     * unchosen record loses its icon, so only chosen ones stay marked.
     */
    fun initSelect(){
        if (NewHistoryActivity.CANCHOSE) {
            //显示是否选择的图标,如果是当前选择状态，就直接用选中的样式
            if (data.isHistorySelected) {
                choseImage.setImageBitmap(chooseBitmap)
            } else if (fromReport) {
                //如果是体质评估数据对比跳转过来的，就隐藏掉
                choseImage.visibility = View.GONE
            } else {
                choseImage.setImageResource(R.drawable.common_icon_checkbox_none)
            }
        } else {
            //不能选择
            choseImage.visibility = View.GONE
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Registered again on every attach, as onViewDetached unregisters it.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(selectReceiver)
        LocalBroadcastManager.getInstance(context).registerReceiver(selectReceiver,IntentFilter("CAN_SELECTED_ACTION"))
    }

    /**
     * After detach, a recycled card that is off screen no longer reacts to selection broadcasts.
     */
    override fun onViewDetached() {
        super.onViewDetached()

        //取消注册广播
        LocalBroadcastManager.getInstance(context).unregisterReceiver(selectReceiver)
    }
    /**
     * 设置是否能选择的
     */
    fun setCanSelected(canSelected: Boolean) {
        if (NewHistoryActivity.CANCHOSE) {
            choseImage.setVisibility(View.VISIBLE)
        } else {
            //不能选择
            choseImage.setVisibility(View.GONE)
        }
    }

    /**
     * Visibility is set before initSelect, which may hide the icon again. The compare screen shows
     * a full date and never shows the icon.
     */
    override fun initData(data: MeasuredDataModel, index: Int) {
        this.data = data
        this.index = index

        if (isCompareAty) {
            //设置时间
            dateTv.setText("测量时间 " + DateUtils.dateToString(data.date, "yyyy年MM月dd日 HH:mm"))
            choseImage.setVisibility(View.GONE)
        } else {
            //设置时间
            dateTv.setText("测量时间 " + DateUtils.dateToHourMinString(data.date))
            choseImage.setVisibility(View.VISIBLE)
        }

        //如果是评估过来对比数据,禁用掉界面显示
        initSelect()

        // The lookup may answer after the holder has been rebound to another record. Each callback
        // compares the stored data with the captured one by identity and drops stale results,
        // which would otherwise fill this card with another record's values.
        deviceInfoCase.getDeviceInfoWithScaleName(data.scaleName, data.internalModel, data.mac)
            .subscribe(object:DefaultSubscriber<DeviceInfoModel?>(){
                // On failure, unknownDeviceInfo is used so the values still appear.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (this@HistoryMeasureDataHc.data !== data) return
                    val deviceInfoModel = deviceInfoCase.unknownDeviceInfo
                    val reportData = ReportData(data, deviceInfoModel)
                    adapter.reset(reportData.list)
                    //显示列表
                    recyclerView.visibility = View.VISIBLE
                }

                override fun onNext(deviceInfoModel: DeviceInfoModel?) {
                    if (this@HistoryMeasureDataHc.data !== data) return
                    // A null result is handled like a failure and falls back to unknownDeviceInfo.
                    val model = deviceInfoModel?:deviceInfoCase.unknownDeviceInfo
                    val reportData = ReportData(data, model)
                    adapter.reset(reportData.list)
                    //显示列表
                    recyclerView.visibility = View.VISIBLE
                }
            })
    }

    /**
     * A tap on the card body behaves the same as a tap on one of its value cells.
     */
    override fun onClick(data: MeasuredDataModel, position: Int) {
        clickItem()
    }
}
