/*
 * Shows a 21-day plan as a seven-column calendar grid and hands user actions to a
 * CalendarPlanPresenter. The plan model arrives in the launch intent and goes to the presenter in
 * initData, and the presenter answers through the IPlanCalendarView callbacks: showCalendarGrid
 * fills the adapter, showSummarizeText and showBtnRes set the text, and the success callbacks
 * either open another screen or close this one. Taps on a day, on the history link and on the
 * confirmed bottom button each go straight to the presenter or start another activity.
 */
package com.torravel.health.twentyoneplan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.dialog.BaseDialog;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendGridLayoutManager;
import com.torravel.health.twentyoneplan.constant.TwentyOnePlanConstant;
import com.torravel.health.twentyoneplan.model.CalendarPlanItemClickedDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;
import com.torravel.health.twentyoneplan.presentation.CalendarPlanPresenter;
import com.torravel.health.twentyoneplan.presentation.impl.CalendarPlanPresenterImpl;
import com.torravel.health.twentyoneplan.view.adapter.PlanCalendarAdapter;
import com.torravel.health.twentyoneplan.view.behavior.IPlanCalendarView;

import java.util.List;

//21天计划

public class TwentyOnePlanCalendarActivity extends BaseActivity implements IPlanCalendarView{

    /**
     * The weekend column headers; initThemeColor gives both the theme color.
     */
    @BindView(R.id.sundayTv)TextView sundayTv;
    @BindView(R.id.saturdayTv)TextView saturdayTv;
    @BindView(R.id.calendarGridView)RecyclerView calendarGridView;
    @BindView(R.id.contentTv)TextView contentTv;
    private PlanCalendarAdapter adapter;
    @BindView(R.id.historyTv) TextView historyTv;
    @BindView(R.id.bottomBtn)SolidBgBtnTextView bottomBtn;
    /**
     * Starts false and is set to true only in showBtnRes. It picks the confirmation message in
     * onBottomClicked, and nothing in this class sets it back to false.
     */
    private boolean restartPlan;
    /**
     * The extra key must match the one initData reads. Because initData uses getParcelableExtra,
     * the model must be passed as a Parcelable.
     */
    public static Intent getCallIntent(Context context ,TwentyOnePlanTotalDataModel model) {
        Intent intent = new Intent(context, TwentyOnePlanCalendarActivity.class);
        intent.putExtra("key_twenty_plan_total_data_model",model );
        return intent;
    }

    /**
     * Built when the field is initialised, so it exists before initData attaches this activity as
     * its view.
     */
    CalendarPlanPresenter presenter = new CalendarPlanPresenterImpl();
    TwentyOnePlanTotalDataModel model;


    @Override
    protected int getResId() {
        return R.layout.twenty_one_plan_calendar;
    }

    @Override
    protected void initData() {
        UmengUtils.onEvent(this,"view_21_plan");
        // Seven columns give one cell per weekday, lined up under the header row that holds the
        // Sunday and Saturday labels.
        calendarGridView.setLayoutManager(new ExtendGridLayoutManager(this,7));
        // The adapter is created before presenter.initData because showCalendarGrid writes into
        // it, and the presenter may call back while initData is running.
        adapter = new PlanCalendarAdapter();
        model = getIntent().getParcelableExtra("key_twenty_plan_total_data_model");
        presenter.setView(this);
        presenter.initData(model);
        //日历项点击
        adapter.setOnItemClickListener(new OnItemClickListener<TwentyOnePlanPerDayDataModel>() {
            @Override
            public void onItemClick(int i, TwentyOnePlanPerDayDataModel twentyOnePlanPerDayDataModel) {
                // Forwards the tapped day together with the whole plan model that came from the
                // intent.
                presenter.onCalendarItemClick(twentyOnePlanPerDayDataModel,model);
            }
        });
        calendarGridView.setAdapter(adapter);
    }

    @Override
    protected void initThemeColor() {
        // The title caption shows today's date, whatever plan is being displayed.
        getTitleBar().initThemeColor(getThemeColor()).setCaptionText(DateUtils.currentDate());
        bottomBtn.setSolidColorTextColor(getResources().getColor(R.color.button_red),-1, UIUtils.dpToPx(20));
        sundayTv.setTextColor(getThemeColor());
        saturdayTv.setTextColor(getThemeColor());
    }

    @Override
    public void rendView(TwentyOnePlanTotalDataModel twentyOnePlanTotalDataModel) {

    }



    @Override
    public void showCalendarGrid(List<TwentyOnePlanPerDayDataModel> perDayDataModelList) {
        adapter.setModels(perDayDataModelList);
    }

    @Override
    public void showSummarizeText(int contextRes) {
        // contextRes is a string resource ID, and setText(int) looks up its text.
        contentTv.setText(contextRes);
    }

    @OnClick(R.id.historyTv)
    public void onHistoryClicked() {
        //历史计划
        startActivity(HistoryPlanActivity.getCallIntent(this, TwentyOnePlanConstant.PLAN_REPORT_HISTORY,null));
    }



    @Override
    public void showBtnRes(String text) {
        // After this call the bottom button means "restart", so later confirmations ask whether to
        // restart rather than quit.
        restartPlan = true;
        bottomBtn.setText(text);
    }

    @OnClick(R.id.bottomBtn)
    public void onBottomClicked() {
        // The two prompts ask whether to restart the plan or to quit it.
        String message = restartPlan ? "您确定要重新开始计划" : "您确定要退出计划";
        new MessageDialog.Builder()
                .setMessage(message)
                .setContext(this)
                .setDialogButtonClickListener(new BaseDialog.DefaultDialogButtonClickListener(){
                    @Override
                    public void onConfirmClick() {
                        // Runs only when the user confirms; dismissing the dialog leaves the plan
                        // unchanged.
                        presenter.onBottomBtnClick();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onClickTodayCalendarSuccess(CalendarPlanItemClickedDataModel calendarPlanItemClickedDataModel) {
        // A successful tap on today's cell opens the wheel screen with the data the presenter
        // built.
        startActivity(PlanWheelActivity.getCallIntent(getCtx(),calendarPlanItemClickedDataModel));
    }

    @Override
    public void cancelPlanSuccess() {
        // Cancelling or finishing the plan both close this screen.
        this.finish();
    }

    @Override
    public void finishPlanSuccess() {
        this.finish();
    }
}
