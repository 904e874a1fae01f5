package com.dravanex.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.scale.measure.ble.ScaleBleService;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastService;
import com.dravanex.scale.model.ScaleConfig;
import com.dravanex.scale.model.ScaleMeasuredData;
import com.dravanex.scale.model.ScaleUser;
import com.dravanex.scalesim.BroadcastScale;
import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The scale services measure a stand-in scale and hand the results to the app as local
 * broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScaleServiceTest {
    private final List<Intent> received = new ArrayList<>();
    private Context context;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            received.add(intent);
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ScaleRadio.getInstance().reset();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        filter.addAction("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
        filter.addAction("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
        filter.addAction("com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA");
        filter.addAction("com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        ScaleRadio.getInstance().reset();
    }

    static ScaleUser man30() {
        ScaleUser user = new ScaleUser();
        user.setHeight(175);
        user.setGender(1);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -30);
        c.add(Calendar.DAY_OF_YEAR, -2);
        user.setBirthday(c.getTime());
        user.setUserId("7");
        return user;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private List<Intent> of(String action) {
        List<Intent> list = new ArrayList<>();
        for (Intent i : received) {
            if (action.equals(i.getAction())) {
                list.add(i);
            }
        }
        return list;
    }

    private static Intent startIntent(Context context, Class<?> service, ScaleConfig config, ScaleUser user) {
        Intent intent = new Intent(context, service);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", config.toScaleDevice());
        intent.putExtra("com.dravanex.scale.constant.EXTRA_USER", user);
        intent.putExtra("notification_title", "t");
        intent.putExtra("notification_desc", "d");
        return intent;
    }

    @Test
    public void connectedScaleMeasuresStoresAndShowsBodyData() {
        GattScale scale = new GattScale("C1:00:00:00:00:01");
        scale.stepOn(71.5, 520, 470);
        ScaleRadio.getInstance().addScale(scale);
        ScaleConfig config = new ScaleConfig();
        config.setMac(scale.getMac());
        config.setType(130);
        ServiceController<ScaleBleService> service = Robolectric.buildService(ScaleBleService.class,
                startIntent(context, ScaleBleService.class, config, man30())).create().startCommand(0, 1);
        idle();
        scale.stepOn(70.0, 500, 450);
        idle();

        List<Intent> states = of("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        assertEquals(1, states.get(0).getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", -9));
        assertEquals(scale.getMac(), states.get(0).getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS"));
        assertEquals(5, states.get(1).getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", -9));
        assertEquals(80, of("com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA").get(0)
                .getIntExtra("com.dravanex.scale.constant.EXTRA_BATTERY_DATA", 0));
        assertEquals(2, of("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT").size());

        ScaleMeasuredData data = of("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA").get(0)
                .getParcelableExtra("com.dravanex.scale.constant.EXTRA_MEASURED_DATA");
        assertEquals(70.0, data.getData().getWeight(), 0.001);
        assertEquals(500, data.getData().getResistance50());
        assertEquals("7", data.getUser().getUserId());
        double fat = data.getData().getBodyfat();
        assertTrue("body fat " + fat, fat > 10 && fat < 25);

        // The reading kept while no phone was near comes as stored data.
        ArrayList<ScaleMeasuredData> stored = of("com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA").get(0)
                .getParcelableArrayListExtra("com.dravanex.scale.constant.EXTRA_STORE_DATAS");
        assertEquals(1, stored.size());
        assertEquals(71.5, stored.get(0).getData().getWeight(), 0.001);

        // The scale's display got the body fat (x10) it was calculated with.
        byte[] body = null;
        for (byte[] b : scale.getReceived()) {
            if ((b[0] & 0xFF) == 0x1F) {
                body = b;
            }
        }
        assertEquals(Math.round(fat * 10), ((body[2] & 0xFF) << 8) | (body[3] & 0xFF));

        scale.dropLink();
        idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        List<Intent> after = of("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        assertEquals(0, after.get(after.size() - 1).getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", -9));
    }

    @Test
    public void sharedScanRunsWhileAnyScanIdWantsIt() {
        final List<Intent> scanEvents = new ArrayList<>();
        BroadcastReceiver scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                scanEvents.add(intent);
            }
        };
        IntentFilter filter = new IntentFilter("action_scan_fail");
        filter.addAction("action_device_appear");
        LocalBroadcastManager.getInstance(context).registerReceiver(scanReceiver, filter);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.buildService(BleScanService.class).create();
        ScaleRadio radio = ScaleRadio.getInstance();
        radio.addScale(new GattScale("C1:00:00:00:00:01"));

        BleScanService.startScan(context, "a", true);
        BleScanService.startScan(context, "b", true);
        idle();
        assertTrue(radio.isScanning());
        assertEquals("action_device_appear", scanEvents.get(0).getAction());
        BleScanService.stopScan(context, "a");
        idle();
        assertTrue(radio.isScanning());
        BleScanService.stopScan(context, "b");
        idle();
        assertFalse(radio.isScanning());

        // With Bluetooth off the start fails at once with type 1.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BleScanService.startScan(context, "a", true);
        idle();
        Intent fail = scanEvents.get(scanEvents.size() - 1);
        assertEquals("action_scan_fail", fail.getAction());
        assertEquals(1, fail.getIntExtra("extra_scan_fail_type", 0));
        assertFalse(radio.isScanning());
        LocalBroadcastManager.getInstance(context).unregisterReceiver(scanReceiver);
    }

    @Test
    public void broadcastScaleIsMeasuredThroughTheSharedScan() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.buildService(BleScanService.class).create();
        BroadcastScale scale = new BroadcastScale("C2:00:00:00:00:02", 0x1234);
        ScaleRadio.getInstance().addScale(scale);
        ScaleConfig config = new ScaleConfig();
        config.setMac(scale.getMac());
        config.setType(120);
        Robolectric.buildService(ScaleBroadcastService.class, startIntent(context, ScaleBroadcastService.class, config, man30()))
                .create().startCommand(0, 1);
        idle();
        scale.stepOn(64.2, 480, 430);
        idle();

        List<Intent> data = of("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
        assertEquals(1, data.size());
        ScaleMeasuredData measured = data.get(0).getParcelableExtra("com.dravanex.scale.constant.EXTRA_MEASURED_DATA");
        assertEquals(64.2, measured.getData().getWeight(), 0.001);
        assertEquals(480, measured.getData().getResistance50());
        assertFalse(of("com.dravanex.ble.BROADCAST_CONNECTION_STATE").isEmpty());
    }
}
