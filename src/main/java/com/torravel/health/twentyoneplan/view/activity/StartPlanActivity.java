/*
 * Lets the user pick a plan project, a profession and one measurement record, then sends their ids
 * to StartPlanPresenter to start the plan. The three candidate lists arrive as Intent extras
 * written by getCallIntent. initData loads the project and profession lists into two RecyclerViews
 * that open and close when their fields are tapped. The measurement pick is made in
 * StartPlanChooseDataActivity and comes back through onActivityResult. Each pick is kept in one of
 * the three chose... fields, which onClickStartPlan requires to be non-null and which the
 * save/restore pair carries across re-creation.
 */
package com.torravel.health.twentyoneplan.view.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.base.view.behavior.OnItemClickListener;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.ui.UIUtils;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.customedittext.StokeEditText;
import com.torravel.health.other.widget.recyclerview.layoutmanager.ExtendLinearLayoutManager;
import com.torravel.health.twentyoneplan.constant.TwentyOnePlanConstant;
import com.torravel.health.twentyoneplan.model.StartPlanDataModel;
import com.torravel.health.twentyoneplan.model.StartPlanProfessionModel;
import com.torravel.health.twentyoneplan.model.StartPlanProjectModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanTotalDataModel;
import com.torravel.health.twentyoneplan.presentation.StartPlanPresenter;
import com.torravel.health.twentyoneplan.presentation.impl.StartPlanPresenterImpl;
import com.torravel.health.twentyoneplan.view.adapter.StartPlanProfessionAdapter;
import com.torravel.health.twentyoneplan.view.adapter.StartPlanProjectAdapter;
import com.torravel.health.twentyoneplan.view.behavior.IStartTwentyOnePlanView;

import java.util.ArrayList;
import java.util.List;

public class StartPlanActivity extends BaseActivity implements IStartTwentyOnePlanView {
    /**
     * Request code passed to startActivityForResult in onClickSelectData and matched again in
     * onActivityResult.
     */
    private final int REQUEST = 1;
    @BindView(R.id.edplan)
    StokeEditText edPlan;
    @BindView(R.id.planRv)
    RecyclerView planRv;
    private StartPlanProjectAdapter projectAdapter;

    @BindView(R.id.edprofession)
    StokeEditText edProfession;
    @BindView(R.id.professionRv)
    RecyclerView professionRv;
    private StartPlanProfessionAdapter professionAdapter;

    @BindView(R.id.edmeasurement)
    StokeEditText measurementEd;
    @BindView(R.id.start_plan)
    SolidBgBtnTextView startBtn;
    @BindView(R.id.historyTv)
    TextView historyTv;

    /**
     * Holds the three candidate lists read from the Intent; after initData only its measurement
     * list is read again, in onClickSelectData.
     */
    private StartPlanDataModel startPlanDataModel;
    /**
     * The current picks: each starts null, is set by a list tap or by onActivityResult, and all
     * three must be set before onClickStartPlan goes on.
     */
    private StartPlanProjectModel choseProjectModel;
    private StartPlanProfessionModel choseProfessionModel;
    private MeasuredDataModel choseMeasureDataMode;

    /**
     * Created with the activity, but it only gets this view when initData calls setView.
     */
    StartPlanPresenter startPlanPresenter = new StartPlanPresenterImpl();

    /**
     * Each list is cast to ArrayList for putParcelableArrayListExtra, so callers must pass
     * ArrayList instances (or null) or the cast throws ClassCastException; the three keys are the
     * ones initData reads back.
     */
    public static Intent getCallIntent(Context ctx, List<StartPlanProjectModel> projectDataList, List<StartPlanProfessionModel> professionDataList, List<MeasuredDataModel> measureDataList) {
        Intent intent = new Intent(ctx, StartPlanActivity.class);
        intent.putParcelableArrayListExtra("key_project_data", (ArrayList<? extends Parcelable>) projectDataList);
        intent.putParcelableArrayListExtra("key_profession_data", (ArrayList<? extends Parcelable>) professionDataList);
        intent.putParcelableArrayListExtra("key_measure_data", (ArrayList<? extends Parcelable>) measureDataList);
        return intent;
    }

    @Override
    protected int getResId() {
        return R.layout.service_start_twenty_one_plan;
    }

