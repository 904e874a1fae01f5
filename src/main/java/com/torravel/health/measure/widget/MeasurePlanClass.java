/*
 * Shows the 21-day plan card on the measurement page: a headline, an optional standard-weight or
 * progress line, a middle button, a bottom hint and a history link. Callers pass models through
 * setMeasurePlan, which forces type 0, or setMeasureData, which runs setTypeIndex to derive type 1
 * to 5 from the measurement or the plan's day position. initShowView then fills the texts and
 * visibilities for that type. The same type field later decides what onClickMiddleTv does: it
 * either delegates to the presenter from measurePresenterView or starts plan activities itself.
 * measurePresenterView must have run before the middle button or the history link is clicked,
 * since those paths read its fields.
 */
package com.torravel.health.measure.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.ProgressBarSubscriber;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.MeasurePlanModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.presentation.MeasureMasterPresenter;
import com.torravel.health.measure.view.behavior.IMeasureMasterView;
import com.torravel.health.measure.widget.dialog.MeasureHandleInputDialog;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.dialog.MessageDialog;
import com.torravel.health.twentyoneplan.bizcase.GetStartPlanDataCase;
import com.torravel.health.twentyoneplan.model.StartPlanDataModel;
import com.torravel.health.twentyoneplan.view.activity.HistoryPlanActivity;
import com.torravel.health.twentyoneplan.view.activity.StartPlanActivity;
import com.torravel.health.twentyoneplan.view.activity.TwentyOnePlanCalendarActivity;
import com.torravel.health.user.model.UserModel;

import java.util.Date;

/**
 * 测量21天计划模块
 */
public class MeasurePlanClass extends RelativeLayout {
    /**
     * Bottom hint shown only for type 2, the standard build with no plan.
     */
    private final String bottomText = "启动21天增肌计划，去控制你的脂肪增加肌肉吧！";
    @BindView(R.id.planTipTv)
    TextView planTipTv;
    @BindView(R.id.standTv)
    TextView standTv;
    @BindView(R.id.middleBtn)
    SolidBgBtnTextView middleBtn;
    @BindView(R.id.historyPlanTv)
    TextView historyPlanTv;

    @BindView(R.id.bottomTv)
    TextView bottomTv;

    /**
     * Set by initCurUser and read only by onClickHandleIV to build the manual-input dialog.
     */
    private UserModel curUser;

    private MeasureMasterPresenter measureMasterPresenter;
    private IMeasureMasterView iMeasureView;

    private String topString;
    private String standWeightString;
    private String middleString;
    private String bottomString;
    /**
     * Display type 0 to 5: 0 comes from setMeasurePlan, 1 and 2 from measured data without a plan,
     * and 3 to 5 from the plan's day position; both initShowView and onClickMiddleTv switch on it.
     */
    private int type;

    /**
     * Both bounds are the ideal weight minus and plus 10 percent; they are written only on the
     * no-plan path of setTypeIndex and read only by type 1.
     */
    private float weightLargest; //最大理想体重
    private float weightLowest; //最小理想体重
    /**
     * Copied from curPlanStep; type 5 reads a grade of 2 or 3 as the end of stage grade − 1, and
     * any other grade as the end of the whole plan.
     */
    private int grade = 0; //计划实施大阶段
    private int curPlanStepState; //大阶段结果  1为完成阶段  0为未完成
    private MeasurePlanModel measurePlanModel;
    private MeasuredDataModel measuredDataModel;

    //    获取21天计划数据的case
    GetStartPlanDataCase getStartPlanDataCase = new GetStartPlanDataCase();

