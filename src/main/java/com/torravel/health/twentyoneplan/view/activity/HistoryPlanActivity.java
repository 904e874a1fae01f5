/*
 * Shows the report for a 21-day plan. initData reads a report type and a total-data model from the
 * intent and hands them to a presenter. The presenter then fills the screen through the
 * IHistoryPlanView callbacks: caption, texts, per-day chart, progress bar and calorie columns. The
 * prev/next arrows ask the presenter to switch to another plan. The share action reads the
 * visibility left by showNoData and the planId stored by showBottomSummarize.
 */
package com.torravel.health.twentyoneplan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.other.share.ShareHelper;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.twentyoneplan.constant.TwentyOnePlanConstant;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;
import com.torravel.health.twentyoneplan.presentation.HistoryPlanPresenter;
import com.torravel.health.twentyoneplan.presentation.impl.HistoryPlanPresenterImpl;
import com.torravel.health.twentyoneplan.view.behavior.IHistoryPlanView;
import com.torravel.health.twentyoneplan.widget.TwentyOneHistoryPlanChartContainer;
import com.torravel.health.twentyoneplan.widget.TwentyOneHistoryPlanColumnChartView;
import com.torravel.health.twentyoneplan.widget.TwentyOneHistoryPlanProgressView;

import java.util.Date;

public class HistoryPlanActivity extends BaseActivity implements IHistoryPlanView {

    @BindView(R.id.bgView)
    ViewGroup bgView;
    @BindView(R.id.noHistoryTv)
    TextView noHistoryTv;
    @BindView(R.id.examContainer)
    FrameLayout examContainer;
    @BindView(R.id.planTv)
    TextView planTv;
    @BindView(R.id.proTv)
    TextView proTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.planChart)
    TwentyOneHistoryPlanChartContainer planChart;
    @BindView(R.id.progressView)
    TwentyOneHistoryPlanProgressView progressView;
    @BindView(R.id.columnChartView)
    TwentyOneHistoryPlanColumnChartView columnChartView;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.summarizeTv)
    TextView summarizeTv;
    @BindView(R.id.prevBtn)
    ImageView prevBtn;
    @BindView(R.id.nextBtn)
    ImageView nextBtn;

    /**
     * Created along with the activity; initData attaches this activity with setView before asking
     * it to load anything.
     */
    HistoryPlanPresenter presenter=new HistoryPlanPresenterImpl();

    /**
     * Builds the intent that initData reads back, so the two extra keys here must match the ones
     * read there.
     */
    public static Intent getCallIntent(Context context, int reportType, TwentyOnePlanTotalDataModel dataModel){
        Intent intent=new Intent(context, HistoryPlanActivity.class);
        intent.putExtra("report_type", reportType);
        intent.putExtra("key_step_plan_report_model", dataModel);
        return intent;
    }
    @Override
    protected int getResId() {
        return R.layout.twenty_one_history_plan_report;
    }

    @Override
    protected void initData() {
        // Without the extra, the report type falls back to
        // TwentyOnePlanConstant.PLAN_REPORT_FINISH.
        int reportType=getIntent().getIntExtra("report_type", TwentyOnePlanConstant.PLAN_REPORT_FINISH);
        // Null if the caller left out the extra; it is passed to the presenter unchecked.
        TwentyOnePlanTotalDataModel model= getIntent().getParcelableExtra("key_step_plan_report_model");
        presenter.setView(this);
        // before the presenter: a week's report adds its start date at once (initThemeColor runs after this)
        getTitleBar().setCaptionText("计划开始时间");
        presenter.initData(reportType, model);
    }

    @Override
    protected void initThemeColor() {
        // Puts a share icon on the title bar; tapping it shares examContainer, the area that holds
        // the report.
        getTitleBar().initThemeColor(getThemeColor()).setRightIvResId(R.drawable.common_share)
                .setRightClickAction(new Runnable() {
                    @Override
                    public void run() {
                        // showNoData(true) hides bgView, so sharing is refused while no report is
                        // shown; the toast says the 21-day plan is not finished yet.
                        if(bgView.getVisibility()==View.GONE){
                            ToastMaker.show(getCtx(),"您还没有完成21天计划，暂不支持分享");
                            return;
                        }
                        ShareHelper helper=new ShareHelper(HistoryPlanActivity.this);
                        // planId is the value showBottomSummarize last stored, or 0 if it never
                        // ran; the 4 is passed to ShareHelper as it is.
                        helper.shareViewFun(4, planId, examContainer);
                    }
                });
    }

    @Override
    public void showPreAndNextImage(boolean preVisible, boolean nextVisible) {
        // Hidden arrows use GONE rather than INVISIBLE, so they take no space in the layout.
        prevBtn.setVisibility(preVisible?View.VISIBLE:View.GONE);
        nextBtn.setVisibility(nextVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPlanStartDate(Date date) {
        // The caption becomes multi-line at 14sp so the label and the date fit on two lines; the
        // date uses Chinese year, month and day units.
        getTitleBar().getCaptionTv().setSingleLine(false);
        getTitleBar().getCaptionTv().setTextSize(14);
        getTitleBar().setCaptionText("计划开始时间\n" + DateUtils.dateToString(date, "yyyy年MM月dd日"));
    }

    @Override
    public void showPlanProjectProfession(String planProject, String profession) {
        planTv.setText(planProject);
        proTv.setText(profession);
    }

    @Override
    public void showNoData(boolean noData) {
        // The report body and the empty-state text are toggled as a pair, so only one of them
        // shows at a time.
        bgView.setVisibility(noData ? View.GONE : View.VISIBLE);
        noHistoryTv.setVisibility(noData ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStepNameAndStepResult(String title, String result) {
        // Title and result are joined with no separator, so any spacing must come from the strings
        // themselves.
        contentTv.setText(title + result);
    }

    @Override
    public void showStepChart(TwentyOnePlanPerDayDataModel[] dataModel) {
        planChart.initData(dataModel);
        // invalidate asks for a redraw so the chart shows the new per-day data at once.
        planChart.invalidate();
    }

    @Override
    public void showProgressBar(int currentDay, int stepTotal) {
        progressView.initData(currentDay, stepTotal);
    }

    @Override
    public void showCalorieColumnChart(float[] consumeCalories) {
        columnChartView.initData(consumeCalories);
    }

    /**
     * The plan the current report belongs to, read by the share action; it is 0 until
     * showBottomSummarize sets it.
     */
    long planId;
    @Override
    public void showBottomSummarize(String summarize, long planId) {
        summarizeTv.setText(summarize);
        this.planId=planId;
    }

    /**
     * Retry has no effect on this screen; failures reach the user only through showError.
     */
    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {
        // The title-bar spinner is hidden first so a failed load does not leave it running.
        getTitleBar().hideProgress();
        ToastMaker.show(this, message);
    }

    @Override
    public void showLoading() {
        getTitleBar().showProgress();
    }

    @Override
    public void hideLoading() {
        getTitleBar().hideProgress();
    }

    @OnClick(R.id.prevBtn)
    public void onPrevClicked() {
        // Asks the presenter to step to the previous plan; PREVIOUS_PLAN and NEXT_PLAN choose the
        // direction.
        presenter.setPreNextImage(PREVIOUS_PLAN);
    }

    @OnClick(R.id.nextBtn)
    public void onNextClicked() {
        presenter.setPreNextImage(NEXT_PLAN);
    }
}
