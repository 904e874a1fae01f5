/*
 * Lets the user choose a goal weight on a ruler and save it. initData reads a record id and the
 * current weight from the intent, sets the ruler's start value from the stored goal, and asks the
 * presenter to load that record. render(ReportData) then recomputes currentWeight in the display
 * unit and places it on a seven-level bar. The confirm button compares the ruler value with
 * currentWeight, halves both when the unit is jin, and passes them to the presenter.
 * render(UserModel, float) reports the saved goal and closes the screen. setWeight is written only
 * by the ruler listener and is read on confirm and in the result.
 */
package com.torravel.health.measure.view.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.torravel.health.R;
import com.torravel.health.base.view.activity.BaseActivity;
import com.torravel.health.domain.other.drawable.GradientDrawableUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.measure.model.ReportItemData;
import com.torravel.health.measure.presentation.impl.SetGoalPresenterImpl;
import com.torravel.health.measure.view.behavior.ISetGoalView;
import com.torravel.health.other.toast.ToastMaker;
import com.torravel.health.other.widget.ruleview.RulerView;
import com.torravel.health.system.widget.SetGoalBarView;
import com.torravel.health.user.model.UserModel;

import java.util.Date;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
public class SetGoalWeightActivity extends BaseActivity implements ISetGoalView {
    @BindView(R.id.rulerView)
    RulerView rulerView;
    @BindView(R.id.reportBarView)
    SetGoalBarView reportBarView;
    @BindView(R.id.sureBtn)
    Button sureBtn;
    String unit;                            //设置的单位，公斤，如果是 斤，需要把公斤的转为斤
    SetGoalPresenterImpl setGoalPresenter;
    /**
     * Ruler start value when the user has no stored goal.
     */
    float defaultValue = 60;
    /**
     * Ruler value in the display unit; it stays 0 until the ruler's change listener first fires.
     */
    float setWeight;
    float currentWeight;


    /**
     * The two extras are read back in initData, which falls back to 0 when either is missing.
     */
    public static Intent getCallIntent(Context context,long dataServerId,float currentWeight){
        Intent intent = new Intent(context,SetGoalWeightActivity.class);
        intent.putExtra("KEY_CURRENT_DATAID",dataServerId);
        intent.putExtra("current_weight",currentWeight);
        return intent;
    }

