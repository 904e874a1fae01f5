/*
 * Runs the whole tour as one Robolectric test. ApiServer is started before the tour and stopped
 * after it, and a user is registered by posting forms straight to the server. The screens are then
 * driven by clicks and by the intents each screen starts, and controller turns each started intent
 * into a live activity. settle runs the main looper in turns with real sleeps between them, and
 * snap draws the window into a numbered PNG after each step.
 */
package com.torravel.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.string.encrypt.RSAUtils;
import com.torravel.health.domain.user.net.UserApi;
import com.torravel.health.main.model.MaskDataModel;
import com.torravel.health.main.model.VersionData;
import com.torravel.health.main.view.activity.GuideActivity;
import com.torravel.health.main.view.activity.LauncherActivity;
import com.torravel.health.main.view.activity.MaskActivity;
import com.torravel.health.main.view.activity.MaskNewActivity;
import com.torravel.health.main.view.activity.UpgradeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;


/**
 * Not a test of its own (surefire's default patterns leave it out): the README's start command.
 * Starts the app from its launcher under Robolectric against the replacement server, goes the way
 * a new user goes (welcome, login, the main screen and each of its four tabs), opens the guide,
 * mask and upgrade screens, logs out, and writes a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenTour {

    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "secret1";

    /**
     * The screens.dir system property picks the output folder; without it the files go to
     * target/screens.
     */
    private final File dir = new File(System.getProperty("screens.dir", "target/screens"));
    private int shots;

    @Before
    public void startServer() throws IOException {
        server.ApiServer.start(8765);
    }

    @After
    public void stopServer() {
        server.ApiServer.stop();
    }

    @Test
    public void tour() throws Exception {
        dir.mkdirs();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        snap(launcher);
        // next(launcher) is the intent the launcher started once its wait had passed; opening it
        // builds the welcome screen.
        Activity welcome = open(next(launcher));
        snap(welcome);

        // A new user: registered on the server, then logs in from the welcome screen.
        register(PHONE, PASSWORD);
        // The button is found by its visible text, not by an id; click fails the test if no view
        // in the window shows that text.
        click(welcome, "登录");
        Activity login = open(next(welcome));
        snap(login);
        ((TextView) login.findViewById(R.id.usernameEt)).setText(PHONE);
        ((TextView) login.findViewById(R.id.codeEt)).setText(PASSWORD);
        login.findViewById(R.id.agree).performClick();
        settle(); // ButterKnife takes one click per main-loop turn
        login.findViewById(R.id.loginBtn).performClick();
        Intent toMain = null;
        // The login answer comes back over the network, so the loop settles up to 20 times (about
        // 3 s each, 12 sleeps of 250 ms) until the login screen has started the next one.
        for (int i = 0; i < 20 && toMain == null; i++) {
            settle();
            toMain = next(login);
        }
        // A controller is kept rather than the activity, so the main screen can be paused, stopped
        // and destroyed at logout.
        ActivityController<? extends Activity> main = controller(toMain);
        snap(main.get());
        // A fresh login without a bound scale opens the bind screen over the main screen.
        Intent bind = next(main.get());
        // next returns null when no screen was started, and this shot is skipped then.
        if (bind != null) {
            snap(open(bind));
        }
        for (int tab : new int[]{R.id.airHealthLy, R.id.serviceLy, R.id.userLy, R.id.measureLy}) {
            main.get().findViewById(tab).performClick();
            settle();
            snap(main.get());
        }

        // The screens nothing on this path opens by itself.
        snap(open(GuideActivity.getCallIntent(main.get())));
        snap(open(MaskNewActivity.Companion.getCallIntent(main.get(), new int[]{R.drawable.account_icon})));
        MaskDataModel mask = new MaskDataModel();
        mask.imageRes = R.drawable.account_icon;
        snap(open(MaskActivity.getCallIntent(main.get(), false, new ArrayList<>(Collections.singletonList(mask)))));
        VersionData version = new VersionData();
        version.message = "2.5.0";
        snap(open(UpgradeActivity.getCallIntent(main.get(), version)));

        // Logout: the main screen is closed first (as the cleared task closes it), then the
        // application's receiver opens the welcome screen.
        main.pause().stop().destroy();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("action_user_logout"));
        settle();
        // next(null) reads only the application's queue, where the receiver's start lands; the
        // destroyed main screen is not asked.
        snap(open(next(null)));
    }

    /**
     * The application's queue is checked first, then the given activity's own queue; a null
     * activity skips the second check.
     */
    private Intent next(Activity activity) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null && activity != null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    private static void register(String phone, String password) throws Exception {
        // The regex keeps the digits after "code": in the reply, with or without a quote. If
        // nothing matches, replaceAll leaves the whole reply as the code.
        String code = post(Api.baseUrl + "sms/send_code.json", "phone", phone).replaceAll(".*\"code\":\"?(\\d+).*", "$1");
        post(Api.baseUrl + "sms/check_code.json", "phone", phone, "code", code);
        post(UserApi.URL_REGISTER, "login", phone, "account_name", "tour", "password", RSAUtils.encrypt(password),
                "gender", "1", "height", "170", "birthday", "1991-02-03", "device_version", "-1");
    }

    private static String post(String url, String... kv) throws IOException {
        return com.torravel.health.server.ServerTestBase.postForm(url, kv);
    }

    /**
     * The search is depth-first in child order. A match whose performClick returns false does not
     * stop it, so a later view with the same text may be clicked instead.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void click(Activity activity, String text) {
        if (!click(activity.getWindow().getDecorView(), text)) {
            throw new AssertionError("no view with text " + text);
        }
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> controller(Intent intent) throws Exception {
        // The activity class is read from the intent's component, so any screen an intent names
        // can be built; the cast is unchecked.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    private Activity open(Intent intent) throws Exception {
        return controller(intent).get();
    }

    /** Lets the screen's delayed work (the launcher's wait, network answers) run. */
    private void settle() throws InterruptedException {
        // Twelve idle turns, each followed by a 250 ms sleep, give about 3 s of real time in which
        // work on other threads can post back to the main looper.
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(250);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void snap(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the size at least 1x1, because createBitmap rejects a zero width or
        // height from a view that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the first shot, of LauncherActivity, is written as 01-LauncherActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