    @Override
    protected void initData() {
        getTitleBar().setCaptionText("创建计划");

        edPlan.setDecoration(getThemeColor(), R.drawable.service_start_plan_user_choose_project, R.drawable.service_start_plan_right_arrow, "用户选择方案");
        edProfession.setDecoration(getThemeColor(), R.drawable.account_icon, R.drawable.service_start_plan_right_arrow, "职业选择");
        measurementEd.setDecoration(getThemeColor(), R.drawable.service_start_plan_choose_data, R.drawable.service_start_plan_right_arrow, "数据选择");

        planRv.setLayoutManager(new ExtendLinearLayoutManager(StartPlanActivity.this));
        projectAdapter = new StartPlanProjectAdapter(getThemeColor(), getResources().getColor(R.color.button_red));
        planRv.setAdapter(projectAdapter);
        // A tap stores the pick, writes its name and intent joined by two spaces into edPlan,
        // marks it in the adapter and closes the list, so the next tap on edPlan reopens it
        // through onClickPlan.
        projectAdapter.setOnItemClickListener(new OnItemClickListener<StartPlanProjectModel>() {
            @Override
            public void onItemClick(int position, StartPlanProjectModel startPlanProjectModel) {
                choseProjectModel = startPlanProjectModel;
                edPlan.setText(startPlanProjectModel.name + "  " + startPlanProjectModel.intent);
                projectAdapter.setChoseProject(startPlanProjectModel);
                //点击按钮 设置试图不可见
                planRv.setVisibility(View.GONE);
            }
        });
        // The list's background must be a GradientDrawable or this cast throws; its outline
        // becomes 1dp wide in the theme color.
        GradientDrawable bg = (GradientDrawable) planRv.getBackground();
        bg.setStroke(UIUtils.dpToPx(1), getThemeColor());
        planRv.setBackground(bg);

        professionRv.setLayoutManager(new ExtendLinearLayoutManager(StartPlanActivity.this));
        professionAdapter = new StartPlanProfessionAdapter(getThemeColor(), getResources().getColor(R.color.button_red));
        professionRv.setAdapter(professionAdapter);
        // Same flow as the project list, except only the profession's name is written into the
        // field.
        professionAdapter.setOnItemClickListener(new OnItemClickListener<StartPlanProfessionModel>() {
            @Override
            public void onItemClick(int position, StartPlanProfessionModel startPlanProfessionModel) {
                choseProfessionModel = startPlanProfessionModel;
                edProfession.setText(startPlanProfessionModel.name);
                professionAdapter.setChoseModel(startPlanProfessionModel);
                professionRv.setVisibility(View.GONE);
            }
        });
        GradientDrawable professionBg = (GradientDrawable) professionRv.getBackground();
        professionBg.setStroke(UIUtils.dpToPx(1), getThemeColor());
        professionRv.setBackground(professionBg);

        startPlanPresenter.setView(this);
        startPlanDataModel = new StartPlanDataModel();
        // The project and profession lists replace the model's own lists only when their extra is
        // present. The measurement list is assigned as it comes and may be null, a case that
        // onClickSelectData checks for.
        if (getIntent().getParcelableArrayListExtra("key_project_data") != null) {
            startPlanDataModel.projectModelList = getIntent().getParcelableArrayListExtra("key_project_data");
        }
        if (getIntent().getParcelableArrayListExtra("key_profession_data") != null) {
            startPlanDataModel.professionModelList = getIntent().getParcelableArrayListExtra("key_profession_data");
        }
        startPlanDataModel.measuredDataModelList = getIntent().getParcelableArrayListExtra("key_measure_data");

        projectAdapter.setModels(startPlanDataModel.projectModelList);
        professionAdapter.setModels(startPlanDataModel.professionModelList);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        startBtn.setSolidColorTextColor(getResources().getColor(R.color.button_red), Color.WHITE, UIUtils.dpToPx(20));
    }

