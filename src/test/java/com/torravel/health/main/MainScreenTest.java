package com.torravel.health.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.torravel.health.R;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.encrypt.RSAUtils;
import com.torravel.health.domain.user.net.UserApi;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.main.view.activity.WelcomeActivity;
import com.torravel.health.user.UserScreenTestBase;
import com.torravel.health.user.view.fragment.NewMineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen as the launcher opens it for a logged-in user: its tab bar, and a session ended elsewhere. */
public class MainScreenTest extends UserScreenTestBase {

    @Test
    public void tabBarSwitchesTabs() throws Exception {
        loggedIn("13900000002", "pass22");
        MainActivity main = start(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        Fragment[] tabs = main.getTabFragments();
        assertEquals(4, tabs.length);
        assertTrue(tabs[0].getView().isShown());

        tap(main.findViewById(R.id.userLy));
        assertTrue(tabs[3] instanceof NewMineFragment);
        assertTrue(tabs[3].getView().isShown());
        assertFalse(tabs[0].getView().isShown());
    }

    @Test
    public void aLoginOnAnotherPhoneEndsTheSessionAndWelcomeSaysSo() throws Exception {
        loggedIn("13900000003", "pass33");
        // the same account logs in on another phone: this phone's session key is replaced
        post(UserApi.URL_LOGIN, "login", "13900000003", "password", RSAUtils.encrypt("pass33"), "device_version", "-1");
        start(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        Intent next = nextStarted();
        for (int i = 0; i < 5 && !WelcomeActivity.class.getName().equals(screen(next)); i++) {
            next = nextStarted();
        }

        assertEquals(WelcomeActivity.class.getName(), screen(next));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SpHelper.getInstance().hasLogin());
        start(WelcomeActivity.class, next);
        boolean said = false;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            said |= dialog.isShowing() && withText(dialog.getWindow().getDecorView(), "您的账号已在其他设备登录，请重新登录") != null;
        }
        assertTrue("no dialog with the server's message", said);
    }
}
