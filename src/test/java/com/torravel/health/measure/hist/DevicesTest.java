/*
 * Covers the bind screen's radar and deleting a scale from the device screens, using simulated
 * scales added to the radio. The radar's found-device list is read by reflection, and a touch at a
 * found device's rectangle centre binds it. Checks then go to the current_device preference, the
 * local device case and the server's device list. One test starts with location off so the scan
 * help dialog appears first, and the scale shows on the radar only after that dialog is cancelled.
 */
package com.torravel.health.measure.hist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.model.ble.ScanDevice;
import com.torravel.health.measure.view.activity.BindDeviceActivity;
import com.torravel.health.measure.view.activity.DeviceDetailActivity;
import com.torravel.health.measure.view.activity.NewMyDeviceActivity;
import com.torravel.health.measure.widget.BleWaveView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** Binding a scale found by the scan, and deleting a bound scale from the device screens. */
public class DevicesTest extends HistTestBase {

    /**
     * Reads the radar's private devices field, the list it draws from, and turns a missing field
     * into a test failure.
     */
    @SuppressWarnings("unchecked")
    public static List<ScanDevice> shown(BleWaveView wave) {
        try {
            Field f = BleWaveView.class.getDeclaredField("devices");
            f.setAccessible(true);
            return (List<ScanDevice>) f.get(wave);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A scale in range appears on the bind screen's radar; a finger on it binds it here and at the server. */
    @Test
    public void tappingAFoundScaleBindsIt() throws Exception {
        GattScale scale = new GattScale("C1:00:00:00:00:02");
        ScaleRadio.getInstance().addScale(scale);
        BindDeviceActivity bind = (BindDeviceActivity) open(BindDeviceActivity.Companion.getCallIntent(app));
        BleWaveView radar = bind.bleWaveView;
        // Waits until the scan has put at least one device on the radar before its rectangle is
        // used.
        pumpUntil(() -> !shown(radar).isEmpty());
        ScanDevice found = shown(radar).get(0);
        assertEquals(scale.getMac(), found.getMac());

        // The touch lands at the centre of the found device's rectangle, so the radar's hit test
        // picks that device.
        float x = found.getRect().centerX();
        float y = found.getRect().centerY();
        // A down and an up at the same point, 10 ms apart, make a tap rather than a drag.
        radar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        radar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        pumpUntil(bind::isFinishing);

        assertEquals(MainActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
        // Binding also makes the new scale the current device.
        assertEquals(scale.getMac(), SpHelper.getInstance().getString("current_device", "", true));
        assertEquals(1, new BleCase().getAllDevice().size());
        assertTrue(serverGet("commons/q_niu_get_device.json").toString().contains(scale.getMac()));
    }

    /** With the phone's location off nothing is found and the 扫描不到设备? help opens; location on and the help closed, a scale in range shows on the radar. */
    @Test
    public void aScaleShowsOnceTheNoDeviceHelpIsClosed() {
        android.location.LocationManager location = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        // Location is off before the bind screen opens, so the scan finds nothing and the help
        // dialog shows.
        org.robolectric.Shadows.shadowOf(location).setLocationEnabled(false);
        BindDeviceActivity bind = (BindDeviceActivity) open(BindDeviceActivity.Companion.getCallIntent(app));
        pumpUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View help = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shownText(help, "扫描不到设备?") != null);

        // Location is back on and the scale is in range before 取消 is tapped, so the scan after the
        // help closes can find it.
        org.robolectric.Shadows.shadowOf(location).setLocationEnabled(true);
        GattScale scale = new GattScale("C1:00:00:00:00:0A");
        ScaleRadio.getInstance().addScale(scale);
        tap(clickableWithText(help, "取消"));
        pumpUntil(() -> !shown(bind.bleWaveView).isEmpty());
        assertEquals(scale.getMac(), shown(bind.bleWaveView).get(0).getMac());
    }

    /** 设备管理 in the measure tab's menu lists the bound scale; 删除 on its detail screen removes it here and at the server. */
    @Test
    public void deletingABoundScaleRemovesIt() throws Exception {
        bindScale("C1:00:00:00:00:03", "QN-Scale", "0000");
        main = startApp();
        // Here the device list is reached through the measure tab's menu rather than through its
        // own intent.
        chooseInTabMenu(main, "设备管理");
        NewMyDeviceActivity devices = (NewMyDeviceActivity) open(nextStarted(main));
        pumpUntil(() -> devices.getRecycleViewAdapter().getItemCount() == 1);

        DeviceDetailActivity detail = deviceDetail(devices, 0);
        tap(clickableWithText(detail.findViewById(android.R.id.content), "删除"));
        tap(clickableWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        pumpUntil(() -> detail.isFinishing() && devices.getRecycleViewAdapter().getItemCount() == 0);

        assertTrue(new BleCase().getAllDevice().isEmpty());
        // The deleted address must also be gone from the server's device list.
        assertTrue(!serverGet("commons/q_niu_get_device.json").toString().contains("C1:00:00:00:00:03"));
    }
}
