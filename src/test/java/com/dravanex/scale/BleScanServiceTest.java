/*
 * Drives BleScanService under Robolectric and reads the outcome from the ScaleRadio singleton and
 * from local broadcasts. The first test counts scan requests per scan id and checks a start with
 * Bluetooth off. The second starts a ScaleBroadcastService and destroys it in the same step, then
 * checks that no scan outlives it. Each step is followed by idle() so that posted work has run
 * before the assertions read state.
 */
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
import com.dravanex.scale.measure.broadcast.ScaleBroadcastService;
import com.dravanex.scale.model.ScaleConfig;
import com.dravanex.scale.model.ScaleUser;
import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The shared scan of the scale services (first commit's BleScanService): one radio scan serves
 * every scan id that asked for it, and a start with Bluetooth off fails at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BleScanServiceTest {

    /**
     * ScaleRadio is one instance for the whole process, so a scan or scale left by one test would
     * otherwise show up in the next.
     */
    @After
    public void tearDown() {
        ScaleRadio.getInstance().reset();
    }

    /**
     * idleFor runs every task due within the next 500 ms of looper time, so work posted with a
     * short delay also runs, not only what is queued now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void sharedScanRunsWhileAnyScanIdWantsIt() {
        Context context = RuntimeEnvironment.getApplication();
        final List<Intent> scanEvents = new ArrayList<>();
        BroadcastReceiver scanReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                scanEvents.add(intent);
            }
        };
        // Both actions go to one list, so index 0 is the first event after the scan starts and the
        // last index is the newest.
        IntentFilter filter = new IntentFilter("action_scan_fail");
        filter.addAction("action_device_appear");
        LocalBroadcastManager.getInstance(context).registerReceiver(scanReceiver, filter);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.buildService(BleScanService.class).create();
        ScaleRadio radio = ScaleRadio.getInstance();
        radio.reset();
        // With one scale known to the radio, the scan has a device to report, which yields the
        // device-appear event asserted below.
        radio.addScale(new GattScale("C1:00:00:00:00:01"));

        BleScanService.startScan(context, "a", true);
        BleScanService.startScan(context, "b", true);
        idle();
        assertTrue(radio.isScanning());
        assertEquals("action_device_appear", scanEvents.get(0).getAction());
        // Only "a" stops here; "b" still wants the scan, so the radio must keep scanning until "b"
        // stops too.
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
        // The list already holds the device events from the first half, so only the newest entry
        // can be the failure.
        Intent fail = scanEvents.get(scanEvents.size() - 1);
        assertEquals("action_scan_fail", fail.getAction());
        assertEquals(1, fail.getIntExtra("extra_scan_fail_type", 0));
        assertFalse(radio.isScanning());
        LocalBroadcastManager.getInstance(context).unregisterReceiver(scanReceiver);
    }

    @Test
    public void broadcastMeasurementStoppedRightAfterItsStartLeavesNoScanRunning() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.buildService(BleScanService.class).create();
        ScaleConfig config = new ScaleConfig();
        config.setMac("C1:00:00:00:00:02");
        config.setType(120);
        ScaleBroadcastService.start(context, config, new ScaleUser(), true);
        // Started-service intents are read in the order they were started; the loop skips those
        // for other classes until it reaches the one naming ScaleBroadcastService.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!ScaleBroadcastService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // the measure screen is left at once: the service stops before its scan request went out
        Robolectric.buildService(ScaleBroadcastService.class, start).create().startCommand(0, 1).destroy();
        // Idling after destroy lets any scan request still posted by the started service run, so a
        // scan begun after the stop is caught by the assertion.
        idle();
        assertFalse("a scan runs after the service stopped", ScaleRadio.getInstance().isScanning());
    }
}
