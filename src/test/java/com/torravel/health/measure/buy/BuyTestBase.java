package com.torravel.health.measure.buy;

import com.torravel.health.domain.measure.repository.impl.BuyIndicatorRepositoryImpl;
import com.torravel.health.domain.measure.repository.impl.DeviceInfoRepositoryImpl;
import com.torravel.health.measure.bizcase.DeviceInfoCase;
import com.torravel.health.measure.bizcase.GetBuyIndexDataCase;
import com.torravel.health.measure.hist.HistTestBase;

import org.junit.Before;

/**
 * The history base with the indicator case on this test's database (the object outlives a test)
 * and the QN-Scale model known on the phone, as the bind screen looks a found scale's model up.
 */
public abstract class BuyTestBase extends HistTestBase {

    @Before
    public void freshIndicatorRepositories() throws Exception {
        set("deviceInfoRepository", new DeviceInfoRepositoryImpl());
        set("buyIndicatorRepository", new BuyIndicatorRepositoryImpl());
        await(new DeviceInfoCase().getDeviceInfoWithScaleName("QN-Scale", "0000", "C4:00:00:00:00:01"));
    }

    private static void set(String name, Object value) throws Exception {
        java.lang.reflect.Field f = GetBuyIndexDataCase.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
