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

    /** Weighs in, starts a plan with the first choices, and opens the running plan's calendar. */
    static TwentyOnePlanCalendarActivity startPlanAndOpenCalendar() throws Exception {
        weighIn();
        StartPlanDataModel choices = first(new GetStartPlanDataCase().getStartPlanData());
        first(new GetStartPlanDataCase().getStartPlanClickStart(choices.projectModelList.get(0).id,
                choices.professionModelList.get(0).id, choices.measuredDataModelList.get(0).serverId));
        StartPlanDataModel running = first(new GetStartPlanDataCase().getStartPlanData());
        return open(TwentyOnePlanCalendarActivity.class,
                TwentyOnePlanCalendarActivity.getCallIntent(RuntimeEnvironment.getApplication(), running.twentyOnePlanTotalDataModel));
    }

    /** The calendar cell of the given day of the plan (1 is today). */
    static int cellOfPlanDay(RecyclerView days, int positionOfPlan) {
        @SuppressWarnings("unchecked")
        List<TwentyOnePlanPerDayDataModel> cells = ((SimpleAdapter<TwentyOnePlanPerDayDataModel, ?>) days.getAdapter()).getModels();
        int cell = 0;
        while (cells.get(cell).positionOfPlan != positionOfPlan) {
            cell++;
        }
        return cell;
    }

    @Test
    public void todayOpensAndTheBottomButtonCancelsThePlan() throws Exception {
        TwentyOnePlanCalendarActivity calendar = startPlanAndOpenCalendar();
        RecyclerView days = calendar.findViewById(R.id.calendarGridView);
        int today = cellOfPlanDay(days, 1);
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
