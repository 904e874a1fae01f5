package com.torravel.health.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.Tap;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.string.encrypt.RSAUtils;
import com.torravel.health.domain.user.net.UserApi;
import com.torravel.health.main.view.activity.LauncherActivity;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.model.TorraVelDeviceModel;
import com.torravel.health.user.bizcase.LoginCase;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.store.UserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import rx.Subscriber;
import server.ApiServer;

/**
 * A logged-in master user (registered and logged in on the replacement server the way the
 * login screen does it), Bluetooth and location on, and the services the app starts run as
 * Robolectric services.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MeasureTestBase {
    protected Application app;
    private ActivityController<? extends Activity> top;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    @Before
    public void setUpMeasuring() throws Exception {
        app = RuntimeEnvironment.getApplication();
        freshDatabaseInSingletons();
        // The database outlives a test in this process: start without earlier users, scales and records.
        DbHelper.INSTANCE.clearLogoutData();
        DbHelper.INSTANCE.getDaoSession().getMeasuredDataDao().deleteAll();
        ApiServer.start(8765);
        ScaleRadio.getInstance().reset();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLocationEnabled(true);
        logIn("13800000071", "secret71");
    }

    @After
    public void tearDownMeasuring() {
        // The screens close, so their receivers leave the process-wide broadcast manager.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that finished itself is already gone
            }
        }
        for (ServiceController<? extends Service> s : services.values()) {
            s.destroy();
        }
        ScaleRadio.getInstance().reset();
        ApiServer.stop();
    }

    protected static JsonObject post(String url, String... kv) throws Exception {
        JsonObject root = JsonParser.parseString(com.torravel.health.server.ServerTestBase.postForm(url, kv)).getAsJsonObject();
        assertEquals(root.toString(), 20000, root.getAsJsonObject("status").get("code").getAsInt());
        return root.getAsJsonObject("data");
    }

    /** Registers the account on the server and logs in through the login screen's case. */
    private void logIn(String phone, String password) throws Exception {
        String code = post(Api.baseUrl + "sms/send_code.json", "phone", phone).get("code").getAsString();
        post(Api.baseUrl + "sms/check_code.json", "phone", phone, "code", code);
        post(UserApi.URL_REGISTER, "login", phone, "account_name", "n" + phone, "password", RSAUtils.encrypt(password),
                "gender", "1", "height", "175", "birthday", "1991-02-03", "device_version", "-1");
        boolean[] done = {false};
        new LoginCase().doLogin(app, phone, password, new Subscriber<JsonObject>() {
            @Override
            public void onCompleted() {
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onNext(JsonObject o) {
            }
        });
        pumpUntil(() -> done[0]);
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
    }

    /**
     * The app's Kotlin objects keep the DAOs of the first database they saw and the users being
     * synced; Robolectric keeps
     * those objects from one test to the next while each test's application opens a new database.
     */
    private static void freshDatabaseInSingletons() throws Exception {
        com.torravel.health.domain.base.dao.DaoSession session = DbHelper.INSTANCE.getDaoSession();
        set(UserStore.class, null, "userDao$delegate", "_value", session.getUserDao());
        set(com.torravel.health.user.bizcase.UserInfoCase.class, null, "userRepository", "userDao", session.getUserDao());
        set(com.torravel.health.user.bizcase.UserInfoCase.class, null, "userRepository", "torraVelMissionDao",
                session.getTorraVelMissionDao());
        // a sync still running when the last test ended never reports back, so its user would never sync again
        java.lang.reflect.Field syncing = com.torravel.health.measure.service.MeasureDataSyncHelper.class.getDeclaredField("synUsers");
        syncing.setAccessible(true);
        ((androidx.collection.LongSparseArray<?>) syncing.get(null)).clear();
    }

    /** Sets field inner of the object held in field outer of owner. */
    private static void set(Class<?> type, Object owner, String outer, String inner, Object value) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(outer);
        f.setAccessible(true);
        Object held = f.get(owner);
        java.lang.reflect.Field g = held.getClass().getDeclaredField(inner);
        g.setAccessible(true);
        g.set(held, value);
    }

    /** Binds a scale the way the bind screen saves it (local store, then the server). */
    protected void bindScale(String mac, String scaleName, String internalModel) {
        bindScale(mac, scaleName, internalModel, 0);
    }

    /** Binds a device of the type (0 scale, 1 wristband, 2 Wi-Fi scale) as the bind screen saves it. */
    protected void bindScale(String mac, String scaleName, String internalModel, int deviceType) {
        TorraVelDeviceModel model = new TorraVelDeviceModel();
        model.mac = mac;
        model.scaleName = scaleName;
        model.internalModel = internalModel;
        model.bindTime = new java.util.Date();
        model.deviceType = deviceType;
        boolean[] done = {false};
        new BleCase().saveDevice(model).subscribe(o -> { }, e -> done[0] = true, () -> done[0] = true);
        pumpUntil(() -> done[0]);
    }

    /**
     * Adds a member as the add-user screen saves it (UserInfoCase.editUser) and makes it the
     * current user, as the member list does before it opens the member's measure screen.
     */
    protected com.torravel.health.user.model.UserModel currentMember(int userType, String name, int birthYear) {
        com.torravel.health.user.model.UserModel m = new com.torravel.health.user.model.UserModel();
        m.userType = userType;
        m.accountName = name;
        m.alias = name;
        m.gender = 1;
        m.height = userType == 3 ? 60 : 170;
        m.birthday = new java.util.Date(birthYear - 1900, 0, 1);
        com.torravel.health.user.model.UserModel[] saved = {null};
        com.torravel.health.user.bizcase.UserInfoCase.INSTANCE.editUser(m).subscribe(u -> saved[0] = u, e -> {
            throw new AssertionError(e);
        });
        pumpUntil(() -> saved[0] != null);
        CurUser.INSTANCE.initCurUser(saved[0]);
        return saved[0];
    }

    /** Stores a user's measurements locally and at the server, as a measurement is uploaded. */
    protected void measured(long userId, double... weights) {
        List<com.torravel.health.measure.model.MeasuredDataModel> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < weights.length; i++) {
            com.torravel.health.measure.model.MeasuredDataModel md = new com.torravel.health.measure.model.MeasuredDataModel();
            md.userId = userId;
            md.weight = (float) weights[i];
            md.bodyfat = 20f + i;
            md.water = 55f;
            md.muscle = 45f;
            md.bmr = 1500f;
            md.bmi = 22f;
            md.resistance = 500;
            md.height = 175;
            md.gender = 1;
            md.birthday = new java.util.Date(91, 1, 3);
            md.bodyShapeFlag = 1;
            md.bodyShapeType = 5;
            md.scaleName = "QN-Scale";
            md.internalModel = "0000";
            md.date = new java.util.Date(now - (weights.length - i) * 60_000L);
            list.add(md);
        }
        await(com.torravel.health.measure.store.MeasuredDataStore.INSTANCE.uploadMeasuredData(userId, list));
    }

    protected <T> T await(rx.Observable<T> observable) {
        List<T> items = new ArrayList<>();
        Throwable[] error = {null};
        boolean[] done = {false};
        observable.subscribe(items::add, e -> {
            error[0] = e;
            done[0] = true;
        }, () -> done[0] = true);
        pumpUntil(() -> done[0]);
        if (error[0] != null) {
            throw new AssertionError(error[0]);
        }
        return items.isEmpty() ? null : items.get(0);
    }

    /** Starts the app from its launcher and opens the screen it sends a logged-in user to. */
    protected Activity startApp() {
        opened.add(Robolectric.buildActivity(LauncherActivity.class).setup());
        pump(1500);
        return open(shadowOf(app).getNextStartedActivity());
    }

    /** Opens the screen an Intent names; the screen under it leaves the foreground. */
    @SuppressWarnings("unchecked")
    protected Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (top != null) {
                top.pause().stop();
            }
            top = Robolectric.buildActivity(type, intent).setup();
            opened.add(top);
            pump(300);
            com.torravel.health.user.UserScreenTestBase.assertShowsContent(top.get());
            return top.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screens over this one have closed: the user is back on it, which restarts and resumes. */
    protected void backTo(Activity screen) {
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == screen) {
                top = c;
                c.restart().resume();
            }
        }
        pump(300);
    }

    /** The screen created again, as after a configuration change: the new instance, on top. */
    protected Activity recreate(Activity screen) {
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == screen) {
                top = c.recreate();
            }
        }
        pump(300);
        return top.get();
    }

    /** A singleTask screen started again: the screens over it close, and it takes the intent. */
    protected void singleTaskTakes(Intent intent) {
        int i = opened.size() - 1;
        for (; !opened.get(i).get().getClass().getName().equals(intent.getComponent().getClassName()); i--) {
            opened.get(i).get().finish();
        }
        opened.get(i).newIntent(intent);
    }

    /** Runs the main looper for about ms milliseconds of real and looper time, running started services. */
    protected void pump(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            runServices();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Waits until the app has connected to the scale and greeted it, so a weighing reaches the app live. */
    protected void connected(com.dravanex.scalesim.GattScale scale) {
        pumpUntil(() -> !scale.getReceived().isEmpty());
    }

    protected void pumpUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            runServices();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The platform would run the services the app starts and stop the ones it stops. */
    @SuppressWarnings("unchecked")
    private void runServices() {
        ShadowApplication shadow = shadowOf(app);
        Intent stopped;
        while ((stopped = shadow.getNextStoppedService()) != null) {
            ServiceController<? extends Service> s = services.remove(stopped.getComponent().getClassName());
            if (s != null) {
                s.destroy();
            }
        }
        Intent started;
        List<Intent> starts = new ArrayList<>();
        while ((started = shadow.getNextStartedService()) != null) {
            starts.add(started);
        }
        for (Intent intent : starts) {
            if (intent.getComponent() == null) {
                continue;
            }
            String name = intent.getComponent().getClassName();
            try {
                ServiceController<? extends Service> s = services.get(name);
                if (s == null) {
                    s = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                    services.put(name, s);
                }
                s.withIntent(intent).startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected boolean serviceRunning(Class<? extends Service> type) {
        return services.containsKey(type.getName());
    }

    /** The clickable view around the text, in a tree. */
    protected static View clickableWithText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (c != null && !c.hasOnClickListeners()) {
                c = c.getParent() instanceof View ? (View) c.getParent() : null;
            }
            return c;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /** Taps the measure tab's title-bar button and the item of the menu it opens. */
    protected void chooseInTabMenu(Activity main, String item) {
        tapRow(openTabMenu(main), item);
        pump(300);
    }

    /** Opens the measure tab's title-bar menu; its list. */
    protected androidx.recyclerview.widget.RecyclerView openTabMenu(Activity main) {
        com.torravel.health.measure.view.fragment.MeasureFragmentTian tab = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.torravel.health.measure.view.fragment.MeasureFragmentTian) {
                tab = (com.torravel.health.measure.view.fragment.MeasureFragmentTian) f;
            }
        }
        Tap.on(tab.getTitleBar().getRightIv());
        pump(300);
        return findList(shadowOf(app).getLatestPopupWindow().getContentView());
    }

    /** Scrolls a list row by row to the one showing the text and taps it. */
    protected static void tapRow(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View tap = clickableWithText(Tap.shownRow(list, i).itemView, text);
            if (tap != null) {
                Tap.on(tap);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Taps the figure named name in a report list of three figures to a row: the row's three
     * figures stand side by side, and the bar the tap opens has height, holds what it draws and
     * sits under them.
     */
    protected static void tapFigure(androidx.recyclerview.widget.RecyclerView list, String name) {
        tapRow(list, name);
        View row = list.findContainingItemView(clickableWithText(list, name));
        int[] prev = null;
        for (int id : new int[]{com.torravel.health.R.id.content_measure_Lay1, com.torravel.health.R.id.content_measure_Lay2,
                com.torravel.health.R.id.content_measure_Lay3}) {
            int[] at = new int[2];
            row.findViewById(id).getLocationInWindow(at);
            assertTrue(name + "'s row: cell at " + at[0] + "," + at[1] + " after " + java.util.Arrays.toString(prev),
                    prev == null || (at[1] == prev[1] && at[0] > prev[0]));
            prev = at;
        }
        View bar = row.findViewById(com.torravel.health.R.id.content_measure_barView);
        int[] barAt = new int[2];
        bar.getLocationInWindow(barAt);
        assertTrue(name + "'s bar " + bar.getHeight() + " px high at " + barAt[1] + ", under its row from " + prev[1],
                bar.getHeight() > 0 && barAt[1] >= prev[1] + row.findViewById(com.torravel.health.R.id.content_measure_Lay1).getHeight());
        for (android.graphics.RectF t : SetGoalTest.drawnTexts(bar).values()) {
            assertTrue(t + " outside " + name + "'s bar", new android.graphics.RectF(0, 0, bar.getWidth(), bar.getHeight()).contains(t));
        }
    }

    protected static androidx.recyclerview.widget.RecyclerView findList(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user's tap: the frame before it has passed (ButterKnife takes one tap a frame) and what it posts has run. */
    protected static void tap(View view) {
        Tap.on(view);
    }

    /** The text shown by a TextView under root that contains part, or null. */
    protected static String shownText(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) {
            return ((TextView) root).getText().toString();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            String found = shownText(((ViewGroup) root).getChildAt(i), part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view must be on the screen: shown, of some size and inside its window. */
    protected static void assertOnScreen(View v) {
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(v.getResources().getResourceEntryName(v.getId()) + " is not on the screen",
                v.isShown() && v.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0);
    }

    /** The text of the TextView with the id under root, which must be on the screen. */
    protected static String textOnScreen(View root, int id) {
        TextView v = root.findViewById(id);
        assertOnScreen(v);
        return v.getText().toString();
    }

    /**
     * GetMeasureDataCase (a Kotlin object) keeps the repository, and so the DAO, of the first test's
     * database; the measure tab reads the last record through it.
     */
    @Before
    public void freshMeasureRepository() throws Exception {
        java.lang.reflect.Field f = com.torravel.health.measure.bizcase.GetMeasureDataCase.class.getDeclaredField("measureDataRepository");
        f.setAccessible(true);
        f.set(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : com.torravel.health.measure.bizcase.GetMeasureDataCase.INSTANCE,
                new com.torravel.health.domain.measure.repository.impl.MeasureDataRepositoryImpl());
    }
}
