/*
 * Converts between kilojoules and kilocalories with one shared factor. It also judges a
 * 21-day-plan day as finished when the net intake surplus over plan, minus the extra consumption
 * over plan, is at most 100.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;

public class CaloryCalc {
    public static float standerKjUnit=4.185f;

    //KJ与Kcal之间的转换
    public static int KJToKcal(float value){
        // Adding 0.5 before truncation rounds positive results half-up. For example, 1000 kJ gives
        // 238.95, which becomes 239.
        return (int)((double)(value/standerKjUnit)+0.5);
    }
    public static int kcalToKJ(float value){
        if(value == 0)
            return 0;
        return (int)((double)(value*standerKjUnit)+0.5);
    }

    /*
    * 获取摄入量与消耗量的差值
     */
    public static float getkcal(float expectIntake, float expectConsume, float actualIntake, float actualConsume) {
        // For example, with an expected intake of 1500 and consumption of 2000, actual values of
        // 1600 and 2100 give 100 - 100 = 0.
        return (actualIntake - expectIntake) - (actualConsume-expectConsume);
    }
    /*
    * 判断摄入量与消耗量的差值是否不超过100
     */
    public static boolean hasFinish(TwentyOnePlanPerDayDataModel perDayData){
        // A day with no recorded intake or consumption never counts as finished.
        if(perDayData.actualIntake == 0 && perDayData.actualConsume ==0){
            return false;
        }else{
            return hasFinish(perDayData.expectIntake,perDayData.expectConsume,perDayData.actualIntake,perDayData.actualConsume,100);
        }
    }
    public static boolean hasFinish(float expectIntake,float expectConsume,float actualIntake,float actualConsume,float scopeValue){
        // Any negative difference also passes.
        return getkcal(expectIntake,expectConsume,actualIntake,actualConsume)<=scopeValue;
    }
}