    @Override
    protected void initData() {
        long dataId=getIntent().getLongExtra("KEY_CURRENT_DATAID",0L);
        currentWeight = getIntent().getFloatExtra("current_weight",0f);
        UserModel user = (UserModel) curUser.getCurUser().clone();
        float goalWeight = user.goal;
        getTitleBar().setCaptionText(getContext().getResources().getString(R.string.goal_set));
        setGoalPresenter = new SetGoalPresenterImpl();
        setGoalPresenter.setView(this);
        unit = SpHelper.getInstance().getWeightUnit();
        setGoalPresenter.findMeasuredDataWithServerId(dataId,true);
        rulerView.setThemeColor(getThemeColor());
        rulerView.setValueColor(getThemeColor());
        // A goal of 0 means none is stored. The goal is kept in kg and is doubled for a non-kg
        // display, with a cap of 150 or 300. For example, a goal of 80 shows as 80 in kg or 160
        // otherwise, and a goal of 170 shows as 150 or 300.
        if (goalWeight != 0) {
            LogUtils.log("hk", "goalWeight:" + goalWeight);
            if (SpHelper.getInstance().isKg()) {
                if (goalWeight > 150) {
                    rulerView.setDefaultValue(150);
                } else {
                    rulerView.setDefaultValue(goalWeight);

                }

            } else {
                if (2 * goalWeight > 300) {
                    rulerView.setDefaultValue(300);
                } else {
                    rulerView.setDefaultValue(2 * goalWeight);
                    LogUtils.log("hk", "goalWeight*2:"+2 * goalWeight);
                }

            }
        } else {
            rulerView.setDefaultValue(defaultValue);
        }
        // This listener is the only place setWeight changes, so confirming without moving the
        // ruler sends 0.
        rulerView.setValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float v) {
                setWeight = v;
            }
        });
        // Redraws the ruler after its colours, start value and listener are set.
        rulerView.notifyView();


    }

    @Override
    protected int getResId() {
        return R.layout.system_set_goal_activity;
    }

    @Override
    protected void initThemeColor() {
        getTitleBar().initThemeColor(getThemeColor());
        sureBtn.setBackground(GradientDrawableUtils.getDrawable(getThemeColor()));
    }

    @OnClick(R.id.sureBtn)
    public  void onClickSure(){
        // Once render(ReportData) has run, both values are in the ruler's unit. A goal equal to
        // the current weight is rejected with a toast and nothing is saved.
        if (setWeight==currentWeight){
            ToastMaker.show(SetGoalWeightActivity.this,R.string.goal_weight_not_equal_curWeight);
            return;
        }
        LogUtils.log("hk", "setWeight:"+setWeight);
        float goal = setWeight;
        float current = currentWeight;
        // The presenter receives half the display values in jin: a ruler value of 120 jin with a
        // current weight of 130 is sent as 60 and 65.
        if (SpHelper.getInstance().isJin()){
            goal = setWeight * 0.5f;
            current = currentWeight * 0.5f;
            LogUtils.log("hk", "setWeight--after:"+goal);
        }
        setGoalPresenter.setGoal(goal, current);
    }

    @Override
    public void rendSuccess() {
        LogUtils.log("hk", "rendSuccess");
    }

    @Override
    public void render(UserModel userModel, float currentWeight) {
        // A successful save notifies listeners through a local broadcast with ACTION_GOAL_CHANGE,
        // hands the goal in the display unit back under SET_WEIGHT to a caller that started this
        // screen for result, then closes this screen.
        Intent intent = new Intent();
        intent.setAction("ACTION_GOAL_CHANGE");

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The result carries setWeight as shown on the ruler, not the halved value given to the
        // presenter.
        setResult(RESULT_OK, new Intent().putExtra(SetGoalActivity.SET_WEIGHT, setWeight));
        finish();
    }


    @Override
    public void render(UserModel userModel, Date date) {
        LogUtils.log("hk", "render--date");
    }

    @Override
    public void render(ReportData report) {
        currentWeight = report.md.weight;
        ReportItemData weight=null;
        // The record's weight is doubled for a non-kg display, so 62.5 becomes 125.
        if (SpHelper.getInstance().isKg()) {
            currentWeight = report.md.weight;
        } else {
            currentWeight = 2*report.md.weight;
        }
        String tip =getContext().getResources().getString(R.string.current_weight)+":"+currentWeight+unit;
        // The item whose name equals the localized weight label is used; when several match, the
        // last one wins.
        for (ReportItemData item : report.list) {
            if(item.name.equals(getContext().getResources().getString(R.string.weight))) {
                weight=item;
            }
        }
        ReportItemData item = new ReportItemData();
        item.barResId = R.drawable.set_goal_bar;
        item.pointerResId = weight.pointerResId;
        // boundaries[1] and boundaries[2] bound the standard range, which is split into six equal
        // steps. With min 50 and max 74, sub is 4: 52 gives level 1, 57 level 2, 61 level 3 (at or
        // below the midpoint 62), 65 level 4, 69 level 5 and 73 level 6. 49 gives level 0 and 75
        // gives level 7, both drawn with the red pointer.
        float sub = (weight.boundaries[2] - weight.boundaries[1]) / 6;
        float min = weight.boundaries[1];
        float max = weight.boundaries[2];
        item.boundaries = new float[]{min, max};
        if (currentWeight < min) {
            item.level = 0;
            item.pointerResId = R.drawable.bar_red;
        } else if (currentWeight > max) {
            item.level = 7;
            item.pointerResId = R.drawable.bar_red;
        } else if (currentWeight <= min + sub || min == currentWeight) {
            item.level = 1;
            item.pointerResId = R.drawable.bar_cyan;
        } else if (currentWeight <= min + 2 * sub) {
            item.level = 2;
            item.pointerResId = R.drawable.bar_cyan;
        } else if (currentWeight <= min + (max - min) / 2) {
            item.level = 3;
            item.pointerResId = R.drawable.bar_cyan;
        } else if (currentWeight <= min + 4 * sub) {
            item.level = 4;
            item.pointerResId = R.drawable.bar_cyan;
        } else if (currentWeight <= min + (max - min) * 5 / 6) {
            item.level = 5;
            item.pointerResId = R.drawable.bar_cyan;
        } else if (currentWeight <= max) {
            item.level = 6;
            item.pointerResId = R.drawable.bar_cyan;
        } else {
            item.level = 0;
        }
        // Three labels for the bar: low, standard and high.
        item.levelNames = new String[]{getContext().getString(R.string.scale_target_low), getContext().getString(R.string.scale_target_standard), getContext().getString(R.string.scale_target_hight)};
        reportBarView.init(item, tip, unit);
    }
}
