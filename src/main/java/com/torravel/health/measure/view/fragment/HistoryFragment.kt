/*
 * Shows one user's measurement history as a calendar header above a list of measurements for one
 * day, with a selection mode for comparing or deleting records, or, when fromReport is set, for
 * choosing the record a report is compared against. initView builds the layout, registers the
 * broadcast receiver and asks NewHistoryPresenter for the month's data, which comes back through
 * renderListData to rebuild calendarData and the adapter. Calendar day taps change curMonth and
 * swap only the list section, while month paging and data-change broadcasts start a fresh
 * presenter load. selectDataList is the shared selection state: row holders add and remove items
 * through selectListener, and renderListData uses it to restore selection flags after a reload.
 */
package com.torravel.health.measure.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.base.BaseApplication
import com.torravel.health.base.KotlinFragment
import com.torravel.health.base.adapter.HeaderViewAdapter
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.domain.measure.MeasuredData
import com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl
import com.torravel.health.extension.getBackgroudColor
import com.torravel.health.extension.style
import com.torravel.health.extension.titleBar
import com.torravel.health.extension.viewId
import com.torravel.health.main.view.activity.MainActivity
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.model.history.HistoryCalendarData
import com.torravel.health.measure.presentation.impl.NewHistoryPresenter
import com.torravel.health.measure.presentation.impl.NewHistoryView
import com.torravel.health.measure.view.activity.HistoryDataCompareActivity
import com.torravel.health.measure.view.activity.NewHistoryActivity
import com.torravel.health.measure.widget.history.HistoryCalendarHc
import com.torravel.health.measure.widget.history.HistoryMeasureDataHc
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.other.widget.recyclerview.divider.SpaceDivider
import com.torravel.health.other.widget.titlebar.TitleBar
import com.torravel.health.user.mapper.UserModelMapper
import com.torravel.health.user.model.CurUser
import com.torravel.health.user.model.UserModel
import org.jetbrains.anko.*
import org.jetbrains.anko.recyclerview.v7.recyclerView
import java.util.Date

class HistoryFragment : KotlinFragment<NewHistoryPresenter, NewHistoryView>(), NewHistoryView {
    override val titleBar: TitleBar?
        get() = (activity as BaseActivity).titleBar
    lateinit var userModel: UserModel
    override val presenter: NewHistoryPresenter = NewHistoryPresenter(this)

    /**
     * Built once on first use and returned as the header for every bind, so the same calendar
     * instance is kept across adapter resets. A day tap only swaps the list from the already
     * loaded calendarData, while paging to another month sets curMonth and reloads from the
     * presenter, whose result arrives in renderListData.
     */
    val calendarViewHc by lazy {
        HistoryCalendarHc(themeColor,curMonth).apply {
            itemListener = {
                this@HistoryFragment.curMonth = it.date
                resetDataListView()
            }
            preOrNextListener = {
                this@HistoryFragment.curMonth = it
                presenter.getMeasureDataList(userId,this@HistoryFragment.curMonth)
            }
        }
    }

