/*
 * Drives one plan start from beginning to end. The start-plan case supplies the programme,
 * profession and measured-data lists, and the start screen is opened with them. Each field is
 * filled by tapping it and then the first row of its list; the baseline comes back from the
 * chooser screen through an activity result that the test forwards by hand. The start screen is
 * then recreated, its start button is tapped and the calendar intent is opened. Finally the
 * start-plan case, read again, must report a running plan whose programme is the one chosen.
 */
package com.torravel.health.twentyoneplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.dietexercise.DietScreenTestBase;
import com.torravel.health.twentyoneplan.bizcase.GetStartPlanDataCase;
import com.torravel.health.twentyoneplan.model.StartPlanDataModel;
import com.torravel.health.twentyoneplan.view.activity.StartPlanActivity;
import com.torravel.health.twentyoneplan.view.activity.StartPlanChooseDataActivity;
import com.torravel.health.twentyoneplan.view.activity.TwentyOnePlanCalendarActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A plan started from the start screen (programme, profession, baseline chosen on the chooser) opens its calendar. */
public class StartPlanScreenTest extends DietScreenTestBase {

    @Test
    public void planStartedWithTheChosenBaselineOpensItsCalendar() throws Exception {
        // A weighing is recorded before the lists are fetched, so the measured-data list that the
        // start screen and chooser show is read after it exists.
        weighIn();
        StartPlanDataModel choices = first(new GetStartPlanDataCase().getStartPlanData());

        StartPlanActivity start = open(StartPlanActivity.class, StartPlanActivity.getCallIntent(RuntimeEnvironment.getApplication(),
                choices.projectModelList, choices.professionModelList, choices.measuredDataModelList));
        // each field opens its list; a pick closes it and the field shows it
        TextView plan = start.findViewById(R.id.edplan);
        Tap.on(plan);
        Tap.on(row(start.findViewById(R.id.planRv), 0));
        // The programme field shows the name and the intent joined by two spaces, so the expected
        // text is built from the same model rather than written as a literal.
        assertEquals(choices.projectModelList.get(0).name + "  " + choices.projectModelList.get(0).intent, plan.getText().toString());
        TextView profession = start.findViewById(R.id.edprofession);
        Tap.on(profession);
        Tap.on(row(start.findViewById(R.id.professionRv), 0));
        assertEquals(choices.professionModelList.get(0).name, profession.getText().toString());
        Tap.on(start.findViewById(R.id.edmeasurement));
        // The measurement field starts the chooser for a result. Robolectric does not run that
        // screen by itself, so its intent is taken here and the result is handed back by hand
        // further down.
        ShadowActivity.IntentForResult choose = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(StartPlanChooseDataActivity.class.getName(), choose.intent.getComponent().getClassName());
        nextStarted(start); // the same start, off the list of started screens

        StartPlanChooseDataActivity chooser = open(StartPlanChooseDataActivity.class, choose.intent);
        RecyclerView data = chooser.findViewById(R.id.dataRv);
        // Row 1, the second entry of the measured data, is picked. sureBtn sets the chooser's
        // result code and intent, and receiveResult passes them to the start screen under the same
        // request intent.
        Tap.on(row(data, 1));
        Tap.on(chooser.findViewById(R.id.sureBtn));
        shadowOf(start).receiveResult(choose.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("体重70.0公斤,脂肪25.0%", ((TextView) start.findViewById(R.id.edmeasurement)).getText().toString());
        StartPlanActivity turned = recreate(start); // the phone turned: the fields show the picks, and they stay chosen (开始计划 said 您还没有选择计划方案)
        assertEquals(choices.professionModelList.get(0).name, ((TextView) turned.findViewById(R.id.edprofession)).getText().toString());

        tap(turned.findViewById(R.id.start_plan));
        Intent[] next = {null};
        // The calendar is started only after the plan is saved in the background, so the test
        // polls for the next started intent until the ten-second limit.
        settle(() -> (next[0] = nextStarted(turned)) != null, 10_000);
        assertEquals(TwentyOnePlanCalendarActivity.class.getName(), next[0].getComponent().getClassName());
        open(TwentyOnePlanCalendarActivity.class, next[0]);

        StartPlanDataModel running = first(new GetStartPlanDataCase().getStartPlanData());
        assertNotNull(running.twentyOnePlanTotalDataModel);
        assertEquals(choices.projectModelList.get(0).name, running.twentyOnePlanTotalDataModel.projectName);
    }
}
