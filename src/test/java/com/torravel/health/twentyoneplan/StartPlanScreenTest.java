package com.torravel.health.twentyoneplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.dietexercise.DietScreenTestBase;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.twentyoneplan.bizcase.GetStartPlanDataCase;
import com.torravel.health.twentyoneplan.model.StartPlanDataModel;
import com.torravel.health.twentyoneplan.view.activity.StartPlanActivity;
import com.torravel.health.twentyoneplan.view.activity.StartPlanChooseDataActivity;
import com.torravel.health.twentyoneplan.view.activity.TwentyOnePlanCalendarActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 7: a plan started from the start screen (programme, profession, baseline chosen on the chooser) opens its calendar. */
public class StartPlanScreenTest extends DietScreenTestBase {

    @Test
    public void planStartedWithTheChosenBaselineOpensItsCalendar() throws Exception {
        AjaxParams weighing = new AjaxParams(); // a scale's full reading, as the measure tab uploads it
        String[] reading = {"scale_name", "QN-Scale", "internal_model", "0001", "weight", "70", "bodyfat", "25", "subfat", "20",
                "visfat", "8", "water", "55", "bmr", "1500", "bodyage", "30", "muscle", "45", "bmi", "24.2", "bone", "2.8",
                "score", "80", "scale_type", "1", "gender", "1", "height", "170", "category_type", "0", "waistline", "80",
                "hip", "90", "mac", "C8:00:00:00:00:01", "resistance", "500", "second_resistance", "480", "protein", "18",
                "fat_free_weight", "52", "sinew", "30", "body_shape", "1", "resistance_true_value", "500",
                "second_resistance_true_value", "480", "local_updated_at", "2026-01-01 08:00:00"};
        for (int i = 0; i < reading.length; i += 2) {
            weighing.put(reading[i], reading[i + 1]);
        }
        for (String flag : new String[]{"bodyfat_flag", "bodyage_flag", "bmi_flag", "subfat_flag", "visfat_flag", "water_flag",
                "bmr_flag", "muscle_flag", "bone_flag", "sinew_flag", "protein_flag", "body_shape_flag", "fat_free_weight_flag",
                "depth_report_flag", "fatty_liver_risk_flag"}) {
            weighing.put(flag, "1");
        }
        ApiConnection.getInstance().post(Api.baseUrl + "measurements/hand_input.json", weighing);
        StartPlanDataModel choices = first(new GetStartPlanDataCase().getStartPlanData());

        StartPlanActivity start = open(StartPlanActivity.class, StartPlanActivity.getCallIntent(RuntimeEnvironment.getApplication(),
                choices.projectModelList, choices.professionModelList, choices.measuredDataModelList));
        row(start.findViewById(R.id.planRv), 0).performClick();
        row(start.findViewById(R.id.professionRv), 0).performClick();
        start.findViewById(R.id.edmeasurement).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(StartPlanChooseDataActivity.class.getName(), choose.intent.getComponent().getClassName());
        nextStarted(start); // the same start, off the list of started screens

        StartPlanChooseDataActivity chooser = open(StartPlanChooseDataActivity.class, choose.intent);
        RecyclerView data = chooser.findViewById(R.id.dataRv);
        row(data, 1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        chooser.findViewById(R.id.sureBtn).performClick();
        shadowOf(start).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        settle(() -> false, 100); // ButterKnife takes one click a frame
        start.findViewById(R.id.start_plan).performClick();
        Intent[] next = {null};
        settle(() -> (next[0] = nextStarted(start)) != null, 10_000);
        assertEquals(TwentyOnePlanCalendarActivity.class.getName(), next[0].getComponent().getClassName());
        open(TwentyOnePlanCalendarActivity.class, next[0]);

        StartPlanDataModel running = first(new GetStartPlanDataCase().getStartPlanData());
        assertNotNull(running.twentyOnePlanTotalDataModel);
        assertEquals(choices.projectModelList.get(0).name, running.twentyOnePlanTotalDataModel.projectName);
    }
}
