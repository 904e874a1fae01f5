/*
 * Shows one user's measurement history for a month: a calendar header, then the measurements of
 * the chosen day, in a RecyclerView fed by HeaderViewAdapter. initView picks one of two modes by
 * whether the report extra is present. In report mode, choosing a valid row or pressing
 * auto-select stores a comparison server id in SpHelper, may broadcast it, and closes. In history
 * mode, selected rows can be compared or deleted from the bottom bar. The presenter loads a month
 * with getMeasureDataList and answers through renderListData, which rebuilds calendarData and the
 * adapter.
 */
package com.torravel.health.measure.view.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.base.KotlinActivityWithPresenter
import com.torravel.health.base.adapter.HeaderViewAdapter
import com.torravel.health.domain.base.http.Api
import com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl
import com.torravel.health.domain.other.date.DateUtils
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl
import com.torravel.health.extension.getBackgroudColor
import com.torravel.health.extension.style
import com.torravel.health.extension.viewId
import com.torravel.health.main.view.activity.MaskNewActivity
import com.torravel.health.measure.mapper.MeasuredDataModelMapper
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.model.history.HistoryCalendarData
import com.torravel.health.measure.model.history.HistoryCalendarItemData
import com.torravel.health.measure.presentation.impl.NewHistoryPresenter
import com.torravel.health.measure.presentation.impl.NewHistoryView
import com.torravel.health.measure.widget.history.HistoryCalendarHc
import com.torravel.health.measure.widget.history.HistoryMeasureDataHc
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.umengutil.UmengUtils
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.other.widget.recyclerview.divider.SpaceDivider
import com.torravel.health.user.mapper.UserModelMapper
import com.torravel.health.user.model.UserModel
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.button
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import java.util.ArrayList
import java.util.Date

/**
 * 测量历史
 */
class NewHistoryActivity : KotlinActivityWithPresenter<NewHistoryPresenter, NewHistoryView>(), NewHistoryView {

    /**
     * Bottom action bar, assigned while the layout is built in initView; setBottomLyVisible
     * toggles it as the selection changes.
     */
    lateinit var bottomLy: ViewGroup

    /**
     * Owner of the shown data, taken from the report list's first item or from the intent; it is
     * also part of the SpHelper key for the stored comparison id.
     */
    var userId: Long = 0

    lateinit var contentRc: RecyclerView

    /**
     * Assigned only in renderListData; resetDataAdapter and resetDataListView read its per-day
     * items.
     */
    lateinit var calendarData: HistoryCalendarData

    /**
     * The same list instance is handed to every row holder, so selections made here and in rows
     * are shared; it survives month changes and is used by renderListData to re-mark rows.
     */
    var selectDataList = arrayListOf<MeasuredDataModel>()

    override val presenter: NewHistoryPresenter = NewHistoryPresenter(this)

    /**
     * Server id of the report's own measurement, passed to every row holder; stays 0 in history
     * mode.
     */
    var reportServerId: Long = 0

    /**
     * Holds a full date, not just a month: calendar taps set it to a day, resetDataAdapter matches
     * it with isSameDay, and the presenter receives it as the month to load.
     */
    var curMonth = Date()

    var fromReport = false

    /**
     * Set only in report mode; auto-select uses it as the reference date for the 7-day lookup.
     */
    lateinit var curReportTime: Date

    var fromFriendInfo = false

    var spHelper = SpHelper.getInstance()

    /**
     * CANCHOSE value seen at initView, written back in onDestroy.
     */
    var originCanChose = false

    /**
     * Set by the auto-select button just before saveVsDataToSp, where it changes both the
     * broadcast condition and the stored value.
     */
    var autoChoose = false

    lateinit var userModel: UserModel

    /**
     * Built on first use, which happens during layout after initView has set curMonth; a day tap
     * only swaps the row section, while previous/next month reloads through the presenter.
     */
    val calendarViewHc: HistoryCalendarHc by lazy {
        val calendarViewHc = HistoryCalendarHc(themeColor, curMonth)
        calendarViewHc.itemListener = {
            curMonth = it.date
            resetDataListView()
        }
        calendarViewHc.preOrNextListener = {
            curMonth = it
            presenter.getMeasureDataList(userId, curMonth)
        }
        calendarViewHc
    }

