/*
 * Turns a day's detail rows into four calorie figures and a completion state, then hands both with
 * the rows to the view in one rendAdapter call. Row 0 carries the targets, rows 1–6 the intake
 * entries and rows 7–8 the consumption entries. Any further rows are not summed.
 */
package com.torravel.health.twentyoneplan.presentation.impl;

import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.measure.calc.CaloryCalc;
import com.torravel.health.twentyoneplan.model.PlanPerDayDetailModel;
import com.torravel.health.twentyoneplan.presentation.PlanPerDayDetailPresenter;
import com.torravel.health.twentyoneplan.view.behavior.PlanPerDayDetailView;

import java.util.List;

public class PlanPerDayDetailPresenterImpl implements PlanPerDayDetailPresenter {

    PlanPerDayDetailView detailView;

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setView(PlanPerDayDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void initAdapterData(List<PlanPerDayDetailModel> planPerDayDetailModels, int hasFinish) {
        float targetIntake = 0;
        float targetConsume = 0;
        int actualIntake = 0;
        int actualConsume = 0;
        // A null or empty list leaves all four figures at zero and still renders, passing the list
        // through as given.
        if (planPerDayDetailModels != null && planPerDayDetailModels.size() != 0) {
            for (int i = 0; i < planPerDayDetailModels.size(); i++) {
                PlanPerDayDetailModel perDayDetailModel = planPerDayDetailModels.get(i);
                if (i == 0) {
                    targetIntake = perDayDetailModel.value[0];
                    targetConsume = perDayDetailModel.value[1];
                } else if (i > 0 && i <= 6) {
                    // Each addition is cast to int, dropping fractions step by step: entries 300.7
                    // then 200.6 give 300, then 500.
                    actualIntake = (int) (actualIntake + perDayDetailModel.value[0]);
                } else if (i > 6 && i <= 8) {
                    actualConsume = (int) (actualConsume + perDayDetailModel.value[0]);
                }
            }
        }

        // The order target intake, target consume, actual intake, actual consume is also the
        // argument order passed to CaloryCalc.hasFinish below.
        float[] caloValues = new float[]{targetIntake, targetConsume, actualIntake, actualConsume};

        // -1 asks for the state to be derived, and any other value is passed through. No actual
        // intake means not carried out; otherwise CaloryCalc.hasFinish with the argument 100
        // decides between finished and failed.
        if (hasFinish == -1) {
            if (caloValues[2] <= 0) {
                hasFinish = FoodQueryConstant.PLAN_NO_OPERATE;
            } else if (caloValues[2] == 0 && caloValues[3] == 0) {
                hasFinish = FoodQueryConstant.PLAN_FAILURE;
            } else {
                if (CaloryCalc.hasFinish(caloValues[0], caloValues[1], caloValues[2], caloValues[3], 100)) {
                    hasFinish = FoodQueryConstant.PLAN_FINISH;
                } else {
                    hasFinish = FoodQueryConstant.PLAN_FAILURE;
                }
            }
        }
        detailView.rendAdapter(planPerDayDetailModels, caloValues, hasFinish);
    }
}
