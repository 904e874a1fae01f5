/*
 * Lets the user set a weight goal and a target date, and shows progress toward the goal. The
 * presenter delivers the user and current weight to render, which decides whether the goal is for
 * losing or gaining weight. goalsState then chooses the finished or normal state and the hint
 * text, and an expired date overrides the date view. Choosing a date passes it to the presenter,
 * and choosing a weight returns a value from SetGoalWeightActivity. Weights are kept in kg and
 * doubled for display in the other unit.
 */
package com.torravel.health.measure.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.presentation.SetGoalPresenter;
import com.torravel.health.measure.presentation.impl.SetGoalPresenterImpl;
import com.torravel.health.measure.view.behavior.ISetGoalView;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.umengutil.UmengUtils;
import com.torravel.health.other.widget.datapicker.DatePickerDialog;
import com.torravel.health.other.widget.goalview.GoalView;
import com.torravel.health.other.widget.setgoalview.SetGoalOptionsView;
import com.torravel.health.user.model.UserModel;

import java.util.Calendar;
import java.util.Date;

public class SetGoalActivity extends BaseActivity implements ISetGoalView {
    /**
     * Unit suffix read once when the activity is created and appended to every displayed weight.
     */
    private String mSpUnit = SpHelper.getInstance().getWeightUnit();//单位
    public static final String SET_WEIGHT = "SET_WEIGHT";//目标体重
    public static final int SET_WEIGHT_REQUEST_CODE = 18;//设置体重请求码
    @BindView(R.id.curWeightTv)
    TextView curWeightTv;//当前体重描述textView
    @BindView(R.id.goalWeightTv)
    TextView goalWeightTv;//目标体重描述textview
    @BindView(R.id.goalDate)
    SetGoalOptionsView goalsSetDate;//目标达成日期view

    @BindView(R.id.dataTv)
    TextView dataTv;//设置目标达成日期描述
    @BindView(R.id.goalWeight)
    SetGoalOptionsView goalsSetWeight;//目标体重
    @BindView(R.id.goalsStateTv)
    TextView goalsStateTv;//目标达成状态描述
    @BindView(R.id.goalsView)
    GoalView goalView;//目标达成view

    SetGoalPresenter setGoalPresenter = new SetGoalPresenterImpl();

    /**
     * Starting goal weight minus target; a positive value means the goal is to lose weight.
     */
    private float diffValue;

    /**
     * 0 for a weight-loss goal and 1 for a weight-gain goal, as set in render.
     */
    private int mState;//达成状态
    /**
     * Status texts loaded in initData from R.array.goals_draw_info; indices 0 to 3 are used by the
     * state logic and the date picker.
     */
    String[] hints;
    UserModel user;//用户信息
    float currentWeight;//当前体重

    //几个目标状态
    public enum GoalsType {//目标达成状态
        FIRST_STATE,//初始化未设置
        EXPIRED,//过期后状态
        FINISHED,//目标达成
        NORMAL_STATE//正常状态
    }

    GoalsType curType;//当前目标状态


    public static Intent getCallIntent(Context applicationContext, float currentWeight) {
        return new Intent(applicationContext, SetGoalActivity.class).putExtra("current_weight", currentWeight);
    }


    /**
     * If goalDate is null, the date view gets null and the day count is still computed from a null
     * date.
     */
    void goalNormal(UserModel user) {
        //设置目标体重
        initTopTargetWeightView();
        if (user.goalDate == null) {
            //目标日期状态为未设置
            goalsSetDate.initDate(null, GoalsType.NORMAL_STATE);
        } else {
            goalsSetDate.initDate(user.goalDate, GoalsType.NORMAL_STATE);
        }
        dataTv.setText("距离" + DateUtils.getDaysDiff(DateUtils.getCurrentDate(), user.goalDate) + "天");
    }