    /**
     * Inflates the card as a child of this layout and binds the annotated fields into it;
     * middleBtn's colors can only be set after binding, because the field is null until then.
     */
    public MeasurePlanClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.measure_plan, this, true));
        middleBtn.setSolidColorTextColor(getResources().getColor(R.color.plan_button_bg), getResources().getColor(R.color.plan_text_color), 0);
    }

    /**
     * Cases in initShowView pick headline and button texts from these arrays by fixed index, for
     * example type 3 uses topTexts[3] and middleTexts[2].
     */
    private final String[] topTexts = new String[]{"想好身材吗？来，测量一下告诉你.", "当前体重超重，你需要控制体重啦.", "好身材是练出来的，你的身材还可以再神一点", "计划将在明天正式启动，热身一下吧", "完成计划啦"};
    private final String[] middleTexts = new String[]{"您也可以手动录入哦！", "启动21天变型记，开始塑身", "明日的详情计划", "今日的详情计划", "查看计划执行情况"};

    /**
     * Expects type to be chosen already and measurePlanModel to be non-null, since the last line
     * reads it for every type; type 1 also needs measuredDataModel and the weight bounds from
     * setTypeIndex.
     */
    private void initShowView() {
        switch (type) {
            case 0:
                //没有行程计划
                topString = "想好身材吗？来，测量一下告诉你";
                middleString = "手动测量";
                standTv.setVisibility(View.GONE);
                bottomTv.setVisibility(View.GONE);
                historyPlanTv.setVisibility(View.GONE);
                break;
            case 1:
                //超重体型
                topString = "当前体重超重，你需要控制体重啦";
                middleString = middleTexts[1];
                standTv.setVisibility(View.VISIBLE);
                standTv.setText(standWeightString);
                {
                    int count;
                    // Estimates plan cycles at one per 2.5 units of excess weight, with at least
                    // one: weight 80 against weightLargest 70 gives 10 / 2.5 = 4 cycles, while
                    // weight 71 leaves a gap of 1, under 2.5, so 1.
                    if (measuredDataModel.weight > weightLargest) {
                        if (measuredDataModel.weight - weightLargest < 2.5) {
                            count = 1;
                        } else {
                            count = (int) ((measuredDataModel.weight - weightLargest) / 2.5);
                        }
                    } else if (measuredDataModel.weight < weightLargest && measuredDataModel.weight > weightLowest) {
                        //标准体型
                        bottomTv.setVisibility(View.GONE);
                        // Weight strictly inside the ideal range: this break leaves the whole
                        // switch, skipping the cycle text and the history toggle, though the lines
                        // after the switch still run.
                        break;
                    } else {
                        // When weight is at or below weightLowest the difference is zero or
                        // negative, so this path gives a count of 1.
                        if (measuredDataModel.weight - weightLowest < 2.5) {
                            count = 1;
                        } else {
                            count = (int) ((measuredDataModel.weight - weightLowest) / 2.5);
                        }
                    }

                    if (measurePlanModel.historyPlanFlag == 0) {//1为显示历史计划
                        historyPlanTv.setVisibility(View.VISIBLE);
                    } else {
                        historyPlanTv.setVisibility(View.GONE);
                    }
                    bottomString = "达到理想体重，你可能需要执行" + count + "个周期的21天计划";
                    bottomTv.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                //标准体型
                topString = topTexts[2];
                middleString = middleTexts[1];
                bottomString = bottomText;
                bottomTv.setVisibility(View.VISIBLE);
                standTv.setVisibility(View.GONE);
                break;
            case 3:
                //计划明天启动
                topString = topTexts[3];
                middleString = middleTexts[2];
                bottomTv.setVisibility(View.GONE);
                standTv.setVisibility(View.GONE);
                bottomTv.setVisibility(View.GONE);
                bottomTv.setVisibility(View.GONE);
                break;

            case 4:
                //计划详情

                standTv.setVisibility(View.VISIBLE);
                // Type 4 covers positionDayOfPlan 1 to 7, 9 to 14 and 16 to 21, and any negative
                // value, so the headline shows that day number as it stands.
                topString = "计划第" + measurePlanModel.positionDayOfPlan + "天";
                middleString = "今日计划详情";
                // A zero weight or a zero body fat in the plan model shows a reminder in place of
                // the two change strings.
                if (measurePlanModel.currentWeight == 0 || measurePlanModel.currentBodyFat == 0) {
                    standTv.setText("今天别忘记执行计划哦!!");
                } else {
                    standTv.setText(measurePlanModel.weightChangeString + measurePlanModel.bodyFatChangeString);
                }
                bottomTv.setVisibility(View.GONE);
                break;
            case 5:
                //阶段结束时的计划执行情况
                standTv.setVisibility(View.VISIBLE);
                // With state 1, grade 2 reports stage 1 complete and grade 3 reports stage 2. A
                // state other than 0 or 1 enters neither branch, so topString and middleString
                // keep the values from the previous call.
                if (curPlanStepState == 1) {
                    if (grade == 2 || grade == 3) {
                        topString = "完成第" + (grade - 1) + "个阶段计划了!!";
                    } else {
                        topString = "完成计划啦!!";
                    }
                    middleString = middleTexts[4];
                    standTv.setText(measurePlanModel.weightChangeString + measurePlanModel.bodyFatChangeString);
                    bottomTv.setVisibility(View.GONE);
                } else if (curPlanStepState == 0) {
                    if (grade == 2 || grade == 3) {
                        topString = "第" + (grade - 1) + "阶段计划未完成！！";
                        standTv.setText("很遗憾,没有坚持下来!");
                    } else {
                        topString = "21天计划未完成！！";
                        standTv.setText("养成良好的习惯,一定可以在下一次完美地完成计划,让我们重新开始吧!");
                    }
                    middleString = middleTexts[4];
                    bottomTv.setVisibility(View.GONE);
                }
                break;
        }
        planTipTv.setText(topString);
        middleBtn.setText(middleString);
        // Only cases 1 and 2 assign bottomString, so other cases show its previous value, or null
        // before either has run.
        bottomTv.setText(bottomString);
        // Runs for every type, so historyPlanFlag == 1 alone decides the link's final visibility,
        // whatever a case above set.
        historyPlanTv.setVisibility(measurePlanModel.historyPlanFlag == 1 ? VISIBLE : GONE);
    }

    //设置各个个数据
    private void setTypeIndex() {

        // planFlag 0 means no plan: type becomes 1 or 2 from gender, height, body fat and weight;
        // otherwise the plan's step, step state and day position are copied, and the day picks
        // type 3, 4 or 5.
        if (measurePlanModel.planFlag == 0) {
//            没有21天计划
            int height = measuredDataModel.height;
            float idealWeight;  // 理想体重
            // 判断性别
            if (measuredDataModel.gender == 1) {
                // Gender 1, height 180: (180 − 80) × 0.7 = 70, so the range is 63 to 77 after
                // getOnePrecision. Type 1 needs body fat above 22 and weight above the ideal 70,
                // not above the upper bound.
                idealWeight = (height - 80) * 0.7F;
                weightLowest = NumberUtils.getOnePrecision(idealWeight * 0.9);
                weightLargest = NumberUtils.getOnePrecision(idealWeight * 1.1);
                if (measuredDataModel.bodyfat > 22 && measuredDataModel.weight > idealWeight) {
                    type = 1;
                } else {
                    type = 2;
                }
            } else {
                // Other genders, height 160: (219.2 − 110) × 0.45 = 49.14, giving bounds of about
                // 44.2 to 54.1, which are not passed through getOnePrecision. Type 1 here needs
                // body fat above 31.
                idealWeight = (height * 1.37F - 110.0F) * 0.45F;
                weightLowest = idealWeight * 0.9F;
                weightLargest = idealWeight * 1.1F;
                if (measuredDataModel.bodyfat > 31 && measuredDataModel.weight > idealWeight) {
                    type = 1;
                } else {
                    type = 2;
                }
            }

            // The bounds are held in kilograms; the jin text doubles them because one jin is half
            // a kilogram.
            if (SpHelper.getInstance().isKg()) {
                standWeightString = "标准体重: " + NumberUtils.format(weightLowest) + "-" + NumberUtils.format(weightLargest) + "公斤";
            } else {
                standWeightString = "标准体重: " + NumberUtils.format(weightLowest * 2) + "-" + NumberUtils.format(weightLargest * 2) + "斤";
            }

        } else {
//            有21天计划
            grade = measurePlanModel.curPlanStep;
            curPlanStepState = measurePlanModel.curPlanStepState;
            // Day 0 (plan starts tomorrow) gives type 3; days 8 and 15 and anything past 21 give
            // type 5, the stage-end summaries; every other day up to 21, negatives included, gives
            // type 4.
            if (measurePlanModel.positionDayOfPlan == 0) {
                type = 3;
            } else if (measurePlanModel.positionDayOfPlan <= 7) {
                type = 4;
            } else if (measurePlanModel.positionDayOfPlan == 8) {
                type = 5;
            } else if (measurePlanModel.positionDayOfPlan <= 14) {
                type = 4;
            } else if (measurePlanModel.positionDayOfPlan == 15) {
                type = 5;
            } else if (measurePlanModel.positionDayOfPlan <= 21) {
                type = 4;
            } else {
                type = 5;
            }
        }
    }

    /**
     * Opens the 21-day calendar when the fetched data already holds a total-plan model; otherwise
     * opens StartPlanActivity with the project, profession and measurement lists. The type-5
     * button calls this directly, while types 1 and 2 go through the presenter.
     */
    public void getStartPlanData() {
        getStartPlanDataCase.getStartPlanData().subscribe(new ProgressBarSubscriber<StartPlanDataModel>(getContext()) {
            @Override
            public void onNext(StartPlanDataModel startPlanDataModel) {
                if (startPlanDataModel.twentyOnePlanTotalDataModel != null) {//有最初的计划数据
                    Intent intent = TwentyOnePlanCalendarActivity.getCallIntent(MeasurePlanClass.this.getContext(), startPlanDataModel.twentyOnePlanTotalDataModel);
                    MeasurePlanClass.this.getContext().startActivity(intent);
                } else {//开始计划的时候,没有初始计划数据
                    Intent intent = StartPlanActivity.getCallIntent(MeasurePlanClass.this.getContext()
                            , startPlanDataModel.projectModelList
                            , startPlanDataModel.professionModelList
                            , startPlanDataModel.measuredDataModelList);
                    MeasurePlanClass.this.getContext().startActivity(intent);
                }
            }
        });
    }

    public void initCurUser(UserModel userModel) {
        curUser = userModel;
    }

    /**
     * Stores the presenter and host view used by the click handlers and returns this, so the call
     * can be chained.
     */
    public MeasurePlanClass measurePresenterView(MeasureMasterPresenter measureMasterPresenter, IMeasureMasterView iMeasureView) {
        this.measureMasterPresenter = measureMasterPresenter;
        this.iMeasureView = iMeasureView;
        return this;
    }

    @OnClick(R.id.historyPlanTv)
    public void onClickHistoryPlanTv() {
        // Routes through the host view's navigate instead of starting the activity from this
        // view's context.
        Intent intent = HistoryPlanActivity.getCallIntent(getContext(), 4, null);
        iMeasureView.navigate(intent);
    }

    @OnClick(R.id.middleBtn)
    public void onClickMiddleTv() {
        // Acts on the type left by the last setMeasurePlan or setMeasureData call; type 0 only
        // explains that a measurement is needed first.
        switch (type) {
            case 0:
                MessageDialog.Builder builder = new MessageDialog.Builder();
                builder.setMessage("您还未测量,上秤测量之后才能开启21天计划").setContext(getContext()).build().show();
                break;
            case 1:
            case 2:
//                最初启动行程计划,跳转取计划详情
                measureMasterPresenter.getStartPlanData();
                break;
            case 3:
//                获取明天的详细计划
                measureMasterPresenter.getTomorrowDetail(measurePlanModel.planStartDate);
                break;
            case 4:
//                今日计划的详情
                Date positionDay = DateUtils.getDifferDay(measurePlanModel.planStartDate, measurePlanModel.positionDayOfPlan - 1);
                measureMasterPresenter.getStartPlanDataOrWheelData(positionDay, 1);
                break;
            case 5:
//                查看计划执行情况
                getStartPlanData();
                break;
        }

    }

    /**
     * Forces type 0 without touching measuredDataModel, so this path never reads it; any earlier
     * measuredDataModel stays in the field.
     */
    public void setMeasurePlan(MeasurePlanModel measurePlanModel) {
        this.measurePlanModel = measurePlanModel;
        type = 0;
        initShowView();
        invalidate();
    }

    public void setMeasureData(MeasuredDataModel measuredDataModel, MeasurePlanModel measurePlanModel) {
        this.measuredDataModel = measuredDataModel;
        this.measurePlanModel = measurePlanModel;
        // setTypeIndex must run first, because initShowView reads the type, bounds and
        // standWeightString that it writes.
        setTypeIndex();
        initShowView();
        invalidate();
    }

    /**
     * Uses the user passed to initCurUser, which is null if that method was never called.
     */
    public void onClickHandleIV() {
        UserModel userModel = curUser;
        MeasureHandleInputDialog measureHandleInputDialog = new MeasureHandleInputDialog.Builder().user(userModel).setContext(getContext()).build();
        measureHandleInputDialog.show();
    }

}
