package com.dravanex.scale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravanex.scale.decoder.FoodMeasureCallback;
import com.dravanex.scale.decoder.MeasureCallback;
import com.dravanex.scale.decoder.broadcast.FoodBroadcastDecoder;
import com.dravanex.scale.decoder.broadcast.BroadcastDecoder;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.ScaleDevice;
import com.dravanex.scale.model.ScaleMeasureResult;
import com.dravanex.scale.model.ScaleMeasuredData;
import com.dravanex.scale.measure.ble.ScaleBleManager;
import com.dravanex.scale.model.ScaleUser;
import com.dravanex.scale.wsp.handler.WspDataHandler;
import com.dravanex.scale.wsp.handler.WspListener;
import com.dravanex.scale.wsp.util.WspCommandUtil;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.broadcast.AdTypeResolver;
import com.dravanex.qnble.scanner.ScanDevice;
import com.dravanex.scalesim.BroadcastScale;
import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Body composition from weight, impedance and the user, and the decoding rules of the
 * broadcast scale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScaleDataRulesTest {

    private static BleScaleData measure(int gender, double kg, int r50) {
        ScaleUser user = ScaleServiceTest.man30();
        user.setGender(gender);
        return BleScaleData.build(kg, r50, r50 - 50, user, "m", 0, new Date());
    }

    @Test
    public void compositionFollowsImpedanceSexAndWeight() {
        BleScaleData low = measure(1, 70, 420);
        BleScaleData high = measure(1, 70, 620);
        BleScaleData woman = measure(0, 70, 420);
        assertEquals(22.9, low.getBmi(), 0.05);
        assertTrue(high.getBodyfat() > low.getBodyfat());
        assertTrue(woman.getBodyfat() > low.getBodyfat());
        // Lean mass and fat make up the weight.
        assertEquals(70, low.getLbm() + low.getBodyfat() * 0.7, 0.2);
        assertTrue(low.getBmr() > woman.getBmr());

        BleScaleData noImpedance = measure(1, 70, 0);
        assertFalse(noImpedance.isHasMeasured());
        assertEquals(22.9, noImpedance.getBmi(), 0.05);
        assertEquals(0, noImpedance.getBodyfat(), 0);
        assertEquals(0, noImpedance.getBodyShape());
    }

    @Test
    public void storedRecordAssignedToAnotherMemberIsCalculatedForThem() {
        ScaleMeasuredData stored = new ScaleMeasuredData();
        stored.setData(measure(1, 70, 420));
        ScaleUser woman = ScaleServiceTest.man30();
        woman.setGender(0);
        stored.setUser(woman);
        ScaleMeasuredData assigned = stored.generate();
        assertEquals(70, assigned.getData().getWeight(), 0);
        assertEquals(measure(0, 70, 420).getBodyfat(), assigned.getData().getBodyfat(), 0.001);
        assertTrue(assigned.getData().getBodyfat() > stored.getData().getBodyfat());
        stored.setUser(null);
        assertEquals(null, stored.generate());
    }

    @Test
    public void bodyShapeGridUsesTheSexFatBands() {
        BleScaleData d = new BleScaleData();
        assertEquals(6, d.calcBodyShape(28, 26, 1));
        assertEquals(1, d.calcBodyShape(33, 17, 0));
        assertEquals(4, d.calcBodyShape(25, 20, 0));
        assertEquals(7, d.calcBodyShape(25, 20, 1));
        assertEquals(3, d.calcBodyShape(8, 17, 1));
        assertEquals(0, d.calcBodyShape(0, 17, 1));
    }

    @Test
    public void broadcastPacketsAreCheckedAndReportedOncePerMeasurement() {
        final List<ScaleMeasureResult> results = new ArrayList<>();
        final List<Integer> states = new ArrayList<>();
        ScaleDevice device = new ScaleDevice();
        device.setMac("m");
        device.setDeviceType(120);
        BroadcastDecoder decoder = new BroadcastDecoder(RuntimeEnvironment.getApplication(), device,
                ScaleServiceTest.man30(), new MeasureCallback() {
            @Override
            public void onGetScaleVersion(double version, double mcuVersion) {
            }

            @Override
            public void onGetMeasureResult(ScaleMeasureResult r) {
                results.add(r);
            }

            @Override
            public void onGetMeasureResults(List<ScaleMeasureResult> r) {
            }

            @Override
            public void onMeasureStateChange(int state) {
                states.add(state);
            }
        });
        byte[] live = packet(3000, 0, 0x02, 1);
        byte[] last = packet(6120, 510, 0x03, 1);
        byte[] broken = packet(6120, 510, 0x03, 2);
        broken[broken.length - 1] ^= 1;
        decoder.decode(null, live);
        decoder.decode(null, last);
        decoder.decode(null, last);
        decoder.decode(null, broken);
        assertEquals(1, results.size());
        assertEquals(61.2, results.get(0).getBleScaleData().getWeight(), 0.001);
        assertEquals(510, results.get(0).getBleScaleData().getResistance50());
        assertEquals(Integer.valueOf(5), states.get(0));
        assertEquals(1, states.size());
    }

    @Test
    public void standInAdvertisementsResolveToTheirScaleTypes() {
        final List<ScanDevice> found = new ArrayList<>();
        ScaleRadio radio = ScaleRadio.getInstance();
        radio.reset();
        radio.addScale(new BroadcastScale("C2:00:00:00:00:02", 0x1234));
        radio.addScale(new GattScale("C1:00:00:00:00:01"));
        radio.startScan(new ScaleRadio.ScanListener() {
            @Override
            public void onAdvert(String mac, String name, int rssi, byte[] record) {
                found.add(new ScanDevice(mac, name, rssi, record));
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        radio.reset();
        assertEquals(120, AdTypeResolver.getAdType(found.get(0)));
        assertEquals("1234", AdTypeResolver.getAdPrefix(found.get(0)));
        assertEquals(130, AdTypeResolver.getAdType(found.get(1)));
        assertEquals("QN-Scale", found.get(1).getName());
    }

    @Test
    public void kitchenScaleReportsTenthsOfAGramAndItsFlags() {
        final List<Object[]> shown = new ArrayList<>();
        FoodMeasureCallback callback = (FoodMeasureCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{FoodMeasureCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onGetFoodScaleData")) shown.add(args);
                    return null;
                });
        new FoodBroadcastDecoder(RuntimeEnvironment.getApplication(), new ScaleDevice(), null, callback)
                .decode(packet(12345, 0, 0x02 | 0x04, 0), null);
        assertEquals(1, shown.size());
        assertEquals(1234.5, (Double) shown.get(0)[3], 0.001);
        assertEquals(true, shown.get(0)[0]);
        assertEquals(true, shown.get(0)[1]);
        assertEquals(false, shown.get(0)[2]);
    }

    @Test
    public void wspMeasurementIsLittleEndianAndKeptUntilTheLinkIsReady() {
        final List<ScaleMeasureResult> results = new ArrayList<>();
        WspListener listener = (WspListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{WspListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onMeasureResult")) results.add((ScaleMeasureResult) args[0]);
                    return null;
                });
        WspDataHandler handler = new WspDataHandler(new ScaleDevice(), ScaleServiceTest.man30(), listener);
        // 70 kg in 0.005 kg steps, then 20.0 % fat with an impedance of 500.0 ohm.
        byte[] weight = {0x00, (byte) 0xB0, 0x36};
        byte[] body = {0x00, 0x02, (byte) 0xC8, 0x00, (byte) 0x88, 0x13};
        handler.onCharacteristicChanged(ScaleBleManager.notified(WspCommandUtil.WEIGHT_MEASUREMENT, weight), 0);
        handler.onCharacteristicChanged(ScaleBleManager.notified(WspCommandUtil.BODY_COMPOSITION, body), 0);
        assertEquals(0, results.size());
        assertEquals(70.0, handler.getMeasureResults().get(0).getBleScaleData().getWeight(), 0.001);
        assertEquals(500, handler.getMeasureResults().get(0).getBleScaleData().getResistance50());
        handler.onConnectionStateChange(true);
        handler.onCharacteristicChanged(ScaleBleManager.notified(WspCommandUtil.WEIGHT_MEASUREMENT, weight), 0);
        handler.onCharacteristicChanged(ScaleBleManager.notified(WspCommandUtil.BODY_COMPOSITION, body), 0);
        assertEquals(1, results.size());
    }

    /**
     * An advertisement record with the broadcast scale's manufacturer payload.
     */
    private static byte[] packet(int weight100, int r50, int flags, int sequence) {
        byte[] m = new byte[17];
        m[0] = (byte) (weight100 >> 8);
        m[1] = (byte) weight100;
        m[2] = (byte) (r50 >> 8);
        m[3] = (byte) r50;
        m[6] = (byte) flags;
        m[7] = 1;
        m[8] = (byte) sequence;
        for (int i = 0; i < 16; i++) {
            m[16] ^= m[i];
        }
        byte[] record = new byte[3 + 4 + m.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (m.length + 3);
        record[4] = (byte) 0xFF;
        record[5] = (byte) 0xA8;
        record[6] = 0x01;
        System.arraycopy(m, 0, record, 7, m.length);
        return record;
    }
}
