package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.measure.MeasureDiary;
import com.torravel.health.domain.measure.MeasurePlan;
import com.torravel.health.domain.measure.MeasureSportOrDietRecord;
import com.torravel.health.domain.other.date.DateUtils;

import json.JsonBinder;
import json.JsonBinderBuilder;
import json.JsonNode;

/**
 * Maps diary, weight plan and sport or diet records from server json.
 */
public class MeasureOtherDataJsonMapper {
    JsonBinder gson = new JsonBinderBuilder().setDatePattern("yyyy-MM-dd HH:mm:ss").build();

    public MeasureDiary transformDiary(JsonNode json) {
        MeasureDiary measureDiary = new MeasureDiary();
        measureDiary.diaryId = json.get("diary_id").asInt();
        measureDiary.content = json.get("content").asText();
        measureDiary.imgFlag = json.get("img_flag").asInt();
        // diary_image must be an object with enlarge and thumb. Both are read regardless of
        // img_flag.
        measureDiary.enlargeUrl = json.get("diary_image").asObject().get("enlarge").asText();
        measureDiary.thumbUrl = json.get("diary_image").asObject().get("thumb").asText();
        return measureDiary;
    }

    public MeasurePlan transformPlan(JsonNode json) {
        MeasurePlan plan = new MeasurePlan();
        plan.userPlanId = json.get("user_plan_id").asInt();
        plan.planStatus = json.get("plan_status").asInt();
        // plan_start_date arrives as text and is converted by DateUtils.stringToDate.
        plan.planStartDate = DateUtils.stringToDate(json.get("plan_start_date").asText());
        plan.positionDayOfPlan = json.get("position_of_day").asInt();

        plan.startWeight = json.get("start_weight").asDouble();
        plan.startBodyFat = json.get("start_bodyfat").asDouble();
        plan.curPlanStep = json.get("current_step").asInt();
        plan.curPlanStepState = json.get("current_step_status").asInt();

        //兼容老版本
        if (json.has("current_weight")) {
            // When older responses omit these keys, the plan defaults remain.
            plan.currentWeight = json.get("current_weight").asDouble();
        }
        if (json.has("current_bodyfat")) {
            plan.currentBodyFat = json.get("current_bodyfat").asDouble();
        }
        // The remaining fields are required and read without presence checks.
        plan.profession_coefficient = json.get("profession_coefficient").asDouble();
        plan.calorie = json.get("calorie").asDouble();
        plan.intakeDiscrepancy = json.get("intake_discrepancy").asInt();
        return plan;
    }

    public MeasureSportOrDietRecord transformSportDietRecord(JsonNode json) {
        MeasureSportOrDietRecord data = new MeasureSportOrDietRecord();
        data.recordId = json.get("record_id").asInt();
        data.TotalCalorie= json.get("total_calorie").asInt();
        return data;
    }

}
