/*
 * Shows the analysis report for one measurement. initData takes the measurement from one of three
 * sources: a model in the launch intent, a server id extra, or the "id" query parameter of a URI.
 * It then asks the presenter to prepare or look it up. The presenter answers through the
 * IReportView methods. render fills the normal adapter's section list, adds the two-tab switch
 * when a deep report applies, and sets the detail-card button. shareAction reads reportData,
 * measureRepositoryImpl, moreIndexData and topHoldData, lateinit fields that only render assigns,
 * so it relies on render having run first.
 */
package com.torravel.health.measure.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torravel.health.R
import com.torravel.health.base.view.activity.BaseActivity
import com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl
import com.torravel.health.domain.other.log.LogUtils
import com.torravel.health.domain.other.sp.SpHelper
import com.torravel.health.extension.bindView
import com.torravel.health.main.view.activity.MaskNewActivity
import com.torravel.health.measure.calc.ReportCalc
import com.torravel.health.measure.model.MeasuredDataModel
import com.torravel.health.measure.model.ReportData
import com.torravel.health.measure.model.ReportItemData
import com.torravel.health.measure.presentation.ReportPresenter
import com.torravel.health.measure.presentation.impl.ReportPresenterImpl
import com.torravel.health.measure.view.adapter.DeepReportAdapter
import com.torravel.health.measure.view.adapter.MoreIndexData
import com.torravel.health.measure.view.adapter.ReportAdapter
import com.torravel.health.measure.view.adapter.TopHoldData
import com.torravel.health.measure.view.behavior.IReportView
import com.torravel.health.other.share.ReportShareDialog
import com.torravel.health.other.toast.ToastMaker
import com.torravel.health.other.umengutil.UmengUtils
import com.torravel.health.other.widget.dialog.BaseDialog
import com.torravel.health.other.widget.dialog.MessageDialog
import com.torravel.health.user.model.UserModel

//分析报告界面，可切换体质评估与深度评估
class ReportNewActivity : BaseActivity(), IReportView {
    val normalRecyclerView: RecyclerView by bindView(R.id.normalRecyclerView)
    val deepRecyclerView : RecyclerView by bindView(R.id.deepRecyclerView)
    lateinit var baseActivity: BaseActivity
    /**
     * Zero means no id. It is overwritten by the model's serverId, the id extra or a deep-link id,
     * in that order of precedence.
     */
    var serverId: Long = 0
    /**
     * Holds the model from the intent until render replaces it with the rendered measurement.
     */
    internal var measuredDataModel: MeasuredDataModel? = null
    lateinit var reportAdapter: ReportAdapter
    lateinit var deepReportAdapter : DeepReportAdapter
    /**
     * Created with the activity. initData gives it its view and user before asking it for any
     * data.
     */
    internal var reportPresenter: ReportPresenter = ReportPresenterImpl()
    /**
     * Read from the intent with a default of false. It is passed to ReportAdapter and also gates
     * the first-entry guide in render.
     */
    var canJumpHistoryCalendar = false
    /**
     * Set only when the intent carries a URI. It stops render from adding the detail-card button.
     */
    var fromScanCode = false
    /**
     * Set in render and read by shareAction when the share dialog is built.
     */
    var hasDeepReport = false
    /**
     * Set to true when any tab other than index 0 is chosen.
     */
    var hasEnterDeepReport = false
    lateinit var reportData : ReportData
    /**
     * Holds the index of the last tab chosen in the title bar.
     */
    internal var radioIndex = 0
    lateinit var moreIndexData : MoreIndexData
    lateinit var topHoldData : TopHoldData
    lateinit var measureRepositoryImpl: MeasureDataRepositoryImpl

    override fun getResId(): Int {
        return R.layout.measure_report_activity
    }