    val rcLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * The header slot shows calendarViewHc; each measurement row gets a new HistoryMeasureDataHc
     * that shares selectDataList and reads fromReport and reportServerId when the row is created.
     */
    val recycleViewAdapter: HeaderViewAdapter<HistoryCalendarData, MeasuredDataModel> by lazy {
        HeaderViewAdapter(HistoryCalendarData(curMonth), listOf<MeasuredDataModel>(), { calendarViewHc }) {
            HistoryMeasureDataHc(themeColor, reportServerId = reportServerId, canSelect = true, canSlide = true).apply {
                selectDataList = this@NewHistoryActivity.selectDataList
                fromReport = this@NewHistoryActivity.fromReport
                // Selecting a valid row in report mode saves it and finishes the screen at once;
                // otherwise selection adds the model, and deselection removes the entry whose
                // serverId matches, so a copy loaded elsewhere (as in initView) is still found.
                selectListener = {data, index ->
                    if (data.isHistorySelected) {
                        if (this@NewHistoryActivity.fromReport && data.isValid()) {
                            saveVsDataToSp(data.serverId)
                        }
                        this@NewHistoryActivity.selectDataList.add(data)
                    } else {
                        // position keeps the last match, so if a serverId was added twice only one
                        // entry is removed per deselection.
                        var position = -1
                        this@NewHistoryActivity.selectDataList.forEachIndexed { index, selectData ->
                            if (selectData.serverId == data.serverId) {
                                position = index
                            }
                        }
                        if (position != -1) {
                            this@NewHistoryActivity.selectDataList.removeAt(position)
                        }
                    }
                    setBottomLyVisible()
                }

                // Keeps the inner horizontal lists of visible rows aligned: when one scrolls by
                // dx, every other visible row's inner list is scrolled by the same amount. Adapter
                // position 0 is the calendar header, so it is skipped; e.g. visible 0..4 scrolls
                // rows 1..4 except the source.
                recycleSlideListener = {recycleView, dx, dy ->
                    if (dx != 0) {
                        val firstVisiblePosition = rcLayoutManager.findFirstVisibleItemPosition()
                        val rcStartIndex = if (firstVisiblePosition == 0) {
                            1
                        } else {
                            firstVisiblePosition
                        }

                        val rcEndIndex = rcLayoutManager.findLastVisibleItemPosition()

                        // With a single visible row (start equals end) nothing else is scrolled.
                        if (rcEndIndex > rcStartIndex) {
                            for (i in rcStartIndex..rcEndIndex) {
                                // Rows are expected to keep their inner RecyclerView in
                                // itemView.tag; anything else fails the safe cast and is skipped.
                                val otherRcView = contentRc.findViewHolderForAdapterPosition(i)?.itemView?.tag as? RecyclerView
                                if (otherRcView != null && otherRcView != recycleView) {
                                    otherRcView.scrollBy(dx, dy)
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Rebuilds the whole list as the calendar header followed by the current day's items in
     * reverse of their stored order. If no day matches curMonth the adapter keeps its old rows.
     */
    private fun resetDataAdapter() {
        calendarData.dataList.forEachIndexed { index, any ->
            val calendarItemData = any as HistoryCalendarItemData
            if (DateUtils.isSameDay(calendarItemData.date, curMonth)) {

                val calendarDataList = arrayListOf<Any>(calendarData)
                calendarDataList.addAll(calendarItemData.dataList.reversed().toMutableList())
                recycleViewAdapter.reset(calendarDataList)
            }
        }
    }

    /**
     * Replaces only section 1 (the rows) and keeps the header; returns without change when the
     * month has no entry for that day.
     */
    private fun resetDataListView() {
        val calendarItemData = calendarData.dataList.find {
            DateUtils.isSameDay(it.date, curMonth)
        } ?: return

        recycleViewAdapter.resetSection(1, calendarItemData.dataList.reversed().toMutableList())
    }

    /**
     * Shows a first-visit guide overlay once per mode; the flag is cleared before the overlay
     * starts. The network check only warns, and loading still goes ahead.
     */
    override fun initData() {
        if (fromReport) {
            if (spHelper.getBoolean("key_is_first_enter_history_from_report", true, true)) {
                spHelper.persistentEditor.putBoolean("key_is_first_enter_history_from_report", false).apply()
                startActivity(MaskNewActivity.getCallIntent(this, intArrayOf(R.drawable.history_data_first_from_report)))
            }
        } else {
            if (spHelper.getBoolean("key_is_first_enter_history_data", true, true)) {
                spHelper.persistentEditor.putBoolean("key_is_first_enter_history_data", false).apply()
                startActivity(MaskNewActivity.getCallIntent(this, intArrayOf(R.drawable.history_data_first, R.drawable.history_data_second)))
            }
        }
        UmengUtils.onEvent(this, "view_measure_history")

        if (!Api.checkNetwork(this)) {
            ToastMaker.show(this, "网络不给力")
        }

    }

    /**
     * Order matters: CANCHOSE is saved and raised, the intent is parsed, data is requested, the
     * user model is resolved, then the layout is built and the receiver registered.
     */
    override fun initView() {
        originCanChose = CANCHOSE
        CANCHOSE = true

        if (intent.hasExtra(KEY_REPORT_MEASURE_DATA)) {
            fromReport = true
            // The report list needs at least two items: index 0 is the report's own measurement,
            // index 1 the preselected comparison, reloaded from the local repository by serverId;
            // the screen opens on the comparison's date.
            val reportMdList = intent.getParcelableArrayListExtra<MeasuredDataModel>(KEY_REPORT_MEASURE_DATA)!!
            selectDataList.add(MeasuredDataModelMapper().transform(MeasureDataRepositoryImpl().getMeasuredDataByServerId(reportMdList[1].serverId)))
            curReportTime = reportMdList[0].date
            curMonth = reportMdList[1].date
            reportServerId = reportMdList[0].serverId
            userId = reportMdList[0].userId
        } else {
            // History mode: the date string sets curMonth, and the user id defaults to the current
            // user's server id.
            curMonth = DateUtils.stringToDate(intent.getStringExtra(KEY_DATE_STRING))
            userId = intent.getLongExtra(KEY_USER_ID, curUser.curUser!!.serverId)
        }

        // Results arrive later through renderListData, which fills calendarData.
        presenter.getMeasureDataList(userId, curMonth)

        // The friend path receives the user as a parcel; otherwise it is read locally by userId.
        // deleteListSuccess needs userModel to pick its broadcast action.
        if (intent.hasExtra("KEY_FROM_FRIENDINFO")) {
            fromFriendInfo = intent.getBooleanExtra("KEY_FROM_FRIENDINFO", false)
            userModel = intent.getParcelableExtra<Parcelable>("key_user") as UserModel
        } else {
            userModel = UserModelMapper().transform(UserRepositoryImpl().getByServerIdFromLocal(userId))
        }

        relativeLayout {
            val title = titleBar {
                id = viewId()
                captionText = if (fromReport) "选择对比数据" else "历史数据"
                backClickAction = { this@NewHistoryActivity.finish() }
            }

            //操作栏
            frameLayout {
                id = viewId()
                backgroundColor = context.getBackgroudColor()
                // Visible from the start only in report mode; in history mode setBottomLyVisible
                // shows it once a row is selected.
                visibility = if (fromReport) View.VISIBLE else View.GONE

                if (fromReport) {
                    button {
                        setPaddingRelative(0, 0, 0, 0)
                        text = "自动选择"
                        style(themeColor, Color.WHITE, 16f, cornerRadius = dip(21f))

                        onClick {
                            // Finds data within 7 days of the report time; a null result is passed
                            // on as 0L.
                            val model = MeasureDataRepositoryImpl().getDataWithDays(userId, 7, curReportTime)
                            autoChoose = true
                            saveVsDataToSp(if (model == null) 0L else model.serverId)
                        }
                    }.lparams(width = dip(310f), height = dip(42f)) {
                        gravity = Gravity.CENTER
                    }
                } else {
                    button {
                        setPaddingRelative(0, 0, 0, 0)
                        text = "对比"
                        style(Color.WHITE, Color.BLACK, 16f, 0xFFB3B3B3.toInt(), dip(21f))

                        onClick {
                            // Comparing needs at least two selected measurements.
                            if (selectDataList.size < 2) {
                                ToastMaker.show(context, "对比必须选择至少两条测量数据")
                            } else {
                                this@NewHistoryActivity.startActivity(HistoryDataCompareActivity.getCallIntent(context, userId, selectDataList))
                            }

                        }
                    }.lparams(width = dip(150f), height = dip(42f)) {
                        marginStart = dip(20)
                        gravity = Gravity.CENTER_VERTICAL
                    }

                    button {
                        setPaddingRelative(0, 0, 0, 0)
                        text = "删除"

                        // For a friend's data the delete button is grey and a tap only shows a
                        // toast.
                        if (fromFriendInfo) {
                            style(Color.GRAY, Color.WHITE, 16f, cornerRadius = dip(21f))
                        } else {
                            style(themeColor, Color.WHITE, 16f, cornerRadius = dip(21f))
                        }

                        onClick {
                            if (fromFriendInfo) {
                                ToastMaker.show(context, "不能操作好友数据")
                            } else {
                                MessageDialog.Builder()
                                        .setMessage("您确定要删除吗?")
                                        .setContext(context)
                                        .setButtonTexts(arrayOf("取消", "确定"))
                                        .setDialogButtonClickListener {
                                            // Index 1 is the second button, "确定", so deletion runs
                                            // only on confirm.
                                            if (it == 1) {
                                                presenter.deleteSelectDataList(selectDataList)
                                            }
                                        }.build().show()
                            }
                        }
                    }.lparams(width = dip(150f), height = dip(42f)) {
                        marginEnd = dip(20)
                        gravity = Gravity.CENTER_VERTICAL or Gravity.END
                    }
                }

            }.lparams(width = matchParent, height = dip(50)) {
                // The bar is pinned to the bottom and bottomLy is assigned right after, before the
                // list below references it with above().
                alignParentBottom()
            }.apply {
                bottomLy = this
            }

            recyclerView {
                backgroundColor = 0xFFf1f1f1.toInt()
                layoutManager = rcLayoutManager

                //列表项间距
                addItemDecoration(SpaceDivider(dip(8)))

                adapter = recycleViewAdapter
            }.lparams(width = matchParent) {
                below(title)
                above(bottomLy)
            }.apply {
                contentRc = this
            }
        }

        // Reloads the current month whenever a bulk measured-data update is broadcast;
        // unregistered in onDestroy.
        val filter = IntentFilter()
        filter.addAction("action_measured_data_update_all")

        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, filter)

    }

    /**
     * Compares the action by string equality, so other actions sent to this receiver are ignored.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action.equals("action_measured_data_update_all")) {
                presenter.getMeasureDataList(userId, curMonth)
                LogUtils.log("historyActivity", "ACTION_MEASURED_DATA_UPDATE_ALL")
            }
        }
    }

    /**
     * 保存选中的对比数据并关闭页面，对比数据改变时发出广播
     */
    private fun saveVsDataToSp(serverId: Long) {
        // 0 means no comparison stored yet. A broadcast goes out when stored is non-zero and a
        // manual pick differs, when stored is non-zero and auto-select ran, or when stored is 0
        // and the pick is manual. E.g. stored 42, tap 57 sends 57; stored 42, tap 42 sends
        // nothing; stored 0 with auto sends nothing.
        val originData = spHelper.getLong("key_report_vs_data_serverId" + userId, 0, true)
        if (((originData.compareTo(0L) != 0 && !autoChoose && serverId != originData)) || (originData.compareTo(0L) != 0 && autoChoose) || (originData.compareTo(0L) == 0 && !autoChoose)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("action_report_vs_item_change").putExtra("key_report_vs_server_id", serverId))
        }

        val persistentEditor = spHelper.persistentEditor
        // Auto-select stores 0 even though the broadcast carried the found id; commit writes
        // synchronously before finish.
        persistentEditor.putLong("key_report_vs_data_serverId" + userId, if (autoChoose) 0 else serverId)
        persistentEditor.commit()

        // The result code is always RESULT_CANCELED with an empty intent; the choice travels
        // through SpHelper and the broadcast.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    private fun setBottomLyVisible() {
        // Hidden only in history mode with nothing selected.
        bottomLy.visibility = if (selectDataList.size == 0 && !fromReport) View.GONE else View.VISIBLE
    }

    /**
     * After deletion the selection is cleared and the month reloaded, then one of three actions is
     * broadcast with userId, master taking precedence over baby, and family as the fallback.
     */
    override fun deleteListSuccess() {
        selectDataList.clear()
        setBottomLyVisible()
        presenter.getMeasureDataList(userId, curMonth)

        val deleteAction = if (userModel.isMaster) {
            ACTION_DELETE_MASTER_DATA
        } else if (userModel.isBaby) {
            ACTION_DELETE_BABY_DATA
        } else {
            ACTION_DELETE_FAMILY_DATA
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(deleteAction).putExtra(KEY_USER_ID, userId))
    }

    /**
     * Restores the shared CANCHOSE flag before the activity goes away.
     */
    override fun onDestroy() {
        CANCHOSE = originCanChose
        LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * Marks loaded rows as selected when their serverId matches a selection from the same month;
     * that month is read from the list's first item. Then the calendar data and adapter are
     * rebuilt.
     */
    override fun renderListData(list: List<MeasuredDataModel>) {
        if (selectDataList.size != 0 && list.isNotEmpty()) {
            for (i in 0..selectDataList.size - 1) {
                if (selectDataList[i].date != null && list[0].date != null && DateUtils.isSameMonth(selectDataList[i].date, list[0].date)) {
                    val originServerId = selectDataList[i].serverId
                    list.forEach {
                        if (originServerId == it.serverId) {
                            it.isHistorySelected = true
                        }
                    }
                }
            }
        }
        calendarData = HistoryCalendarData(curMonth, list)
        resetDataAdapter()
    }

    /**
     * Intent extra keys, broadcast actions and the process-wide CANCHOSE flag, which this screen
     * raises while it is alive.
     */
    companion object {
        const val CAN_SELECTED_ACTION = "CAN_SELECTED_ACTION"

        var CANCHOSE = true

        const val KEY_CAN_SELECTED = "KEY_CAN_SELECTED"

        const val KEY_REPORT_MEASURE_DATA = "key_report_measure_data"

        const val KEY_DATE_STRING = "key_date_string"

        const val KEY_USER_ID = "key_user_id"

        const val VS_MODE = 0
        const val HISTORY_MODE = 1

        const val ACTION_DELETE_FAMILY_DATA = "action_delete_family_data"

        const val ACTION_DELETE_MASTER_DATA = "action_delete_master_data"

        const val ACTION_DELETE_BABY_DATA = "action_delete_baby_data"

        /**
         * History-mode entry: a date string parsed by DateUtils.stringToDate, and the user id.
         */
        fun getCallIntent(context: Context, dateStr: String, userId: Long): Intent {
            return Intent(context, NewHistoryActivity::class.java)
                    .putExtra(KEY_DATE_STRING, dateStr)
                    .putExtra(KEY_USER_ID, userId)
        }

        /**
         * Report-mode entry; the list order must match what initView reads (report item first,
         * comparison second).
         */
        fun getCallIntentFromReport(context: Context, reportMdList: ArrayList<MeasuredDataModel>): Intent {
            return Intent(context, NewHistoryActivity::class.java)
                    .putParcelableArrayListExtra(KEY_REPORT_MEASURE_DATA, reportMdList)
        }

        /**
         * Friend entry: adds the user parcel and the friend flag, which is read only when that
         * extra is present.
         */
        fun getCallIntent(context: Context, dateStr: String, userModel: UserModel, fromFriendInfo: Boolean): Intent {
            return Intent(context, NewHistoryActivity::class.java)
                    .putExtra("key_user", userModel)
                    .putExtra(KEY_USER_ID, userModel.serverId)
                    .putExtra("KEY_FROM_FRIENDINFO", fromFriendInfo)
                    .putExtra(KEY_DATE_STRING, dateStr)
        }
    }
}
