package com.torravel.health.measure;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.R;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.view.activity.SetGoalWeightActivity;
import com.torravel.health.other.widget.ruleview.RulerView;
import com.torravel.health.user.model.CurUser;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/** Setting the goal weight from the main screen after a measurement. */
public class SetGoalTest extends MeasureTestBase {

    @Test
    public void goalWeightChosenOnTheRulerIsSavedForTheUser() {
        GattScale scale = new GattScale("C1:00:00:00:00:03");
        bindScale(scale.getMac(), "QN-Scale", "0000");
        ScaleRadio.getInstance().addScale(scale);
        MainActivity main = (MainActivity) startApp();
        connected(scale);
        scale.stepOn(72.0, 500, 450);
        long user = CurUser.getMasterUser().serverId;
        pumpUntil(() -> com.torravel.health.measure.store.MeasuredDataStore.INSTANCE.lastMeasuredData(user) != null
                && com.torravel.health.measure.store.MeasuredDataStore.INSTANCE.lastMeasuredData(user).serverId != 0);

        main.setGoal();
        Activity goal = open(shadowOf(main).getNextStartedActivity());
        assertEquals(SetGoalWeightActivity.class, goal.getClass());
        RulerView ruler = goal.findViewById(R.id.rulerView);
        ruler.setDefaultValue(65f);
        ruler.notifyView();
        goal.findViewById(R.id.sureBtn).performClick();
        pumpUntil(goal::isFinishing);

        assertEquals(65f, CurUser.INSTANCE.getCurUser().goal, 0.01);
    }
}