    /**
     * The adapters are built before the RecyclerViews take them. The presenter gets its view and
     * user before either data request is made.
     */
    override fun initData() {
        UmengUtils.onEvent(this,"view_report")
        canJumpHistoryCalendar = intent.getBooleanExtra("key_from_history_calendar",false)
        measuredDataModel = intent.getParcelableExtra<MeasuredDataModel>("measured_data")
        serverId = intent.getLongExtra("measured_data_server_id", 0)
        baseActivity = this
        // The adapter callback opens the history screen with REQUEST_CODE. onActivityResult only
        // logs its return.
        reportAdapter = ReportAdapter(themeColor, canJumpHistoryCalendar) { mdList -> startActivityForResult(NewHistoryActivity.getCallIntentFromReport(context, mdList),REQUEST_CODE) }
        deepReportAdapter = DeepReportAdapter()
        //normalRecyclerView
        normalRecyclerView.setLayoutManager(LinearLayoutManager(this))
        normalRecyclerView.setAdapter(reportAdapter)
        // With a cache size of 0, no off-screen item view is kept in the cache, so items are bound
        // again when scrolled back into view.
        normalRecyclerView.setItemViewCacheSize(0)
        //deepRecyclerView
        deepRecyclerView.layoutManager = LinearLayoutManager(this)
        deepRecyclerView.adapter = deepReportAdapter
        //reportPresenter
        reportPresenter.setView(this)
        // This is null when the intent has no "user" extra.
        val userModel = intent.getParcelableExtra<UserModel>("user")
        reportPresenter.setUser(userModel)
        //获取数据
        if (measuredDataModel != null) {
            // A model passed in the intent wins over the server id extra. The model's own serverId
            // then becomes the current id.
            reportPresenter.prepareMeasuredData(measuredDataModel!!)
            serverId = measuredDataModel!!.serverId
        } else if (serverId != 0L) {
            reportPresenter.findMeasuredDataWithServerId(serverId)
        }
        // A deep link runs last, so its id replaces any earlier server id and triggers another
        // lookup. A missing or non-numeric "id" query parameter, like no URI, makes the method
        // return here.
        if (intent != null) {
            val uri = intent.data ?: return
            fromScanCode = true
            serverId = uri.getQueryParameter("id")?.toLongOrNull() ?: return
            reportPresenter.findMeasuredDataWithServerId(serverId)
        }
    }

    /**
     * Reads both adapters, which are lateinit and assigned in initData, so it depends on initData
     * having run first.
     */
    override fun initThemeColor() {
        titleBar!!.initThemeColor(themeColor)
        reportAdapter.themeColor = themeColor
        deepReportAdapter.setThemeColor(themeColor)
    }

    /**
     * A serverId of zero or below counts as not uploaded and shows a network hint, for example
     * serverId 0. Positive ids show nothing here.
     */
    override fun isSyncData(measuredDataModel: MeasuredDataModel) {
        if (measuredDataModel.serverId <= 0) {

            ToastMaker.show(context, "请检查网络设置")

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            LogUtils.log("he", "选择了Vs数据返回分析报告界面")
        }
    }

    /**
     * Each call appends to reportAdapter.sections rather than replacing them.
     */
    override fun render(reportData: ReportData) {
        //记录报告数据
        this.reportData = reportData
        val sp = SpHelper.getInstance()
        //首次进入报告界面显示操作指引
        val isFirst = sp.getBoolean("key_is_first_enter_report", true, true)

        measureRepositoryImpl = MeasureDataRepositoryImpl()
        // The !! throws if the report has no user. The VS record may be null, in which case the
        // guide below is skipped.
        val reportVSData = measureRepositoryImpl.getReportVSData(reportData.user!!.serverId, reportData.md.date)
        if (isFirst && canJumpHistoryCalendar && reportVSData != null) {
            // The flag is cleared before the guide starts, so the guide appears at most once.
            sp.persistentEditor.putBoolean("key_is_first_enter_report", false).apply()
            context.startActivity(MaskNewActivity.getCallIntent(context, intArrayOf(R.drawable.report_guide_image)))
        }

        // Both conditions must hold. For example, a measurement with a deep report but a
        // calculated age of 17 gives false and only the plain caption is shown.
        hasDeepReport = reportData.haveDeepReport() && reportData.md.calcAge()>=18

        if(hasDeepReport){
            titleBar!!.setRadios(arrayOf("体质评估", "深度评估"))
                    .setOnTabChangeListener { index ->
                        radioIndex = index
                        when(index){
                        //体质评估
                            0 ->{
                                normalRecyclerView.visibility = View.VISIBLE
                                deepRecyclerView.visibility = View.GONE
                            }
                        //深度评估
                            else ->{
                                hasEnterDeepReport = true
                                normalRecyclerView.visibility = View.GONE
                                deepRecyclerView.visibility = View.VISIBLE
                            }
                        }}
            // The deep adapter receives data only when the tab switch exists. Index 0 shows the
            // normal list, and any other index shows the deep one.
            deepReportAdapter.setReportData(reportData)
        }else{
            titleBar!!.setCaptionText("体质评估")
        }

        // All four checks are needed. A non-family user, a non-BLE device or an age under 18 hides
        // the more-indicators block.
        val isShowMore = reportData.deviceInfo.canBuyIndicator() && reportData.user.isFamily() && reportData.deviceInfo.isBleScale() &&reportData.md.calcAge()>=18

        //去除无效数据
        var validList = arrayListOf<ReportItemData>().apply {
            reportData.list.forEach { reportItemData ->
                if(reportItemData.valid && reportItemData.type != ReportCalc.TYPE_WHR){
                    this.add(reportItemData)
                }
            }
        }
        // This count leaves out WHR items. Fewer than 14 such items, or no deep report, lets
        // the "more indicators" block appear when isShowMore also holds.
        val isJumpMask = validList.size < 14 || !reportData.haveDeepReport()

        //添加分析数据
        validList = arrayListOf<ReportItemData>().apply {
            reportData.list.forEach { reportItemData ->
                if(reportItemData.valid){
                    this.add(reportItemData)
                }
            }
        }
        // The count here includes WHR items, unlike the count behind isJumpMask. With 15 valid
        // items, 2 of them WHR, isJumpMask sees 13 (fewer than 14, so true) while MoreIndexData
        // gets 15.
        moreIndexData = MoreIndexData(validList.size,reportData.md.scaleName,reportData.md.internalModel)
        topHoldData = TopHoldData(false,reportData,reportVSData)
        // Section order is header, separator, optional more-index block, valid items other than
        // body shape, separator, and finally the isFamily Boolean as the footer.
        reportAdapter.sections.add(topHoldData)
        reportAdapter.sections.add("间隔")
        if(isShowMore && isJumpMask){
            reportAdapter.sections.add(moreIndexData)
            reportAdapter.sections.add("间隔")
        }
        // Invalid items and body-shape items are left out, but WHR items stay in this list.
        reportAdapter.sections.addAll(reportData.list.filter { it.type != ReportCalc.TYPE_BODYSHAPE && it.valid })
        reportAdapter.sections.add("间隔")
        reportAdapter.sections.add(reportData.user.isFamily)
        reportAdapter.clearIndexCache()

        // Tapping the detail-card button hands the current measurement to the presenter's
        // isSyncData. The view's isSyncData above is what shows the toast for unsynced data.
        if (!fromScanCode) {
                    titleBar!!.setSecondRightIvResId(R.drawable.circle_detail_card)
                            .setSecondRightClickAction {
                                reportPresenter.isSyncData(reportData.md)
                            }
        }
        titleBar!!.initThemeColor(themeColor)
        // From here on, measuredDataModel points at the measurement that was actually rendered.
        measuredDataModel = reportData.md
    }

