package com.torravel.health.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravanex.scale.manager.ScaleConfigManager;
import com.dravanex.scale.manager.ScaleInfoListener;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastService;
import com.dravanex.scalesim.BroadcastScale;
import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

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

    /** The tab shows the weight it was told of, and the record is saved and uploaded. */
    private void shownSavedAndUploaded(Activity main, String shownWeight) {
        pumpUntil(() -> shownText(main.getWindow().getDecorView(), shownWeight) != null);
        long user = CurUser.getMasterUser().serverId;
        pumpUntil(() -> !MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(user).isEmpty()
                && MeasuredDataStore.INSTANCE.getNotUploadMeasureData(user) == null);
    }

    /** Stepping on the bound scale: the tab finds it, the record is computed, shown, saved and uploaded; a figure opens its bar. */
    @Test
    public void weighingOnTheBoundScaleIsSavedAndUploaded() {
        GattScale scale = new GattScale("C1:00:00:00:00:01");
        bindScale(scale.getMac(), "QN-Scale", "0000");
        ScaleRadio.getInstance().addScale(scale);
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
        connected(scale);
        scale.stepOn(70.0, 500, 450);
        shownSavedAndUploaded(main, "70.0");

        MeasuredData md = scaleRecord(CurUser.getMasterUser().serverId);
        assertEquals(70.0, md.getWeight(), 0.01);
        assertEquals(500, (int) md.getResistance());
        assertTrue("body fat " + md.getBodyfat(), md.getBodyfat() > 10 && md.getBodyfat() < 25);
        // the figures three to a row; 体脂率 opens its bar under its row
        tapFigure(main.findViewById(com.torravel.health.R.id.measure_recView), "体脂率");
    }

    /** A scale that only advertises its readings (type 120) is measured through the shared scan. */
    @Test
    public void weighingOnABroadcastScaleIsSavedAndUploaded() {
        BroadcastScale scale = new BroadcastScale("C2:00:00:00:00:02", 0x1234);
        bindScale(scale.getMac(), "QN-Scale", "0000");
        ScaleRadio.getInstance().addScale(scale);
        Activity main = startApp();
        pumpUntil(() -> serviceRunning(ScaleBroadcastService.class));
        scale.stepOn(64.2, 480, 430);
        shownSavedAndUploaded(main, "64.2");

        MeasuredData md = scaleRecord(CurUser.getMasterUser().serverId);
        assertEquals(64.2, md.getWeight(), 0.01);
        assertEquals(480, (int) md.getResistance());
    }

    /** The phone turned: each unit a broadcast scale reports is announced to the app once, by the tab shown now, not also by the one before. */
    @Test
    public void broadcastScaleUnitIsAnnouncedOnceAfterThePhoneTurned() {
        BroadcastScale scale = new BroadcastScale("C2:00:00:00:00:03", 0x1234);
        bindScale(scale.getMac(), "QN-Scale", "0000");
        ScaleRadio.getInstance().addScale(scale);
        int[] reported = {0};
        int[] announced = {0};
        ScaleInfoListener reports = info -> reported[0]++;
        ScaleConfigManager.getInstance().addListener(reports);
        BroadcastReceiver announcements = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0]++;
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(announcements, new IntentFilter("action_weight_unit_change"));
        try {
            Activity main = recreate(startApp());
            pumpUntil(() -> serviceRunning(ScaleBroadcastService.class));
            scale.stepOn(64.2, 480, 430);
            shownSavedAndUploaded(main, "64.2");
            assertTrue(reported[0] > 0);
            assertEquals(reported[0], announced[0]);
        } finally {
            ScaleConfigManager.getInstance().removeListener(reports);
            LocalBroadcastManager.getInstance(app).unregisterReceiver(announcements);
        }
    }

    /**
     * 手动记录 in the tab's menu, whose rows all show at once, each as tall as its icon and words:
     * the weight confirmed on the ruler is shown and saved as a hand-entered record.
     */
    @Test
    public void handEnteredWeightIsSavedAndUploaded() {
        Activity main = startApp();
        RecyclerView menu = openTabMenu(main);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = menu.findViewHolderForAdapterPosition(i);
            assertTrue("row " + i + " is not on the screen", row != null);
            ViewGroup item = (ViewGroup) row.itemView;
            Rect seen = new Rect();
            int[] at = new int[2];
            item.getLocationOnScreen(at);
            assertTrue(((TextView) item.getChildAt(1)).getText() + "'s row: " + item.getHeight() + " px at " + at[1],
                    item.getGlobalVisibleRect(seen) && seen.height() == item.getHeight()
                            && at[1] + item.getHeight() <= main.getResources().getDisplayMetrics().heightPixels
                            && item.getHeight() <= item.getPaddingTop() + Math.max(item.getChildAt(0).getHeight(), item.getChildAt(1).getHeight()) + item.getPaddingBottom());
        }
        tapRow(menu, "手动记录");
        pump(300);
        Dialog ruler = ShadowDialog.getLatestDialog();
        tap(clickableWithText(ruler.getWindow().getDecorView(), "确定"));
        UserModel master = CurUser.getMasterUser();
        shownSavedAndUploaded(main, String.valueOf(master.defaultRecord()));

        MeasuredData md = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(master.serverId).get(0);
        assertEquals("MANUALINPUT", md.getScaleName());
        assertEquals(master.defaultRecord(), md.getWeight(), 0.01);
    }

    /** With weights shown in 斤, the ruler of 手动记录 starts at twice the kilograms and is saved as the weight it shows. */
    @Test
    public void handEnteredWeightInJinIsSavedInKilograms() {
        SpHelper.getInstance().getPersistentEditor().putInt("weight_unit", 1).apply();
        try {
            Activity main = startApp();
            tapRow(openTabMenu(main), "手动记录");
            pump(300);
            tap(clickableWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            long user = CurUser.getMasterUser().serverId;
            pumpUntil(() -> !MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(user).isEmpty());
            assertEquals(60, MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(user).get(0).getWeight(), 0.01);
        } finally {
            SpHelper.getInstance().getPersistentEditor().putInt("weight_unit", 0).apply();
        }
    }
}
