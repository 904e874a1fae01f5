package com.torravel.health.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.torravel.health.R;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.encrypt.RSAUtils;
import com.torravel.health.domain.user.net.UserApi;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.main.view.activity.WelcomeActivity;
import com.torravel.health.user.view.activity.LoginActivity;
import com.torravel.health.user.view.fragment.NewMineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

/** The start past the launcher: login opens the main screen, its tab bar switches tabs, logout returns to welcome. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private org.robolectric.android.controller.ActivityController<MainActivity> main;

    @Before
    public void startServer() throws Exception {
        ApiServer.start(8765);
    }

    @After
    public void stopServer() {
        // The main screen closes, so its receivers leave the process-wide broadcast manager.
        if (main != null) {
            main.pause().stop().destroy();
        }
        ApiServer.stop();
    }

    private static String post(String url, String... kv) throws Exception {
        return com.torravel.health.server.ServerTestBase.postForm(url, kv);
    }

    private static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Registers on the server and logs in through the login screen; returns the intent it starts. */
    private static Intent logIn() throws Exception {
        String code = post(Api.baseUrl + "sms/send_code.json", "phone", "13900000002").replaceAll(".*\"code\":\"?(\\d+).*", "$1");
        post(Api.baseUrl + "sms/check_code.json", "phone", "13900000002", "code", code);
        post(UserApi.URL_REGISTER, "login", "13900000002", "account_name", "m", "password", RSAUtils.encrypt("pass22"),
                "gender", "1", "height", "170", "birthday", "1991-02-03", "device_version", "-1");
        Activity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.getCallIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((TextView) login.findViewById(R.id.usernameEt)).setText("13900000002");
        ((TextView) login.findViewById(R.id.codeEt)).setText("pass22");
        login.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.loginBtn).performClick();
        return nextStarted();
    }

    @Test
    public void loginOpensMainAndTabBarSwitchesTabs() throws Exception {
        Intent main = logIn();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("key_is_login", false));

        this.main = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = this.main.get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment[] tabs = activity.getTabFragments();
        assertEquals(4, tabs.length);
        assertTrue(tabs[0].isAdded() && !tabs[0].isHidden());

        activity.findViewById(R.id.userLy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs[3] instanceof NewMineFragment);
        assertTrue(tabs[3].isAdded() && !tabs[3].isHidden());
        assertTrue(tabs[0].isHidden());
    }

    @Test
    public void logoutBroadcastEndsSessionAndOpensWelcome() throws Exception {
        SpHelper.getInstance().getConfigEditor().putString("session_key", "k").commit();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("action_user_logout").putExtra("key_other_login", true));
        Intent next = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("key_other_login", false));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SpHelper.getInstance().hasLogin());
    }
}
