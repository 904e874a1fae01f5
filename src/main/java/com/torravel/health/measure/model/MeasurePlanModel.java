/*
 * Holds a plan's calorie targets and its start and current weight and body fat, and turns the
 * changes into display text. Each setter returns this so calls can be chained.
 */
package com.torravel.health.measure.model;

import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;

import java.util.Date;

public class MeasurePlanModel {
    public float calorie;
    public int historyPlanFlag;
    public int planFlag;
    public int intakeDiscrepancy;
    public int userPlanId;
    public float currentWeight;
    public float startWeight;
    public float currentBodyFat;
    public float startBodyFat;
    public int standard_intake;
    public int standard_consume;
    public float profession_coefficient;

    public Date planStartDate;
    public int curPlanStep;
    public int curPlanStepState;
    public String weightChangeString;
    public String bodyFatChangeString;
    public int positionDayOfPlan;

    public int planStatus;

    /**
     * A body fat of 0 counts as no reading and gives an empty string. Otherwise NumberUtils.format
     * receives the positive difference, and a gain or loss prefix gives the direction: for
     * example, start 25 and current 23.5 format 1.5. The leading comma lets this text follow the
     * weight text.
     */
    public MeasurePlanModel setBodyFatChangeStr() {
        if (currentBodyFat == 0) {
            bodyFatChangeString = "";
        } else {
            if (currentBodyFat > startBodyFat) {
                bodyFatChangeString = ",增加脂肪" + NumberUtils.format(currentBodyFat - startBodyFat) + "%";
            } else if (currentBodyFat == startBodyFat) {
                bodyFatChangeString = ",脂肪没有变化";
            } else {
                bodyFatChangeString = ",减去脂肪" + NumberUtils.format(startBodyFat - currentBodyFat) + "%";
            }
        }
        return this;
    }

    /**
     * A weight of 0 gives a prompt to measure first. Otherwise SpHelper's formatter receives the
     * positive difference, and the prefix gives the direction.
     */
    public MeasurePlanModel setWeightChangeStr() {
        if (currentWeight == 0) {
            weightChangeString = "今天没有测量数据,请先测量";
        } else {
            if (currentWeight > startWeight) {
                weightChangeString = "增加体重" + SpHelper.getInstance().formatWeightString(currentWeight - startWeight);
            } else if (currentWeight == startWeight) {
                weightChangeString = "体重没有变化";
            } else {
                weightChangeString = "减去体重" + SpHelper.getInstance().formatWeightString(startWeight - currentWeight);
            }

        }

        return this;
    }

    /**
     * Scales the given intake by the current profession_coefficient, so that field must be set
     * first. The cast truncates: 1999 × 1.5 = 2998.5 stores 2998, and a coefficient of 0 stores 0.
     */
    public MeasurePlanModel standIntake(int standard_intake) {
        this.standard_intake = (int) (standard_intake * profession_coefficient);
        return this;
    }

    public MeasurePlanModel standConsume(int standard_consume) {
        this.standard_consume = standard_consume;
        return this;
    }
}