    //目标达成状态描述
    String goalsState(int mstate, UserModel user, float currentWeight) {
        // For a loss goal with start 70, target 60 and current 65, the goal is not reached and the
        // normal views are shown. Because 65 < 70 and 65 > 60, the hint is hints[2]. At 72 it
        // would be hints[1], and at exactly 70 hints[0].
        String goalState = "";
        if (mstate == 0) {
            //减重目标
            if (currentWeight - user.goal <= 0) {
                //减重达成
                goalsSetWeight.initWeight(null, GoalsType.FINISHED);
                goalsSetDate.initDate(null, GoalsType.FINISHED);
                curType=GoalsType.FINISHED;
            } else {

                goalNormal(user);
                curType=GoalsType.NORMAL_STATE;
            }
            if (currentWeight > user.curGoalWeight) {
                goalState = hints[1];
            } else if (currentWeight < user.curGoalWeight) {
                goalState = hints[2];
                if (currentWeight <= user.goal) {
                    goalState = hints[3];

                }
            } else {
                goalState = hints[0];
            }


        } else {
            // For a gain goal, the roles reverse: reaching or passing the target is finished, and
            // weighing less than the start gives hints[1].
            if (currentWeight - user.goal >= 0) {
                // Unlike the loss branch, the finished weight view still shows the target, doubled
                // when the unit is not kg.
                goalsSetWeight.initWeight((SpHelper.getInstance().isKg() ? user.goal : user.goal * 2) + mSpUnit, GoalsType.FINISHED);
                goalsSetDate.initDate(null, GoalsType.FINISHED);
                curType=GoalsType.FINISHED;
            } else {
                goalNormal(user);
                curType=GoalsType.NORMAL_STATE;
            }
            if (currentWeight > user.curGoalWeight) {
                goalState = hints[2];
                if (currentWeight >= user.goal) {
                    goalState = hints[3];

                }
            } else if (currentWeight < user.curGoalWeight) {//当前体重小于最新减重体重
                goalState = hints[1];//轻了
            } else {
                goalState = hints[0];
            }
        }
        return goalState;
    }

    @Override
    protected void initData() {
        UmengUtils.onEvent(this,"set_weight_goal");
        getTitleBar().setCaptionText("设置目标");
        hints = getResources().getStringArray(
                R.array.goals_draw_info);
        // Defaults to 0 if the extra is missing; the value is handed to the presenter to load the
        // user and weight.
        float curWeight = getIntent().getFloatExtra("current_weight", 0);
        goalsSetWeight.initThemeColor(getThemeColor());
        goalsSetDate.initThemeColor(getThemeColor());
        setGoalPresenter.setView(this);
        setGoalPresenter.initData(curWeight);
        // Reads user, which is assigned only in the render callbacks, so this line depends on the
        // previous call having already called render.
        setGoalPresenter.initData(user.goalDate);//获取数据

    }

    @Override
    protected int getResId() {
        return R.layout.set_goal_activity;
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
    }


    void initTopTargetWeightView() {
        // Stored in kg; any other unit shows double the value, so a 60 kg target displays as 120.
        float cCurTargetWeight = 0;
        if (SpHelper.getInstance().isKg()) {
            cCurTargetWeight = user.goal;
        } else {
            cCurTargetWeight = user.goal * 2;
        }
        goalsSetWeight.initWeight(cCurTargetWeight + mSpUnit, GoalsType.NORMAL_STATE);
        goalWeightTv.setText("目标体重" + cCurTargetWeight + mSpUnit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SET_WEIGHT_REQUEST_CODE && resultCode == RESULT_OK) {
            // The returned weight is shown as given, with no kg conversion, and is not passed to
            // the presenter here.
            final float setWeight = data.getFloatExtra(SET_WEIGHT, 0);
            goalsSetWeight.initWeight(setWeight + mSpUnit, GoalsType.NORMAL_STATE);
            goalWeightTv.setText("目标体重" + setWeight + mSpUnit);
        }
    }

