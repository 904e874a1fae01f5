/*
 * Bundles the wristband, diary, sport, diet and plan models with calorie figures for one measure
 * screen; sport and diet share one record type.
 */
package com.torravel.health.measure.model;

public class MeasureMainDataModel {
    public MeasureWristModel measureWristModel;
    public MeasureDiaryModel measureDiaryModel;
    public MeasureSportOrDietRecordModel measureSportModel;
    public MeasureSportOrDietRecordModel measureDietModel;

    public int intakeClassId;
    public int consumeCal;
    public int basicCal;

    public MeasurePlanModel measurePlanModel;
}
