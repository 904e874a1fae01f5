/*
 * Public-field holder for a plan's state: start date, step and position counters, calorie figures,
 * start and current weight and body fat, and status.
 */
package com.torravel.health.domain.measure;

import java.util.Date;

public class MeasurePlan {
    public float profession_coefficient;
    public Date planStartDate;
    public int curPlanStep;
    public int curPlanStepState;
    public int positionDayOfPlan;
    public float calorie;
    public int intakeDiscrepancy;
    public float startWeight;
    public float startBodyFat;
    public float currentWeight;
    public float currentBodyFat;
    public int planStatus;
    public int userPlanId;
}
