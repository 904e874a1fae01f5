package com.torravel.health.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torravel.health.Tap;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.string.encrypt.RSAUtils;
import com.torravel.health.domain.user.net.UserApi;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * The app as it starts (its own Application, the replacement server on the manifest's URL_HOST);
 * the user part's screens are started with the Intents the app builds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UserScreenTestBase {

    @Before
    public void startServer() throws Exception {
        ApiServer.start(8765);
        // a new process: nobody chosen yet (the logged-in user is loaded from the DB)
        com.torravel.health.user.model.CurUser.INSTANCE.logout();
        // nor the last friend list seen (ACache keeps the first test's folder)
        com.torravel.health.domain.other.cache.ACache.get(RuntimeEnvironment.getApplication()).remove("user_list");
    }

    /** Screens this test started; closed after it (their receivers live in the process-wide LocalBroadcastManager). */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    @After
    public void stopServer() {
        for (org.robolectric.android.controller.ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        ApiServer.stop();
    }

    /** A form call as another device makes it; the data of a 20000 answer. */
    protected static JsonObject post(String path, String... kv) throws Exception {
        String url = path.startsWith("http") ? path : Api.baseUrl + path;
        JsonObject root = JsonParser.parseString(com.torravel.health.server.ServerTestBase.postForm(url, kv)).getAsJsonObject();
        assertEquals(root.toString(), 20000, root.getAsJsonObject("status").get("code").getAsInt());
        return root.has("data") && root.get("data").isJsonObject() ? root.getAsJsonObject("data") : new JsonObject();
    }

    protected static String smsCode(String phone) throws Exception {
        return post("sms/send_code.json", "phone", phone).get("code").getAsString();
    }

    /** An account made on another device; returns its login data. */
    protected static JsonObject register(String phone, String password) throws Exception {
        post("sms/check_code.json", "phone", phone, "code", smsCode(phone));
        return post(UserApi.URL_REGISTER, "login", phone, "account_name", "n" + phone, "password", RSAUtils.encrypt(password),
                "gender", "1", "height", "170", "birthday", "1991-02-03", "device_version", "-1");
    }

    /** Registers and logs this app in (the repository call LoginCase makes). */
    protected static void loggedIn(String phone, String password) throws Exception {
        register(phone, password);
        new UserRepositoryImpl().login(phone, password).toBlocking().first();
    }

    /** A QQ account (no phone) made on another device, logged in here as the QQ login does (LoginCase.judgeQQ). */
    protected static void qqLoggedIn(String openId) throws Exception {
        post(UserApi.URL_QQ_REGISTER, "qq_openid", openId, "account_name", "q" + openId, "gender", "1", "height", "170",
                "birthday", "1991-02-03");
        new UserRepositoryImpl().thirdPartLogin(openId, 0, null).toBlocking().first();
        com.torravel.health.user.model.QQInfoModel qq = new com.torravel.health.user.model.QQInfoModel();
        qq.openId = openId;
        qq.saveToSp(com.torravel.health.domain.other.sp.SpHelper.getInstance());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        T activity = screen.get();
        settle();
        assertShowsContent(activity);
        return activity;
    }

    /** Runs the main looper while the background calls answer. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the app starts. */
    protected static Intent nextStarted() {
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) {
            settle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no screen started; toast: " + ShadowToast.getTextOfLatestToast(), next);
        return next;
    }

    /** A tap; ButterKnife takes one tap a frame, so the frame passes first. */
    protected static void tap(android.view.View view) {
        Tap.on(view);
    }

    /** A finger on the form's field, then the keyboard's text. */
    protected static void fill(android.view.View field, String text) {
        Tap.on(field);
        ((android.widget.EditText) field).setText(text);
    }

    /** The view under root showing this text (a button the screen builds in code). */
    protected static android.view.View withText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A screen shows its content: a title bar in its layout takes less than the whole window. */
    public static void assertShowsContent(Activity screen) {
        android.view.View bar = screen.findViewById(com.torravel.health.R.id.titleBar);
        android.view.View content = screen.findViewById(android.R.id.content);
        if (bar != null && content.getHeight() > 0) {
            org.junit.Assert.assertTrue("title bar " + bar.getHeight() + " of " + content.getHeight() + " px",
                    bar.getHeight() < content.getHeight());
        }
    }

    /** The row of a laid-out list that shows this text, scrolled to as a finger would (the row takes the tap). */
    public static android.view.View rowShowing(androidx.recyclerview.widget.RecyclerView list, String text) {
        // a list the server fills: its answer may take longer than settle() on a busy machine
        for (int wait = 0; wait < 100 && list.getAdapter().getItemCount() == 0; wait++) {
            settle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertTrue("the list is " + list.getHeight() + " px high", list.getHeight() > 0);
        for (int i = 0; i <= list.getAdapter().getItemCount(); i++) {
            for (int c = 0; c < list.getChildCount(); c++) {
                if (withText(list.getChildAt(c), text) != null) {
                    return list.getChildAt(c);
                }
            }
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Turns the latest picker dialog's wheels (either picker kind) to these rows, as a scroll does, and confirms. */
    protected static void pick(int... rows) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        wheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < rows.length; i++) {
            android.widget.NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(rows[i]);
            if (shadowOf(wheel).getOnValueChangeListener() != null) {
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, rows[i]);
            }
        }
        android.view.View confirm = dialog.findViewById(com.torravel.health.R.id.confirmBtn);
        tap(confirm != null ? confirm : withText(dialog.getWindow().getDecorView(), "确定"));
    }

    /** The row of a form that shows this label (the row takes the tap). */
    protected static android.view.View labelledRow(Activity screen, String label) {
        android.view.View text = withText(screen.getWindow().getDecorView(), label);
        assertNotNull("no label " + label, text);
        return (android.view.View) text.getParent();
    }

    /** Turns the latest date picker dialog to this day (month from 0), as a scroll does, and confirms. */
    protected static void pickDate(int year, int month, int day) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        viewOfType(dialog.getWindow().getDecorView(), android.widget.DatePicker.class).updateDate(year, month, day);
        tap(dialog.findViewById(com.torravel.health.R.id.confirmBtn));
    }

    private static void wheels(android.view.View view, java.util.List<android.widget.NumberPicker> out) {
        if (view instanceof android.widget.NumberPicker) {
            out.add((android.widget.NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                wheels(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A finger's tap, the way the switch buttons take it. */
    protected static void touch(android.view.View view) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The main screen as the launcher opens it for a logged-in user, switched to its Mine tab by a tap. */
    public static com.torravel.health.user.view.fragment.NewMineFragment mineTabOfMain() {
        com.torravel.health.main.view.activity.MainActivity main = start(com.torravel.health.main.view.activity.MainActivity.class,
                com.torravel.health.main.view.activity.MainActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        tap(main.findViewById(com.torravel.health.R.id.userLy));
        return (com.torravel.health.user.view.fragment.NewMineFragment) main.getTabFragments()[3];
    }

    /** Mine → 退出登录, confirmed; on the welcome screen the other account logs in; the main screen it opens. */
    public static com.torravel.health.main.view.activity.MainActivity logOutAndLogIn(
            com.torravel.health.user.view.fragment.NewMineFragment mine, String phone, String password) {
        tapMenu(mine, com.torravel.health.R.string.user_logout);
        tap(((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.torravel.health.R.id.dialog_btn_bar)).getChildAt(1));
        Activity welcome = start(com.torravel.health.main.view.activity.WelcomeActivity.class, nextStarted());
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.torravel.health.R.id.agreeBtn)); // the privacy terms
        tap(withText(welcome.getWindow().getDecorView(), "登录"));
        Activity login = start(com.torravel.health.user.view.activity.LoginActivity.class, nextStarted());
        fill(login.findViewById(com.torravel.health.R.id.usernameEt), phone);
        fill(login.findViewById(com.torravel.health.R.id.codeEt), password);
        tap(login.findViewById(com.torravel.health.R.id.agree));
        tap(login.findViewById(com.torravel.health.R.id.loginBtn));
        return start(com.torravel.health.main.view.activity.MainActivity.class, nextStarted());
    }

    /** Taps the Mine tab's menu row that shows this item's name. */
    public static void tapMenu(com.torravel.health.user.view.fragment.NewMineFragment mine, int item) {
        tap(rowShowing(mine.getView().findViewById(com.torravel.health.R.id.recyclerView), mine.getString(item)));
    }

    /** The user comes back to this screen (the one above it closed): it pauses and resumes. */
    protected static void backTo(Activity screen) {
        for (org.robolectric.android.controller.ActivityController<?> controller : screens) {
            if (controller.get() == screen) {
                controller.pause().resume();
            }
        }
        settle();
    }

    /** The screen is created again, as Android does after a configuration change; the new one. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreate(T screen) {
        for (org.robolectric.android.controller.ActivityController<?> controller : screens) {
            if (controller.get() == screen) {
                controller.recreate();
                settle();
                return (T) controller.get();
            }
        }
        throw new AssertionError(screen + " was not started here");
    }

    /** The first view under root of this type (a view the screen builds in code, without an id). */
    @SuppressWarnings("unchecked")
    public static <T extends android.view.View> T viewOfType(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            T found = viewOfType(((android.view.ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** MessageStore (a Kotlin object) keeps the notice DAO it took first; each test's application opens a new database. */
    @Before
    public void freshNoticeDao() throws Exception {
        java.lang.reflect.Field delegate = com.torravel.health.user.view.store.MessageStore.class.getDeclaredField("noticeDao$delegate");
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        java.lang.reflect.Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, com.torravel.health.domain.base.dao.DbHelper.INSTANCE.getDaoSession().getNoticeDao());
    }

    /** FileProvider keeps the roots it read once per process; each test has a data folder of its own. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
