package com.torravel.health.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.sp.SpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The two preference files: "config" (session, cleared at logout) and "persistent" (3-argument
 * getters), and the login, upgrade and weight-unit rules read from them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpHelperTest {

    private Context context;
    private SpHelper sp;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ApiConnection.init(context, ACache.get(context));
        SpHelper.initInstance(context);
        sp = SpHelper.getInstance();
    }

    @Test
    public void configAndPersistentAreSeparateFiles() {
        sp.getConfigEditor().putString("k", "config").commit();
        sp.getPersistentEditor().putString("k", "persistent").commit();
        assertEquals("config", sp.getString("k", null));
        assertEquals("config", sp.getString("k", null, false));
        assertEquals("persistent", sp.getString("k", null, true));
        assertEquals("config", context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("k", null));
        assertEquals("persistent", context.getSharedPreferences("persistent", Context.MODE_PRIVATE).getString("k", null));

        // clearing the config file (logout) keeps the persistent values
        sp.getConfigEditor().clear().commit();
        assertEquals("dflt", sp.getString("k", "dflt"));
        assertEquals("persistent", sp.getString("k", null, true));
    }

    @Test
    public void loggedInWhileASessionKeyIsStored() {
        assertFalse(sp.hasLogin());
        sp.getConfigEditor().putString("session_key", "abc").commit();
        assertTrue(sp.hasLogin());
        sp.getConfigEditor().putString("session_key", "").commit();
        assertFalse(sp.hasLogin());
    }

    @Test
    public void upgradeWhenTheRecordedVersionDiffersFromTheRunningOne() {
        assertFalse("fresh install", sp.isUpgrade());
        sp.getPersistentEditor().putString("version_code", Api.APP_VERSION + ".old").commit();
        assertTrue(sp.isUpgrade());
        sp.getPersistentEditor().putString("version_code", Api.APP_VERSION).commit();
        assertFalse(sp.isUpgrade());
    }

    @Test
    public void weightUnitComesFromThePersistentFile() {
        assertTrue(sp.isKg());
        assertEquals("60.3公斤", sp.formatWeightString(60.25f));
        // the config file is not where the unit lives
        sp.getConfigEditor().putInt("weight_unit", 1).commit();
        assertTrue(sp.isKg());
        sp.getPersistentEditor().putInt("weight_unit", 1).commit();
        assertTrue(sp.isJin());
        assertEquals("斤", sp.getWeightUnit());
        assertEquals("120.5斤", sp.formatWeightString(60.25f));
    }
}