    @OnClick(R.id.edplan)
    public void onClickPlan() {
        // Only VISIBLE counts as open, so a list that is INVISIBLE or GONE is made VISIBLE.
        if (planRv.getVisibility() == View.VISIBLE) {
            planRv.setVisibility(View.GONE);
        } else {
            planRv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.edprofession)
    public void onClickProfession() {
        if (professionRv.getVisibility() == View.VISIBLE) {
            professionRv.setVisibility(View.GONE);
        } else {
            professionRv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.edmeasurement)
    public void onClickSelectData() {

        // Does nothing when no measurement list came in the Intent. The current pick is passed so
        // the chooser can show it as selected. The false flag, empty date and 0 send the chooser's
        // sure button down its return-a-result path rather than the calendar save.
        if (startPlanDataModel != null) {
            List<MeasuredDataModel> dataList = startPlanDataModel.measuredDataModelList;
            if (dataList != null) {
                startActivityForResult(StartPlanChooseDataActivity.getCallIntent(StartPlanActivity.this, dataList, choseMeasureDataMode,false,"",0), REQUEST);
            }
        }
    }

    @OnClick(R.id.start_plan)
    public void onClickStartPlan() {
        // The checks run in the order project, profession, data, so only the first missing pick is
        // reported.
        if (choseProjectModel == null) {
            ToastMaker.show(StartPlanActivity.this, "您还没有选择计划方案");
            return;
        }
        if (choseProfessionModel == null) {
            ToastMaker.show(StartPlanActivity.this, "您还没有选择您的职业类型");
            return;
        }
        if (choseMeasureDataMode == null) {
            ToastMaker.show(StartPlanActivity.this, "您还没有选择数据");
            return;
        }
        // The analytics event is logged only after all three checks pass; the presenter then gets
        // the project's id, the profession's id and the measurement's serverId.
        UmengUtils.onEvent(StartPlanActivity.this, "start_21_plan");
        startPlanPresenter.getStartPlanClickStart(choseProjectModel.id, choseProfessionModel.id, choseMeasureDataMode.serverId);
    }

    @OnClick(R.id.historyTv)
    public void onClickHistoryPlan() {
        startActivity(HistoryPlanActivity.getCallIntent(StartPlanActivity.this, TwentyOnePlanConstant.PLAN_REPORT_HISTORY, null));
    }

    @Override
    public void renderStartPlan(StartPlanDataModel model) {

    }

    /**
     * View callback: opens the calendar screen with the total plan data it is given.
     */
    @Override
    public void clickStartPlanBtn(TwentyOnePlanTotalDataModel model) {
        startActivity(TwentyOnePlanCalendarActivity.getCallIntent(StartPlanActivity.this, model));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires RESULT_CANCELED, the code StartPlanChooseDataActivity passes to setResult. A
        // plain back press gives that code too but delivers no data, so data != null is what
        // tells a real pick from it.
        if (requestCode == REQUEST && resultCode == RESULT_CANCELED && data != null) {
            // This key matches the one StartPlanChooseDataActivity.onClickSureBtn writes into its
            // result Intent.
            MeasuredDataModel model = data.getParcelableExtra("key_back_chose_measure_data");
            choseMeasureDataMode = model;
            // With isKg() true, the weight is shown as stored with the kilogram label. Otherwise
            // it is doubled and labelled in jin, so a weight of 60 shows as 120.0. Body fat is
            // shown unchanged with a percent sign.
            if (SpHelper.getInstance().isKg()) {
                measurementEd.setText("体重" + model.weight + "公斤," + "脂肪" + model.bodyfat + "%");
            } else {
                measurementEd.setText("体重" + model.weight * 2.0F + "斤," + "脂肪" + model.bodyfat + "%");
            }
            choseMeasureDataMode = model;
        }
    }

    /** Created again (the phone turned, or the app brought back), the picks the fields still show stay chosen. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the getParcelable calls in onRestoreInstanceState; a pick that is
        // still null is saved as null and comes back as null.
        outState.putParcelable("key_chose_project", choseProjectModel);
        outState.putParcelable("key_chose_profession", choseProfessionModel);
        outState.putParcelable("key_chose_measure_data", choseMeasureDataMode);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the picked models are put back here; this method does not rewrite the field text or
        // the adapters' marked items.
        choseProjectModel = savedInstanceState.getParcelable("key_chose_project");
        choseProfessionModel = savedInstanceState.getParcelable("key_chose_profession");
        choseMeasureDataMode = savedInstanceState.getParcelable("key_chose_measure_data");
    }
}
