/*
 * Holds constants for the twenty-one-day plan screens, plus static helpers that turn plan numbers
 * into colours and icon counts. getKcalColor maps a plan state from FoodQueryConstant to a colour.
 * getCricleColor compares four values in two pairs and colours two arcs green or red by the sign
 * of each difference. getKcalValues condenses a day's detail list into four floats, and getResId
 * picks a food icon and a count to express a burned-calorie amount.
 */
package com.torravel.health.twentyoneplan.constant;

import android.graphics.Color;

import com.torravel.health.R;
import com.torravel.health.dietexercise.constant.FoodQueryConstant;
import com.torravel.health.twentyoneplan.model.PlanPerDayDetailModel;

import java.util.List;

public class TwentyOnePlanConstant {
    public static final int FOOD_UNIT_KCAL=0;
    public static final int FOOD_UNIT_KJ=1;

    public static final int PLAN_REPORT_STEP_1=0;
    public static final int PLAN_REPORT_STEP_2=1;
    public static final int PLAN_REPORT_FINISH=3;
    public static final int PLAN_REPORT_HISTORY=4;

    public static final String KEY_PLAN_WHEEL_ALL_DATA="key_plan_wheel_all_data";

    /**
     * 根据当前的卡路里类型返回相应的颜色
     */
    public static int getKcalColor(int type){
        // Any type not listed, like PLAN_ING, gets the purple #662D91.
        int colorId;
        switch (type){
            case FoodQueryConstant.PLAN_ING:
                colorId= Color.parseColor("#662D91");
                break;
            case FoodQueryConstant.PLAN_FINISH:
                colorId=Color.parseColor("#63c917");
                break;
            case FoodQueryConstant.PLAN_FAILURE:
                colorId=Color.parseColor("#D42933");
                break;
            case FoodQueryConstant.PLAN_NO_OPERATE:
                colorId=Color.parseColor("#FFC028");
                break;
            default:
                colorId=Color.parseColor("#662D91");
        }

        return  colorId;
    }

    /**
     * 根据差值计算两个圆的圆弧的颜色
     */
    public static int[] getCricleColor(int kcalType, float[] values){
        // values must hold at least four entries. color[0] follows the plan state. color[1] starts
        // green and turns red when values[0] is below values[2]; color[2] starts red and turns
        // green when values[1] is below values[3]. Example: values {60, 1800, 62, 1500} gives
        // deltaWeigh -2, so color[1] is red, and deltaKcal 300, so color[2] stays red.
        int[] color=new int[3];
        color[0]=getKcalColor(kcalType);
        color[1]=Color.parseColor("#63C917");
        color[2]=Color.parseColor("#D42933");

        double deltaWeigh=values[0]-values[2];
        double deltaKcal=values[1]-values[3];
        if (deltaWeigh<0){
            color[1]=Color.parseColor("#D42933");
        }
        if (deltaKcal<0){
            color[2]=Color.parseColor("#63C917");
        }

        return color;
    }

    /**
     * 根据元素在列表中的位置取值，后两项按整数累加
     */
    public static float[] getKcalValues(List<PlanPerDayDetailModel> planPerDayDetailModelList){

        // Index 0 supplies consume and intake from its value[0] and value[1]. Indexes 1 to 6 add
        // value[0] into standIntake, and indexes 7 and 8 add it into standStatic; items past index
        // 8 are ignored. The compound int assignment truncates after each addition, so 1.5 plus
        // 1.5 gives 1 and then 2. An empty list returns four zeros.
        float consume=0, intake=0;
        int standStatic=0,standIntake=0;
        for (int i=0;i<planPerDayDetailModelList.size();i++){
            PlanPerDayDetailModel model=planPerDayDetailModelList.get(i);
            if (i==0){
                consume=model.value[0];
                intake=model.value[1];

            }else if (i>0&&i<=6){
                standIntake+=model.value[0];
            }else if (i>6&&i<=8){
                standStatic+=model.value[0];
            }

        }

        return new float[]{consume,intake, standIntake, standStatic};
    }

    /**
     * 根据燃烧的热量获取对应图标的资源ID和数量，数量为0时返回null
     */
    public static int[] getResId(double burnNum){
        // Each band divides by its own unit and rounds. For example, 40 gives round(2.0), which is
        // 2 candies; 250 gives round(1.67), which is 2 ice creams; 450 gives round(1.5), which is
        // 2 of plan_per_day_detail_data_title_ried_leg; and 5 gives round(0.25), which is 0.
        // Values of 100, 300 and 600 fall into the lower band.
        int resId[]=new int[2];
        if (burnNum<=100){
            double number=(int)Math.round(burnNum/20);
            resId[0]= R.drawable.plan_per_day_detail_data_title_candy;
            resId[1]=(int)number;
        }else if (burnNum >100 && burnNum <=300){
            double number=(int)Math.round(burnNum/150);
            resId[0]= R.drawable.plan_per_day_detail_data_title_ice_cream;
            resId[1]=(int)number;
        }
        else if (burnNum >300 && burnNum <=600){
            double number=(int)Math.round(burnNum/300);
            resId[0]= R.drawable.plan_per_day_detail_data_title_ried_leg;
            resId[1]=(int)number;
        }
        else {
            double number=(int)Math.round(burnNum/600);
            resId[0]= R.drawable.plan_per_day_detail_data_title_cake;
            resId[1]=(int)number;
        }

        if (resId[1]==0){
            resId=null;
        }

        return resId;

    }
}
