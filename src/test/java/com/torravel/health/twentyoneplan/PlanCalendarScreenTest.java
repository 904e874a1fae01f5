package com.torravel.health.twentyoneplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.dietexercise.DietScreenTestBase;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.twentyoneplan.bizcase.GetStartPlanDataCase;
import com.torravel.health.twentyoneplan.model.StartPlanDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;
import com.torravel.health.twentyoneplan.view.activity.PlanWheelActivity;
import com.torravel.health.twentyoneplan.view.activity.TwentyOnePlanCalendarActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 7: the running plan's calendar opens today's wheel, and its bottom button cancels the plan on the server. */
public class PlanCalendarScreenTest extends DietScreenTestBase {

    @Test
    public void todayOpensAndTheBottomButtonCancelsThePlan() throws Exception {
        AjaxParams weighing = new AjaxParams();
        String[] reading = {"scale_name", "QN-Scale", "internal_model", "0001", "weight", "70", "bodyfat", "25", "subfat", "20",
                "visfat", "8", "water", "55", "bmr", "1500", "bodyage", "30", "muscle", "45", "bmi", "24.2", "bone", "2.8",
                "score", "80", "scale_type", "1", "gender", "1", "height", "170", "category_type", "0", "waistline", "80",
                "hip", "90", "mac", "C8:00:00:00:00:01", "resistance", "500", "second_resistance", "480", "protein", "18",
                "fat_free_weight", "52", "sinew", "30", "body_shape", "1", "resistance_true_value", "500",
                "second_resistance_true_value", "480", "local_updated_at", "2026-01-01 08:00:00"};
        for (int i = 0; i < reading.length; i += 2) {
            weighing.put(reading[i], reading[i + 1]);
        }
        ApiConnection.getInstance().post(Api.baseUrl + "measurements/hand_input.json", weighing);
        StartPlanDataModel choices = first(new GetStartPlanDataCase().getStartPlanData());
        first(new GetStartPlanDataCase().getStartPlanClickStart(choices.projectModelList.get(0).id,
                choices.professionModelList.get(0).id, choices.measuredDataModelList.get(0).serverId));
        StartPlanDataModel running = first(new GetStartPlanDataCase().getStartPlanData());

        TwentyOnePlanCalendarActivity calendar = open(TwentyOnePlanCalendarActivity.class,
                TwentyOnePlanCalendarActivity.getCallIntent(RuntimeEnvironment.getApplication(), running.twentyOnePlanTotalDataModel));
        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        @SuppressWarnings("unchecked")
        List<TwentyOnePlanPerDayDataModel> cells = ((SimpleAdapter<TwentyOnePlanPerDayDataModel, ?>) days.getAdapter()).getModels();
        int today = 0;
        while (cells.get(today).positionOfPlan != 1) {
            today++;
        }
        row(days, today).performClick();
        Intent[] next = {null};
        settle(() -> (next[0] = nextStarted(calendar)) != null, 10_000);
        assertEquals(PlanWheelActivity.class.getName(), next[0].getComponent().getClassName());
        open(PlanWheelActivity.class, next[0]);

        settle(() -> false, 100); // ButterKnife takes one click a frame
        calendar.findViewById(R.id.bottomBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((ViewGroup) confirm.findViewById(R.id.dialog_btn_bar)).getChildAt(1).performClick();
        settle(calendar::isFinishing, 10_000);
        assertTrue(calendar.isFinishing());
        assertNull(first(new GetStartPlanDataCase().getStartPlanData()).twentyOnePlanTotalDataModel);
    }
}