    @OnClick(R.id.goalDate)
    public void onDateClick() {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder();
        builder.dateChooseListener(new DatePickerDialog.DateChooseListener() {
            @Override
            public void onChoose(Date date) {

                // The toast rejects the date; it is not applied below.
                if (DateUtils.getDaysDiff(DateUtils.getCurrentDate(), date) <= 0) {
                    ToastMaker.show(SetGoalActivity.this, R.string.goals_date_error);
                    return;
                }
                // Only dates at least one day ahead get here; the picker's own limits are one day
                // to five years ahead.
                goalsSetDate.initDate(date, GoalsType.NORMAL_STATE);
                if (date != null) {
                    dataTv.setText("距离" + DateUtils.getDaysDiff(DateUtils.getCurrentDate(), date) + "天");
                }
                //日期选择之后目标状态改为正常状态(normal_state)
                initTopTargetWeightView();
                goalsStateTv.setText(hints[0]);
                setGoalPresenter.setGoalDate(date);

            }
        });

        Date currentDate = DateUtils.getCurrentDate();

        Date minDate = DateUtils.getDate(currentDate, Calendar.DAY_OF_MONTH, 1);
        Date maxDate = DateUtils.getDate(currentDate, Calendar.YEAR, 5);

        builder.minDate(minDate).maxDate(maxDate);
        builder.context(SetGoalActivity.this).themeColor(getThemeColor()).build().show();
    }

    @OnClick(R.id.goalWeight)
    void onWeightClick() {
        startActivityForResult(new Intent(SetGoalActivity.this, SetGoalWeightActivity.class), SET_WEIGHT_REQUEST_CODE);
    }

    @Override
    public void render(UserModel user, float currentWeight) {

        this.user = user;
        this.currentWeight = currentWeight;
        if (user.hasGoal()) {//若已设置目标
            // A loss of 0 or less counts as a gain goal, so a target equal to the start weight
            // takes the gain branch.
            diffValue = user.curGoalWeight - user.goal;//目标体重与当前体重差值
            if (diffValue > 0) {//判断是否是减重
                mState = 0;
            } else {
                mState = 1;
            }


            String hint = goalsState(mState, user, currentWeight);//显示目标状态
            int daysDiff = DateUtils.getDaysDiff(user.goalDate, new Date());
            int daysDiff1 = DateUtils.getDaysDiff(user.goalDate, DateUtils.getCurrentDate());
            //判断是否过期
            if (daysDiff > 0 || daysDiff1 > 0) {
                goalsSetDate.initDate(null, GoalsType.EXPIRED);
            }
            goalsStateTv.setText(hint);

        } else {
            //未设置目标状态
            curType = GoalsType.FIRST_STATE;


            // A target weight may exist without an active goal, in which case it is shown while
            // the date stays in the first state.
            if (user.goal != 0) {//设置过目标体重
                initTopTargetWeightView();
            } else {
                goalsSetWeight.initWeight(null, curType);
            }
            goalsSetDate.initDate(user.goalDate, user.goalDate == null ? curType : GoalsType.NORMAL_STATE);//设置日期

            if (user.goalDate != null) {
                dataTv.setText("距离" + DateUtils.getDaysDiff(DateUtils.getCurrentDate(), user.goalDate) + "天");
            }


        }

        // The progress view takes the start, current and target weights together, all doubled when
        // the unit is not kg, so that they stay in the same unit.
        if (SpHelper.getInstance().isKg()) {
            goalView.initData(user.curGoalWeight, currentWeight, user.goal);
            curWeightTv.setText("当前体重" + currentWeight + mSpUnit);
        } else {
            goalView.initData(user.curGoalWeight * 2, currentWeight * 2, user.goal * 2);
            curWeightTv.setText("当前体重" + currentWeight * 2 + mSpUnit);
        }


    }


    @Override
    public void render(UserModel userModel, Date goalDate) {
        user = userModel;
        user.goalDate = goalDate;
    }

    @Override
    public void rendSuccess() {

    }

    @Override
    public void render(ReportData reportData) {

    }
}
