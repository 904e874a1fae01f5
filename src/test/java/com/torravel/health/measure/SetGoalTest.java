package com.torravel.health.measure;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.R;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.view.activity.SetGoalWeightActivity;
import com.torravel.health.other.widget.ruleview.RulerView;
import com.torravel.health.user.model.CurUser;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** Setting the goal weight from the measure tab's weight card after a measurement. */
public class SetGoalTest extends MeasureTestBase {

    @Test
    public void goalWeightChosenOnTheRulerIsSavedForTheUser() {
        GattScale scale = new GattScale("C1:00:00:00:00:03");
        bindScale(scale.getMac(), "QN-Scale", "0000");
        ScaleRadio.getInstance().addScale(scale);
        Activity main = startApp();
        connected(scale);
        scale.stepOn(72.0, 500, 450);
        long user = CurUser.getMasterUser().serverId;
        pumpUntil(() -> MeasuredDataStore.INSTANCE.lastMeasuredData(user) != null
                && MeasuredDataStore.INSTANCE.lastMeasuredData(user).serverId != 0
                && shownText(main.getWindow().getDecorView(), "72.0") != null);

        // the weight card's line under the weight, which asks for a goal while there is none
        tap(clickableWithText(main.getWindow().getDecorView(), "有目标,才有动力!"));
        Activity goal = open(shadowOf(app).getNextStartedActivity());
        assertEquals(SetGoalWeightActivity.class, goal.getClass());
        RulerView ruler = goal.findViewById(R.id.rulerView);
        ruler.setDefaultValue(65f);
        ruler.notifyView();
        tap(goal.findViewById(R.id.sureBtn));
        pumpUntil(goal::isFinishing);

        assertEquals(65f, CurUser.INSTANCE.getCurUser().goal, 0.01);
        pumpUntil(() -> shownText(main.getWindow().getDecorView(), "超过目标体重:7.0") != null);
    }
}
