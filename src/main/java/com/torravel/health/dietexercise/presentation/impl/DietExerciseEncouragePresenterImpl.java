/*
 * Turns a day's calorie difference and the current weight into encouragement texts for the
 * attached view. These are a fat-gram figure, a ten-week weight projection and a fixed
 * explanation. A negative difference means surplus intake and is projected as weight gain. A
 * positive one above 100 is projected as loss, and anything from -100 to 100 keeps the weight as
 * it is.
 */
package com.torravel.health.dietexercise.presentation.impl;

import com.torravel.health.dietexercise.presentation.DietExerciseEncouragePresenter;
import com.torravel.health.dietexercise.view.behavior.DietExerciseEncourageView;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;

public class DietExerciseEncouragePresenterImpl implements DietExerciseEncouragePresenter {
    DietExerciseEncourageView dietExerciseEncourageView;


    @Override
    public void setView(DietExerciseEncourageView view) {
        this.dietExerciseEncourageView = view;
    }

    @Override
    public void initData(int intakeDlt, float weight) {

        String bigString = "您的预计体重是根据您今天的千卡数值预估，实际结果可能有变化。\n\n预计体重＝当前体重＋(摄入卡路里－消耗卡路里-基础卡路里)／7000＊10＊7";

        // Keeps the sign of intakeDlt, for example -500 / 7 ≈ -71.43. The texts show its absolute
        // value.
        float bodyFat = NumberUtils.getPrecision(getBodyFatNumber(intakeDlt), 2);
        String topString;
        float preWeight;
        // For example, -500 reports about 71.43 g more fat and a gain of 5 over ten weeks.
        if(intakeDlt < -100){
            topString = "您多摄入的"+Math.abs(intakeDlt)+"千卡可能会给您多增加"+Math.abs(bodyFat)+"g脂肪，如果您每天保持的话";
            preWeight = getWeightAfterGain(weight, intakeDlt);
        }else if(intakeDlt <= 100 && intakeDlt >= -100){
            topString = "如果每天都能像今天，您将继续保持您目前的体重不变。";
            preWeight = NumberUtils.getPrecision(weight, 2);
        }else{
            topString = "您少摄入的"+Math.abs(intakeDlt)+"千卡可能会给您减少"+Math.abs(bodyFat)+"g脂肪，如果您每天保持的话";
            preWeight = getWeightAfterLoss(weight, intakeDlt);
        }
        // The projected weight goes through SpHelper's formatting before it is displayed.
        String weightString = SpHelper.getInstance().formatWeightString(preWeight);
        dietExerciseEncourageView.showTopString(topString);
        dietExerciseEncourageView.showCenterString("10周以后您的体重将会是：");
        dietExerciseEncourageView.showCenterTextView(weightString);
        dietExerciseEncourageView.showBottomString(bigString);
    }


    private float getBodyFatNumber(int intakeDlt){
        // grams of fat a day: 700 gives 100.0 and 750 gives 107.14.
        return intakeDlt / 7f;
    }

    /**
     *  计算增重后的体重
     * @param curWeight 当前体重
     * @param intakeDlt 热量差，为负数
     * @return 十周后的体重
     */
    private float getWeightAfterGain(float curWeight, int intakeDlt){
        // The absolute value makes the surplus add to the weight whatever its sign.
        intakeDlt = Math.abs(intakeDlt);
        // 70 is 10 weeks times 7 days over 7000 kcal per unit of weight: 500 gives 500 * 70 / 7000 = 5,
        // 850 gives 8.5.
        float dlt = intakeDlt * 70 / 7000f;


        return NumberUtils.getPrecision(curWeight + dlt, 2);
    }


    /**
     *  计算减重后的体重
     * @param curWeight 当前体重
     * @param intakeDlt 热量差，大于100
     * @return 十周后的体重
     */
    private float getWeightAfterLoss(float curWeight, int intakeDlt){
        // Same arithmetic as getWeightAfterGain, but subtracted from the current weight.
        float dlt = Math.abs(intakeDlt) * 70 / 7000f;

        // For example, 85.0 with a difference of 300 gives 85.0 - 3.0 = 82.0.
        return NumberUtils.getPrecision(curWeight - dlt, 2);
    }
}
