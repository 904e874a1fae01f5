/*
 * Holds three separate converters from server JSON to measurement models: a diary entry, a plan
 * and a sport or diet record. Each method builds a new object and copies fields by key, so the
 * methods can be called in any order.
 */
package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.measure.MeasureDiary;
import com.torravel.health.domain.measure.MeasurePlan;
import com.torravel.health.domain.measure.MeasureSportOrDietRecord;
import com.torravel.health.domain.other.date.DateUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class MeasureOtherDataJsonMapper {
    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public MeasureDiary transformDiary(JsonObject json) {
        MeasureDiary measureDiary = new MeasureDiary();
        measureDiary.diaryId = json.get("diary_id").getAsInt();
        measureDiary.content = json.get("content").getAsString();
        measureDiary.imgFlag = json.get("img_flag").getAsInt();
        // Both image URLs come from the nested diary_image object and are read whatever img_flag
        // holds. That object must therefore exist even for entries without an image.
        measureDiary.enlargeUrl = json.get("diary_image").getAsJsonObject().get("enlarge").getAsString();
        measureDiary.thumbUrl = json.get("diary_image").getAsJsonObject().get("thumb").getAsString();
        return measureDiary;
    }

    public MeasurePlan transformPlan(JsonObject json) {
        MeasurePlan plan = new MeasurePlan();
        plan.userPlanId = json.get("user_plan_id").getAsInt();
        plan.planStatus = json.get("plan_status").getAsInt();
        // The start date string is parsed with DateUtils.stringToDate rather than by Gson.
        plan.planStartDate = DateUtils.stringToDate(json.get("plan_start_date").getAsString());
        plan.positionDayOfPlan = json.get("position_of_day").getAsInt();

        plan.startWeight = json.get("start_weight").getAsFloat();
        plan.startBodyFat = json.get("start_bodyfat").getAsFloat();
        plan.curPlanStep = json.get("current_step").getAsInt();
        plan.curPlanStepState = json.get("current_step_status").getAsInt();

        //兼容老版本
        if (json.has("current_weight")) {
            // current_weight and current_bodyfat are optional, and when absent those fields keep
            // their MeasurePlan defaults. All other plan keys are required.
            plan.currentWeight = json.get("current_weight").getAsFloat();
        }
        if (json.has("current_bodyfat")) {
            plan.currentBodyFat = json.get("current_bodyfat").getAsFloat();
        }
        plan.profession_coefficient = json.get("profession_coefficient").getAsFloat();
        plan.calorie = json.get("calorie").getAsFloat();
        plan.intakeDiscrepancy = json.get("intake_discrepancy").getAsInt();
        return plan;
    }

    public MeasureSportOrDietRecord transformSportDietRecord(JsonObject json) {
        MeasureSportOrDietRecord data = new MeasureSportOrDietRecord();
        // Only the record id and the total calorie are read; any other keys in the record are
        // ignored.
        data.recordId = json.get("record_id").getAsInt();
        data.TotalCalorie= json.get("total_calorie").getAsInt();
        return data;
    }

}
