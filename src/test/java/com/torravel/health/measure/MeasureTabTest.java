package com.torravel.health.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.user.model.CurUser;

import org.junit.Test;

import java.util.List;

/** The measure tab, the first screen of a logged-in user. */
public class MeasureTabTest extends MeasureTestBase {

    /** Stepping on the bound scale: the tab finds it, the record is computed, saved and uploaded. */
    @Test
    public void weighingOnTheBoundScaleIsSavedAndUploaded() {
        GattScale scale = new GattScale("C1:00:00:00:00:01");
        bindScale(scale.getMac(), "QN-Scale", "0000");
        ScaleRadio.getInstance().addScale(scale);
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
        pump(1500);
        scale.stepOn(70.0, 500, 450);
        long user = CurUser.getMasterUser().serverId;
        pumpUntil(() -> !MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(user).isEmpty());

        List<MeasuredData> saved = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(user);
        assertEquals(1, saved.size());
        MeasuredData md = saved.get(0);
        assertEquals(70.0, md.getWeight(), 0.01);
        assertEquals(500, (int) md.getResistance());
        assertTrue("body fat " + md.getBodyfat(), md.getBodyfat() > 10 && md.getBodyfat() < 25);
        pumpUntil(() -> MeasuredDataStore.INSTANCE.getNotUploadMeasureData(user) == null);
    }
}
