package com.torravel.health.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.widget.dialog.MeasureDietRecordActivity;
import com.torravel.health.user.model.CurUser;

import org.junit.Test;

/** Recording a meal from the measure tab once a weight is measured. */
public class MeasureDietTest extends MeasureTestBase {

    @Test
    public void addDietOpensTheDayRecordOfTheServer() {
        GattScale scale = new GattScale("C1:00:00:00:00:04");
        bindScale(scale.getMac(), "QN-Scale", "0000");
        ScaleRadio.getInstance().addScale(scale);
        Activity main = startApp();
        connected(scale);
        scale.stepOn(68.0, 500, 450);
        long user = CurUser.getMasterUser().serverId;
        pumpUntil(() -> MeasuredDataStore.INSTANCE.lastMeasuredData(user) != null);
        shadowOf(app).clearNextStartedActivities();

        chooseInTabMenu(main, "添加饮食");
        pumpUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();

        assertEquals(MeasureDietRecordActivity.class.getName(), next.getComponent().getClassName());
        long dayRecord = next.getLongExtra("key_pey_day_record_id", 0);
        assertTrue("day record " + dayRecord, dayRecord > 0);
        assertEquals(MeasureDietRecordActivity.class, open(next).getClass());
    }
}
