package com.torravel.health.measure.mapper;

import com.torravel.health.domain.measure.MeasureDiary;
import com.torravel.health.domain.measure.MeasurePlan;
import com.torravel.health.domain.measure.MeasureSportOrDietRecord;
import com.torravel.health.measure.model.MeasureDiaryModel;
import com.torravel.health.measure.model.MeasurePlanModel;
import com.torravel.health.measure.model.MeasureSportOrDietRecordModel;

public class MeasureOtherDataModelMapper {
    /**
     * Copies the text, both image URLs and the image flag; nothing is derived or checked.
     */
    public MeasureDiaryModel transformDiary(MeasureDiary measureDiary){
        MeasureDiaryModel diaryModel = new MeasureDiaryModel();
        diaryModel.diaryId = measureDiary.diaryId;
        diaryModel.content = measureDiary.content;
        diaryModel.enlargeUrl = measureDiary.enlargeUrl;
        diaryModel.thumbUrl = measureDiary.thumbUrl;
        diaryModel.imgFlag = measureDiary.imgFlag;
        return diaryModel;
    }

    /**
     * Every plan field, including the current step and its state, is copied unchanged;
     * profession_coefficient keeps the same snake_case name on both sides.
     */
    public MeasurePlanModel transformPlanModel(MeasurePlan measurePlan){
        MeasurePlanModel measurePlanModel = new MeasurePlanModel();
        measurePlanModel.userPlanId = measurePlan.userPlanId;
        measurePlanModel.planStartDate = measurePlan.planStartDate;
        measurePlanModel.planStatus = measurePlan.planStatus;
        measurePlanModel.positionDayOfPlan = measurePlan.positionDayOfPlan;
        measurePlanModel.startWeight = measurePlan.startWeight;
        measurePlanModel.startBodyFat = measurePlan.startBodyFat;
        measurePlanModel.currentWeight = measurePlan.currentWeight;
        measurePlanModel.currentBodyFat = measurePlan.currentBodyFat;
        measurePlanModel.profession_coefficient = measurePlan.profession_coefficient;
        measurePlanModel.calorie = measurePlan.calorie;
        measurePlanModel.intakeDiscrepancy = measurePlan.intakeDiscrepancy;
        measurePlanModel.curPlanStep = measurePlan.curPlanStep;
        measurePlanModel.curPlanStepState = measurePlan.curPlanStepState;
        return measurePlanModel;
    }

    public MeasureSportOrDietRecordModel transformSportDietRecord(MeasureSportOrDietRecord measureSportOrDietRecord){
        MeasureSportOrDietRecordModel measureSportOrDietRecordModel = new MeasureSportOrDietRecordModel();
        measureSportOrDietRecordModel.recordId = measureSportOrDietRecord.recordId;
        // The source field is capitalised TotalCalorie while the model uses totalCalorie. Only the
        // id and this total are carried over.
        measureSportOrDietRecordModel.totalCalorie = measureSportOrDietRecord.TotalCalorie;
        return measureSportOrDietRecordModel;
    }
}
