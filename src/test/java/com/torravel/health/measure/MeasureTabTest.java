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

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torravel.health.measure.view.fragment.MeasureFragmentTian;
import com.torravel.health.user.model.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The measure tab, the first screen of a logged-in user. */
public class MeasureTabTest extends MeasureTestBase {

    private static MeasuredData scaleRecord(long user) {
        for (MeasuredData m : MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(user)) {
            if (!"MANUALINPUT".equals(m.getScaleName())) {
                return m;
            }
        }
        return null;
    }

    /** Stepping on the bound scale: the tab finds it, the record is computed, saved and uploaded. */
    @Test
    public void weighingOnTheBoundScaleIsSavedAndUploaded() {
        GattScale scale = new GattScale("C1:00:00:00:00:01");
        bindScale(scale.getMac(), "QN-Scale", "0000");
        ScaleRadio.getInstance().addScale(scale);
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
        connected(scale);
        scale.stepOn(70.0, 500, 450);
        long user = CurUser.getMasterUser().serverId;
        pumpUntil(() -> scaleRecord(user) != null);

        MeasuredData md = scaleRecord(user);
        assertEquals(70.0, md.getWeight(), 0.01);
        assertEquals(500, (int) md.getResistance());
        assertTrue("body fat " + md.getBodyfat(), md.getBodyfat() > 10 && md.getBodyfat() < 25);
        pumpUntil(() -> MeasuredDataStore.INSTANCE.getNotUploadMeasureData(user) == null);
    }

    /** 手动记录 in the tab's menu: the weight confirmed on the ruler is saved as a hand-entered record. */
    @Test
    public void handEnteredWeightIsSavedAndUploaded() {
        chooseInTabMenu(startApp(), "手动记录");
        pump(300);
        Dialog ruler = ShadowDialog.getLatestDialog();
        clickableWithText(ruler.getWindow().getDecorView(), "确定").performClick();
        UserModel master = CurUser.getMasterUser();
        pumpUntil(() -> !MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(master.serverId).isEmpty());

        MeasuredData md = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(master.serverId).get(0);
        assertEquals("MANUALINPUT", md.getScaleName());
        assertEquals(master.defaultRecord(), md.getWeight(), 0.01);
        pumpUntil(() -> MeasuredDataStore.INSTANCE.getNotUploadMeasureData(master.serverId) == null);
    }
}