    override fun showInvalidateData(message: String) {
        // Only onCancelClick is overridden, so cancelling the dialog closes the report screen.
        MessageDialog.Builder().setMessage(message).setButtonTexts(arrayOf("确定")).setContext(this).setDialogButtonClickListener(object : BaseDialog.DefaultDialogButtonClickListener() {
            override fun onCancelClick() {
                finish()
            }
        }).build().show()
    }

    override fun showShareBtn() {
        titleBar!!.setRightIvResId(R.drawable.common_share).setRightClickAction(shareAction)
    }

    internal var shareAction = Runnable {
        // Falls back to 0 when there is no VS record for this user and date.
        val serverId = measureRepositoryImpl.getReportVSData(reportData.user!!.serverId, reportData.md.date)?.serverId?:0L

        // A VS record that is the same measurement is not sent as comparison data. For example, VS
        // id 42 with report id 42 gives 0, while VS id 57 gives 57.
        val vsDataId = if (serverId != reportData.md.serverId) serverId else 0L

        val hasDeep = hasDeepReport
        ReportShareDialog.Build()
                .setData(normalRecyclerView,deepRecyclerView,reportData.user,reportData.md.date)
                .setVsDataId(vsDataId)
                .rendData(hasDeep, reportData.md.serverId)
                .setReportAdapter(reportAdapter)
                .setMoreIndexData(moreIndexData)
                .setTopHoldData(topHoldData)
                .setShowTmallCode(reportData.deviceInfo.showTmallCode())
                .setListener {
                    // The share dialog's listener forces the deep tab (index 1), swaps the lists'
                    // visibility and refreshes the deep adapter with the same report data.
                    titleBar!!.curRadioIndex = 1
                    titleBar!!.selectRadio()
                    normalRecyclerView.visibility = View.GONE
                    deepRecyclerView.visibility = View.VISIBLE
                    deepReportAdapter.setReportData(reportData)
                }
                .setActivity(this)
                .setContext(titleBar!!.context)
                .build().show()
    }

    companion object {
        /**
         * This is the request code for the history screen opened from the report adapter.
         */
        const val REQUEST_CODE = 0
        /**
         * The default is true, so callers of this builder allow the history-calendar jump and the
         * first-entry guide unless they pass false.
         */
        fun getCallIntentWithMeasuredData(context: Context, model: MeasuredDataModel, canJumpHistoryCalendar:Boolean = true): Intent {
            val intent = Intent(context, ReportNewActivity::class.java)
            intent.putExtra("measured_data", model)
            intent.putExtra("key_from_history_calendar",canJumpHistoryCalendar)
            return intent
        }

        /**
         * Unlike the model-based builder, this one defaults the history-calendar flag to false.
         */
        fun getCallIntentWithServerId(context: Context, serverId: Long, fromHistoryCalendar:Boolean = false): Intent {
            val intent = Intent(context, ReportNewActivity::class.java)
            intent.putExtra("measured_data_server_id", serverId)
            intent.putExtra("key_from_history_calendar",fromHistoryCalendar)
            return intent
        }
    }
}
