/*
 * Shows a list of measurement records so the user can pick one. The pick is then either returned
 * to the caller or saved to a plan through ChooseStartPlanDataPresenter. getCallIntent packs the
 * list, an optional current pick, a from-calendar flag, a date string and a today-or-tomorrow int;
 * initData reads them back with defaults false and 0 and preselects the current pick in
 * StartPlanChooseDataAdapter. onClickSureBtn is the way out: with isFromCalendar it gives the
 * pick's serverId and the date to the presenter, and otherwise it puts the pick in a result Intent
 * under RESULT_CANCELED and finishes.
 */
package com.torravel.health.twentyoneplan.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.twentyoneplan.presentation.ChooseStartPlanDataPresenter;
import com.torravel.health.twentyoneplan.presentation.impl.ChoosePresenterImpl;
import com.torravel.health.twentyoneplan.view.adapter.StartPlanChooseDataAdapter;
import com.torravel.health.twentyoneplan.view.behavior.IChooseDataView;

import java.util.ArrayList;
import java.util.List;

public class StartPlanChooseDataActivity extends BaseActivity implements IChooseDataView {
    @BindView(R.id.tipIv)
    ImageView tipIv;
    @BindView(R.id.dataRv)
    RecyclerView dataRv;
    @BindView(R.id.sureBtn)
    SolidBgBtnTextView sureBtn;

    private List<MeasuredDataModel> modelList;
    private MeasuredDataModel choseModel;
    private StartPlanChooseDataAdapter dataAdapter;

    /**
     * Used only on the calendar path of onClickSureBtn; StartPlanActivity sends an empty string
     * and 0 here.
     */
    private String dateString;
    private int todayOrTomorrow;
    private boolean isFromCalendar;
    ChooseStartPlanDataPresenter choosePresenter=new ChoosePresenterImpl();

    @Override
    protected int getResId() {
        return R.layout.service_start_plan_select_data;
    }

    /**
     * modelList must be an ArrayList or null for the cast. chose is added only when non-null, so
     * initData reads null when there was no earlier pick. The keys must match initData exactly,
     * including the capital K of the calendar flag's key.
     */
    public static Intent getCallIntent(Context ctx, List<MeasuredDataModel> modelList, MeasuredDataModel chose, boolean isFromCalendar, String dateString, int todayOrTomorrow) {
        Intent intent = new Intent(ctx, StartPlanChooseDataActivity.class);
        intent.putParcelableArrayListExtra("key_measure_data_list", (ArrayList<? extends Parcelable>) modelList);
        intent.putExtra("Key_is_from_calendar_activity", isFromCalendar);
        intent.putExtra("key_today_date", dateString);
        intent.putExtra("key_tomorrow_or_today", todayOrTomorrow);
        if (chose != null) {
            intent.putExtra("key_chose_measure_data", chose);
        }
        return intent;
    }

    @Override
    protected void initData() {
        dataRv.setLayoutManager(new LinearLayoutManager(getCtx()));
        dataAdapter = new StartPlanChooseDataAdapter();
        dataRv.setAdapter(dataAdapter);
        getTitleBar().setCaptionText("选择数据");

        choosePresenter.setView(this);

        modelList = getIntent().getParcelableArrayListExtra("key_measure_data_list");
        choseModel = getIntent().getParcelableExtra("key_chose_measure_data");
        isFromCalendar=getIntent().getBooleanExtra("Key_is_from_calendar_activity",false);
        dateString=getIntent().getStringExtra("key_today_date");
        todayOrTomorrow=getIntent().getIntExtra("key_tomorrow_or_today",0);

        dataAdapter.setModelList(modelList);
        // The title bar's back action is sent to onClickSureBtn only when an earlier pick exists,
        // so backing out then returns a pick instead of leaving with no result Intent.
        if (choseModel != null) {
            dataAdapter.setChoseModel(choseModel);
            dataAdapter.notifyDataSetChanged();
            getTitleBar().setCaptionText("选择数据").setBackClickAction(new Runnable() {
                @Override
                public void run() {
                    //返回键按确定按钮处理
                    onClickSureBtn();
                }
            });
        }
    }

    @Override
    protected void initThemeColor() {
        // mutate() gives this view its own drawable state, so setting the stroke leaves other
        // views that share the same background resource unchanged.
        GradientDrawable bg = (GradientDrawable) dataRv.getBackground().mutate();
        bg.setStroke(UIUtils.dpToPx(1), getThemeColor());
        dataRv.setBackground(bg);

        getTitleBar().initThemeColor(getThemeColor());
        dataAdapter.initThemeColor(getThemeColor(), getNegativeThemeColor());
        // The last argument is 0 here, whereas StartPlanActivity passes 20dp converted to pixels
        // for its start button.
        sureBtn.setSolidColorTextColor(getResources().getColor(R.color.button_red), Color.WHITE, 0);
    }

    @OnClick(R.id.sureBtn)
    public void onClickSureBtn() {
        // choseModel only seeds the adapter; the outcome depends on what getChoseMode returns when
        // the button is pressed, and a null value only shows a toast.
        if (dataAdapter.getChoseMode() == null) {
            ToastMaker.show(StartPlanChooseDataActivity.this, "您还没有选择数据");
            return;
        } else if(isFromCalendar){

            // The date and day flag go to the presenter before the save call. finish is not called
            // on this path, so the screen stays open.
            choosePresenter.setDateAndTodayOrTomorrow(dateString,todayOrTomorrow);
            choosePresenter.saveMeasureDataToPlan(dataAdapter.getChoseMode().serverId,dateString);
        } else {
            Intent intent = new Intent();
            intent.putExtra("key_back_chose_measure_data", dataAdapter.getChoseMode());
            // StartPlanActivity.onActivityResult takes only RESULT_CANCELED with a non-null
            // Intent, so any other result code here would mean the pick is never applied.
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }
}
