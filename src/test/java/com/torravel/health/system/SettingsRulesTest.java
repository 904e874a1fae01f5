package com.torravel.health.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.system.model.DevicePassWordDataModel;
import com.torravel.health.system.model.WeighRemindModel;
import com.torravel.health.system.presentation.impl.DevicePassWordPresenterImpl;
import com.torravel.health.system.presentation.impl.DevicePassWordSetPresenterImpl;
import com.torravel.health.system.presentation.impl.WeighRemindPresenterImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules the reminder and lock screens rest on: three reminder slots keyed 1 to 3 with their
 * default times, a slot switched off keeping its time; the lock switch shows the stored flag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsRulesTest {

    @Before
    public void setUp() {
        SpHelper.initInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void reminderSlotsKeepTheirOwnTimeAndSwitch() {
        List<List<WeighRemindModel>> rendered = new ArrayList<>();
        WeighRemindPresenterImpl presenter = new WeighRemindPresenterImpl();
        presenter.setView(rendered::add);

        presenter.initData();
        List<WeighRemindModel> first = rendered.get(0);
        assertEquals("07:00", first.get(0).time);
        assertEquals("13:00", first.get(1).time);
        assertEquals("19:00", first.get(2).time);
        assertFalse(first.get(0).remind || first.get(1).remind || first.get(2).remind);

        presenter.saveClock(2, "08:30", true);
        presenter.setClockStatus(3, true);
        presenter.setClockStatus(2, false);
        presenter.initData();
        List<WeighRemindModel> second = rendered.get(1);
        assertEquals("07:00", second.get(0).time);
        assertEquals("08:30", second.get(1).time);
        assertFalse(second.get(1).remind);
        assertTrue(second.get(2).remind);
        assertEquals("08:30", presenter.getClockTime(2, "07:00"));
        assertTrue(presenter.backStauts(3));
    }

    @Test
    public void lockSwitchShowsTheStoredFlag() {
        List<DevicePassWordDataModel> rendered = new ArrayList<>();
        DevicePassWordPresenterImpl presenter = new DevicePassWordPresenterImpl();
        presenter.setView(rendered::add);
        presenter.initData();
        assertFalse(rendered.get(0).checkState);

        DevicePassWordSetPresenterImpl setPresenter = new DevicePassWordSetPresenterImpl();
        setPresenter.saveDevicePwd("2580");
        setPresenter.setLockFlag(true);
        presenter.initData();
        assertTrue(rendered.get(1).checkState);
        assertEquals("2580", SpHelper.getInstance().getString("lock_pwd", null));
    }
}
