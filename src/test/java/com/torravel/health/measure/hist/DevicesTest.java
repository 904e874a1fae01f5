package com.torravel.health.measure.hist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.model.ble.ScanDevice;
import com.torravel.health.measure.model.TorraVelDeviceModel;
import com.torravel.health.measure.view.activity.BindDeviceActivity;
import com.torravel.health.measure.view.activity.DeviceDetailActivity;
import com.torravel.health.measure.view.activity.NewMyDeviceActivity;
import com.torravel.health.measure.widget.BleWaveView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

/** Binding a scale found by the scan, and managing the bound scales. */
public class DevicesTest extends HistTestBase {

    @SuppressWarnings("unchecked")
    private static List<ScanDevice> shown(BleWaveView wave) throws Exception {
        Field f = BleWaveView.class.getDeclaredField("devices");
        f.setAccessible(true);
        return (List<ScanDevice>) f.get(wave);
    }

    /** A scale in range appears on the bind screen; tapping it binds it here and at the server. */
    @Test
    public void tappingAFoundScaleBindsIt() throws Exception {
        GattScale scale = new GattScale("C1:00:00:00:00:02");
        ScaleRadio.getInstance().addScale(scale);
        BindDeviceActivity bind = (BindDeviceActivity) open(BindDeviceActivity.Companion.getCallIntent(app));
        pumpUntil(() -> {
            try {
                return !shown(bind.bleWaveView).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ScanDevice found = shown(bind.bleWaveView).get(0);
        assertEquals(scale.getMac(), found.getMac());

        // what the wave view's tap on a device calls
        bind.getPresenter().clickDevice(found);
        pumpUntil(() -> bind.isFinishing());

        assertEquals(MainActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
        assertEquals(scale.getMac(), SpHelper.getInstance().getString("current_device", "", true));
        assertEquals(1, new BleCase().getAllDevice().size());
        assertTrue(serverGet("commons/q_niu_get_device.json").toString().contains(scale.getMac()));
    }

    /** The device list shows the bound scale; deleting it on its detail screen removes it here and at the server. */
    @Test
    public void deletingABoundScaleRemovesIt() throws Exception {
        bindScale("C1:00:00:00:00:03", "QN-Scale", "0000");
        NewMyDeviceActivity devices = (NewMyDeviceActivity) open(NewMyDeviceActivity.Companion.getCallIntent(app));
        pump(1000);
        assertEquals(1, devices.getRecycleViewAdapter().getItemCount());

        DeviceDetailActivity detail = deviceDetail(devices, 0);
        TorraVelDeviceModel model = detail.getIntent().getParcelableExtra(DeviceDetailActivity.KEY_TORRAVEL_DEVICE_INFO);

        // what the delete dialog's confirm button calls
        detail.getPresenter().deleteBindDevice(0, model);
        pumpUntil(() -> new BleCase().getAllDevice().isEmpty());
        pump(300);

        assertEquals(0, devices.getRecycleViewAdapter().getItemCount());
        assertTrue(!serverGet("commons/q_niu_get_device.json").toString().contains("C1:00:00:00:00:03"));
    }
}
