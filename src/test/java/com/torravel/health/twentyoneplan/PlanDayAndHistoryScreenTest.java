package com.torravel.health.twentyoneplan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.base.view.adapter.SimpleAdapter;
import com.torravel.health.dietexercise.DietScreenTestBase;
import com.torravel.health.twentyoneplan.bizcase.GetStartPlanDataCase;
import com.torravel.health.twentyoneplan.model.StartPlanDataModel;
import com.torravel.health.twentyoneplan.model.TwentyOnePlanPerDayDataModel;
import com.torravel.health.twentyoneplan.view.activity.HistoryPlanActivity;
import com.torravel.health.twentyoneplan.view.activity.PlanPerDayDetailActivity;
import com.torravel.health.twentyoneplan.view.activity.TwentyOnePlanCalendarActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 7: from the plan calendar, tomorrow's plan-day detail and the plan history, which a running plan is not yet part of. */
public class PlanDayAndHistoryScreenTest extends DietScreenTestBase {

    @Test
    public void tomorrowShowsItsTargetsAndTheRunningPlanIsNoHistory() throws Exception {
        weighIn();
        StartPlanDataModel choices = first(new GetStartPlanDataCase().getStartPlanData());
        first(new GetStartPlanDataCase().getStartPlanClickStart(choices.projectModelList.get(0).id,
                choices.professionModelList.get(0).id, choices.measuredDataModelList.get(0).serverId));
        StartPlanDataModel running = first(new GetStartPlanDataCase().getStartPlanData());

        TwentyOnePlanCalendarActivity calendar = open(TwentyOnePlanCalendarActivity.class,
                TwentyOnePlanCalendarActivity.getCallIntent(RuntimeEnvironment.getApplication(), running.twentyOnePlanTotalDataModel));
        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        @SuppressWarnings("unchecked")
        List<TwentyOnePlanPerDayDataModel> cells = ((SimpleAdapter<TwentyOnePlanPerDayDataModel, ?>) days.getAdapter()).getModels();
        int tomorrow = 0;
        while (cells.get(tomorrow).positionOfPlan != 2) {
            tomorrow++;
        }
        row(days, tomorrow).performClick();
        Intent[] next = {null};
        settle(() -> (next[0] = nextStarted(calendar)) != null, 10_000);
        assertEquals(PlanPerDayDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(9, next[0].getParcelableArrayListExtra("key_plan_per_day_detail_data").size()); // reading, six meals, two sports
        assertEquals(4, next[0].getIntExtra("key_plan_per_day_plan_state", 0)); // tomorrow
        open(PlanPerDayDetailActivity.class, next[0]);

        settle(() -> false, 100); // ButterKnife takes one click a frame
        calendar.findViewById(R.id.historyTv).performClick();
        Intent history = nextStarted(calendar);
        assertEquals(HistoryPlanActivity.class.getName(), history.getComponent().getClassName());
        HistoryPlanActivity report = open(HistoryPlanActivity.class, history);
        View none = report.findViewById(R.id.noHistoryTv);
        settle(() -> none.getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.VISIBLE, none.getVisibility()); // the running plan is not history yet
    }
}