    /**
     * Holds a full date, not just a month: loads and paging use it to pick a month, while day taps
     * set it to the tapped day, which resetDataAdapter and resetDataListView then match with
     * isSameDay.
     */
    var curMonth = Date()
    lateinit var compareBtn:Button
    lateinit var deleteBtn:Button
    lateinit var title:TitleBar
    lateinit var bottomLy:ViewGroup
    /**
     * Taken from the current user when the fragment is created; 0 means no user, and initView
     * repeats the lookup in that case before loading.
     */
    var userId: Long = CurUser.curUser?.serverId ?: 0
    lateinit var contentRc: RecyclerView
    /**
     * Selected records in tap order; it is handed to each measurement row holder, drives the
     * bottom bar's visibility and is kept across reloads so renderListData can flag matching
     * records again.
     */
    var selectDataList = arrayListOf<MeasuredDataModel>()
    lateinit var calendarData: HistoryCalendarData
    var spHelper = SpHelper.getInstance()
    lateinit var autoChooseBtn: Button
    var fromReport: Boolean = false
    var reportServerId = 0L
    /**
     * True only while selection mode is open through the title bar; while false, row taps show a
     * toast instead of changing selectDataList.
     */
    var canSelected = false
    lateinit var curReportTime: Date
    /**
     * Set by the auto choose button and cleared by a manual pick; saveVsDataToSp reads it to
     * decide whether to broadcast and whether to store 0 or the picked serverId.
     */
    var autoChoose: Boolean = false
    val rcLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    /**
     * Section 0 is the single calendar header and section 1 the measurement rows; the rows stay
     * empty until renderListData runs.
     */
    val recycleViewAdapter: HeaderViewAdapter<HistoryCalendarData, MeasuredDataModel> by lazy {
        HeaderViewAdapter(HistoryCalendarData(curMonth), emptyList<MeasuredDataModel>(), {
            calendarViewHc
        }, {
            HistoryMeasureDataHc(themeColor, false, reportServerId,false,false).apply {
                selectDataList = this@HistoryFragment.selectDataList
                fromReport = this@HistoryFragment.fromReport
                // Runs after the holder has flipped data.isHistorySelected, so a true flag means
                // the row was just selected. In report mode a valid selection also becomes the
                // stored comparison record.
                selectListener = { data, _ ->
                    if (this@HistoryFragment.canSelected){
                        if (data.isHistorySelected) {
                            if (this@HistoryFragment.fromReport && data.isValid) {
                                this@HistoryFragment.autoChoose = false
                                saveVsDataToSp(data.serverId)
                            }
                            this@HistoryFragment.selectDataList.add(data)
                        } else {
                            // Matches by serverId and removes the last matching entry, since the
                            // row object may be a new instance after a reload; with no match the
                            // list is left unchanged.
                            var i=-1
                            for ((index, datum) in this@HistoryFragment.selectDataList.withIndex()) {
                                if (datum.serverId == data.serverId) {
                                    i=index
                                }
                            }
                            if (i != -1) this@HistoryFragment.selectDataList.removeAt(i)
                        }
                        setBottomLyVisible()

                    }else{
                       ToastMaker.show(this@HistoryFragment.ctx,this@HistoryFragment.resources.getString(R.string.please_open_chose_mode))
                    }

                }
                // Keeps horizontal scrolling in step across rows: when one row's inner list moves
                // by x, every other visible row whose itemView tag is a RecyclerView is scrolled
                // by the same amount. Moves with x of 0 are ignored.
                recycleSlideListener = { recyclerView, x, y ->
                    if (x != 0) {
                        // Position 0 is the calendar header, so the scan starts at 1; for example,
                        // with positions 0 to 4 visible, rows 1 to 4 are synced.
                        val first = rcLayoutManager.findFirstVisibleItemPosition().let {
                            if (it == 0) 1 else it
                        }
                        val last = rcLayoutManager.findLastVisibleItemPosition()
                        if (last > first && first <= last) {
                            for (index in first..last) {
                                val view = contentRc.findViewHolderForAdapterPosition(index)?.itemView?.tag
                                if (view is RecyclerView && view != recyclerView) {
                                    view.scrollBy(x, y)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Replaces the whole adapter content with the header plus the non-null measurements of the
     * calendar day matching curMonth. When no day matches, the adapter keeps its previous rows.
     */
    private fun resetDataAdapter() {
        for ((index, datum) in calendarData.dataList.withIndex()) {
            if (DateUtils.isSameDay(datum.date, curMonth)) {
                recycleViewAdapter.reset(arrayListOf<Any>().apply {
                    add(calendarData)
                    addAll(datum.dataList.filterNotNull().toList())
                })
            }
        }
    }

    /**
     * Lighter than resetDataAdapter: only section 1 is replaced. If the loaded calendar has no
     * entry for curMonth's day, nothing changes and the list keeps the previous day's rows.
     */
    fun resetDataListView(){
        var selectItemData = calendarData.dataList?.find { DateUtils.isSameDay(it.date,curMonth) }
        selectItemData?.let {
            it.dataList?.let {
                recycleViewAdapter.resetSection(1,it.filterNotNull().toList())
                recycleViewAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Registered in initView and removed in onDestroy. The unit change action is matched by
     * case-insensitive equality and the update and delete actions by substring; each reloads the
     * current month for userId so the calendar and list reflect the change.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals("action_weight_unit_change", true)) {
                presenter.getMeasureDataList(userId, curMonth)
            } else if (intent.action?.contains("action_measured_data_update_all") == true
                    || intent.action?.contains("action_ble_measured_data_delete") == true) {
                presenter.getMeasureDataList(userId, curMonth)
                LogUtils.log("historyFragment", "intent.action:${intent.action}")
            }
        }
    }

    /**
     * Stores, under a key suffixed with userId, the record the report is compared against, and
     * broadcasts the new serverId when the choice changes. An auto choice stores 0 instead of the
     * found serverId.
     */
    fun saveVsDataToSp(serverId: Long) {
        // Broadcast cases: with a stored id, a manual pick of a different id or any auto choice;
        // with no stored id, only a manual pick. For example, stored 42 with manual pick 42 sends
        // nothing, stored 0 with auto choice sends nothing, and stored 42 with auto choice sends
        // the found id and resets the stored value to 0.
        val preId = spHelper.getLong("key_report_vs_data_serverId" + userId, 0, true)
        //对比数据变更时通知
        if (preId!=0L&&!autoChoose&&serverId!=preId || preId!=0L&&autoChoose || preId==0L&&!autoChoose) {
            var senderInstance = LocalBroadcastManager.getInstance(context)
            var intent = Intent("action_report_vs_item_change").putExtra("key_report_vs_server_id", serverId)
            senderInstance.sendBroadcast(intent)
        }
        spHelper.getPersistentEditor().apply {
            putLong("key_report_vs_data_serverId" + userId, if (autoChoose) 0 else serverId)
            commit()
        }
    }

    /**
     * Report mode shows the bar when the view is built, but any later call here hides it again
     * while the selection is empty.
     */
    fun setBottomLyVisible() {
        bottomLy.visibility = if (selectDataList.size == 0) View.GONE else View.VISIBLE
    }

    /**
     * Empties the selection so the bottom bar hides, reloads the month and then broadcasts which
     * kind of user lost data.
     */
    override fun deleteListSuccess() {
        selectDataList.clear()
        setBottomLyVisible()
        // Reloads for the viewed userId. The reload clears the selection
        // flags because selectDataList is now empty.
        presenter.getMeasureDataList(userId, curMonth)
        // The action depends on userModel, which is set at the end of initView, so this must not
        // run before the view is built: master users first, then baby users, otherwise family
        // users; key_user_id carries the affected userId.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(if (userModel.isMaster) {
            "action_delete_master_data"
        } else {
            if (userModel.isBaby) "action_delete_baby_data" else "action_delete_family_data"
        }).putExtra("key_user_id", userId))

    }

    /**
     * Registering the receiver and requesting the first load come only after every view exists,
     * since renderListData resets recycleViewAdapter and the receiver triggers reloads.
     */
    override fun initView(context: Context): View {
        return with(context) {
            // Covers a fragment created before any user was available, or one whose userId was set
            // to 0.
            if (this@HistoryFragment.userId == 0L) {
                this@HistoryFragment.userId = CurUser.curUser?.serverId ?: 0
            }

            NewHistoryActivity.CANCHOSE=false
            linearLayout {
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                backgroundColor = Color.WHITE
                titleBar {
                    id = viewId()
                    setCaptionText("历史数据")
                    backBtn.visibility = View.GONE
                    bottomLineView.visibility = View.VISIBLE
                    setRightText("选取")


                    //选取按钮
                    rightTv.apply { textColor = (context.applicationContext as BaseApplication).themeColor
                        visibility = View.VISIBLE
                        rightPadding = dip(20)
                        // Enters selection mode: sets canSelected, swaps the select text for the
                        // close button, sends CAN_SELECTED_ACTION with true, rebinds all rows and
                        // hides MainActivity's tabs.
                        onClick {
                            canSelected=true
                            NewHistoryActivity.CANCHOSE=true
                            backBtn.visibility=View.VISIBLE
                            backBtn.setImageResource(R.drawable.login_left_close)
                            rightTv.visibility = View.GONE
                            LocalBroadcastManager.getInstance(this@HistoryFragment.ctx).sendBroadcast(Intent("CAN_SELECTED_ACTION").putExtra("KEY_CAN_SELECTED",canSelected))
                            recycleViewAdapter.notifyDataSetChanged()
                            (activity as MainActivity).setTabHide(true)
                        }

                    }
                    //关闭按钮
                    with(backBtn) {
                        // Undoes each step of the select button, then drops the selection, hides
                        // the bottom bar and reloads the month so no record stays flagged as
                        // selected.
                        onClick {
                            canSelected=false
                            NewHistoryActivity.CANCHOSE=false
                            rightTv.visibility=View.VISIBLE
                            backBtn.visibility = View.GONE
                            LocalBroadcastManager.getInstance(this@HistoryFragment.ctx).sendBroadcast(Intent("CAN_SELECTED_ACTION").putExtra("KEY_CAN_SELECTED",canSelected))
                            recycleViewAdapter.notifyDataSetChanged()
                            (activity as MainActivity).setTabHide(false)
                            selectDataList.clear()
                            setBottomLyVisible()
                            presenter.getMeasureDataList(this@HistoryFragment.userId, curMonth)
                        }
                    }




                }.lparams {
                    height = resources.getDimension(R.dimen.title_bar_height).toInt()
                }.also {
                    // Kept so the list can be placed below the title bar.
                    this@HistoryFragment.title = it
                }
                relativeLayout() {

                    frameLayout() {
                        id = viewId()
                        backgroundColor = context.getBackgroudColor()
                        // In report mode the bar is always shown and holds only the auto choose
                        // button; otherwise it holds the compare and delete buttons and shows only
                        // while records are selected.
                        visibility = if (fromReport) View.VISIBLE else View.GONE
                        if (fromReport) {
                            button { id = viewId()
                                setPaddingRelative(0, 0, 0, 0)
                                text = "自动选择"
                                style(themeColor,Color.WHITE,16f,0, dip(21f))
                                onClick {
                                    // curReportTime is lateinit, so it must be set before this tap
                                    // in report mode; when no record is found, 0 is passed on.
                                    var dataWithDays:MeasuredData? = MeasureDataRepositoryImpl().getDataWithDays(this@HistoryFragment.userId,7,curReportTime)
                                    autoChoose = true
                                    saveVsDataToSp(if (dataWithDays == null) 0L else dataWithDays.serverId)
                                }
                            }.lparams(dip(310f), dip(42f)) {
                                gravity = Gravity.CENTER
                            }.also {
                                autoChooseBtn = it
                            }
                        } else {
                            button { id = viewId()
                                setPaddingRelative(0, 0, 0, 0)
                                text = "对比"
                                style(Color.WHITE,Color.BLACK,16f,0xffb3b3b3.toInt(), dip(21f))
                                onClick {
                                    // Needs at least two selected records. The compare screen gets
                                    // this fragment's userId, or the current user's serverId when
                                    // userId is 0; if neither exists, nothing opens.
                                    if (selectDataList.size < 2) {
                                        ToastMaker.show(context, "对比必须选择至少两条测量数据")
                                    } else {
                                        if (this@HistoryFragment.userId != 0L) {
                                            startActivity(HistoryDataCompareActivity.getCallIntent(context, this@HistoryFragment.userId, selectDataList))
                                        } else {
                                            if (CurUser.curUser != null) {
                                                startActivity(HistoryDataCompareActivity.getCallIntent(context, CurUser.curUser!!.serverId, selectDataList))
                                            }
                                        }
                                    }
                                }
                            }.lparams(dip(150f), dip(42f)) {
                                marginStart = dip(20)
                                gravity = Gravity.CENTER_VERTICAL
                            }.also {
                                compareBtn = it
                            }

                            button { id = viewId()
                                setPaddingRelative(0, 0, 0, 0)
                                text = "删除"
                                style(themeColor,Color.WHITE,16f,0,dip(21f))
                                onClick {
                                    // Button index 1 is the confirm button, and only then are the
                                    // selected records passed to the presenter for deletion.
                                    MessageDialog.Builder().setMessage("您确定要删除吗?").setContext(context).setButtonTexts(arrayOf("取消", "确定"))
                                            .setDialogButtonClickListener { index ->
                                                if (index == 1) {presenter.deleteSelectDataList(selectDataList)}
                                            }.build().show()
                                }
                            }.lparams(dip(150f), dip(42f)) {
                                marginEnd = dip(20)
                                gravity = Gravity.CENTER_VERTICAL or Gravity.END
                            }.also {
                                deleteBtn = it
                            }

                        }

                    }.lparams(matchParent, dip(50)) {
                        alignParentBottom()
                    }.also {
                        bottomLy = it
                    }

                    //list数据
                    recyclerView() {
                        backgroundColor = 0xfff1f1f1.toInt()
                        layoutManager=rcLayoutManager
                        addItemDecoration(SpaceDivider(dip(8)))
                        adapter = recycleViewAdapter
                    }.lparams{
                        width = matchParent
                        height = matchParent
                        // Fills the space between the title bar and the bottom bar.
                        below(title)
                        above(bottomLy)
                    }.also {
                        contentRc = it
                    }
                }

                val filter = IntentFilter()
                filter.addAction("theme_color_change")
                filter.addAction("action_weight_unit_change")
                filter.addAction("action_measured_data_update_all")
                filter.addAction("action_ble_measured_data_delete")
                LocalBroadcastManager.getInstance(this@HistoryFragment.ctx).registerReceiver(receiver, filter)
                presenter.getMeasureDataList(this@HistoryFragment.userId, curMonth)
                // deleteListSuccess reads this model to choose its broadcast, so it has to be
                // loaded here.
                userModel=UserModelMapper().transform(UserRepositoryImpl().getByServerIdFromLocal(this@HistoryFragment.userId))
            }
        }
    }

    /**
     * Pairs with the registration in initView, so the receiver lives for the fragment's lifetime,
     * not just its view's.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    /**
     * Receives the presenter's records for a month. Selected records from the same month as the
     * first loaded record get their flags restored by serverId, so a reload after a unit change
     * keeps the selection visible.
     */
    override fun renderListData(list: List<MeasuredDataModel>) {

        if (selectDataList.size != 0 && list.isNotEmpty()){
            for ((ii,datas) in selectDataList.withIndex()){
                // The month is judged from list[0] only; for example, a selected March record is
                // skipped when the loaded list starts in April.
                if (datas.date!=null&&list[0].date!=null&&DateUtils.isSameMonth(datas.date,list[0].date)){//同月
                    for (data in list) {//是否本月数据有符合的还原选中状态
                        if (datas.serverId == data.serverId) {
                            data.isHistorySelected = true
                        }
                    }
                }

            }
        }

        // Replaces the calendar data before the adapter rebuild, and later day taps in
        // resetDataListView read this same object.
        calendarData = HistoryCalendarData(curMonth, list)
        resetDataAdapter()

    }
}
