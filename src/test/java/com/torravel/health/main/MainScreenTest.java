/*
 * Tests MainActivity for a logged-in user, built on UserScreenTestBase helpers that log in against
 * the test server, start activities, tap views and read the next started intent. Each test logs in
 * with its own phone number. The tests cover tab switching, the bind-scale prompt after login, a
 * session ended by a login on another phone or by a bare logout broadcast, and a declined upgrade
 * offer.
 */
package com.torravel.health.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.torravel.health.R;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.encrypt.RSAUtils;
import com.torravel.health.domain.user.net.UserApi;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.main.view.activity.UpgradeActivity;
import com.torravel.health.main.view.activity.WelcomeActivity;
import com.torravel.health.measure.view.activity.BindDeviceActivity;
import com.torravel.health.user.UserScreenTestBase;
import com.torravel.health.user.view.fragment.NewMineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen as the launcher opens it for a logged-in user: its tab bar, a session ended elsewhere, and an upgrade turned down. */
public class MainScreenTest extends UserScreenTestBase {

    @Test
    public void tabBarSwitchesTabs() throws Exception {
        loggedIn("13900000002", "pass22");
        MainActivity main = start(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        Fragment[] tabs = main.getTabFragments();
        // Main holds four tab fragments, and only the first is shown when it opens.
        assertEquals(4, tabs.length);
        assertTrue(tabs[0].getView().isShown());

        // Tapping userLy shows the fourth tab, the mine fragment, and hides the first.
        tap(main.findViewById(R.id.userLy));
        assertTrue(tabs[3] instanceof NewMineFragment);
        assertTrue(tabs[3].getView().isShown());
        assertFalse(tabs[0].getView().isShown());
    }

    @Test
    public void aScaleNotBoundAfterLoginIsNotAskedForAgainWhenTheScreenIsCreatedAgain() throws Exception {
        loggedIn("13900000005", "pass55");
        // With true as the second argument, Main at once starts BindDeviceActivity, as the next
        // intent shows.
        MainActivity main = start(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication(), true));
        Intent bind = nextStarted();
        assertEquals(BindDeviceActivity.class.getName(), screen(bind));
        // The bind screen's back button leads back to Main instead of binding a scale.
        tap(start(BindDeviceActivity.class, bind).getTitleBar().getBackBtn());
        assertEquals(MainActivity.class.getName(), screen(nextStarted()));

        // the phone turned: the main screen is created again
        recreate(main);
        // null means nothing at all was started after recreation, so the bind prompt did not come
        // back.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aLoginOnAnotherPhoneEndsTheSessionAndWelcomeSaysSo() throws Exception {
        loggedIn("13900000003", "pass33");
        // the same account logs in on another phone: this phone's session key is replaced
        post(UserApi.URL_LOGIN, "login", "13900000003", "password", RSAUtils.encrypt("pass33"), "device_version", "-1");
        start(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        Intent next = nextStarted();
        // Main may start other screens first, so up to five more intents are read until Welcome
        // appears.
        for (int i = 0; i < 5 && !WelcomeActivity.class.getName().equals(screen(next)); i++) {
            next = nextStarted();
        }

        assertEquals(WelcomeActivity.class.getName(), screen(next));
        // CLEAR_TASK means the back button on Welcome cannot return to Main.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SpHelper.getInstance().hasLogin());
        start(WelcomeActivity.class, next);
        boolean said = false;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // With |=, the flag stays true once any dialog that is showing contains the message;
            // withText gives null when nothing matches.
            said |= dialog.isShowing() && withText(dialog.getWindow().getDecorView(), "您的账号已在其他设备登录，请重新登录") != null;
        }
        assertTrue("no dialog with the server's message", said);
    }

    @Test
    public void aSessionEndedWithoutTheServersMessageStillOpensWelcome() throws Exception {
        loggedIn("13900000006", "pass66");
        // the server ends the session (40302) and gives no message with it
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("action_user_logout").putExtra("key_other_login", true));
        // The broadcast carries no key_other_login_message, and Welcome must still open.
        Intent next = nextStarted();
        assertEquals(WelcomeActivity.class.getName(), screen(next));
        WelcomeActivity welcome = start(WelcomeActivity.class, next);
        // Welcome must not close itself when the message is missing.
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void anUpgradeTurnedDownIsNotOfferedAgainWhenTheAppOpensAgain() throws Exception {
        loggedIn("13900000004", "pass44");
        // an app older than the server's newest release
        String version = Api.APP_VERSION;
        // Lowering the version and rebuilding the public parameters makes the requests report
        // 2.3.9, which the server treats as older than its newest release.
        Api.APP_VERSION = "2.3.9";
        Api.buildPublicParams();
        try {
            start(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication()));
            // The connectivity broadcast is what triggers the upgrade check here.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            Intent offer = nextStarted();
            assertEquals(UpgradeActivity.class.getName(), screen(offer));
            UpgradeActivity upgrade = start(UpgradeActivity.class, offer);
            tap(upgrade.findViewById(R.id.cancelBtn));

            // the app opened again, and the network is there
            start(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication()));
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            // An offer could come after a delay, so five rounds of settle are each checked for an
            // UpgradeActivity start.
            for (int i = 0; i < 5; i++) {
                settle();
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertFalse("offered again", next != null && UpgradeActivity.class.getName().equals(screen(next)));
            }
        } finally {
            // The real version is restored in finally, so later tests use it even if an assertion
            // here fails.
            Api.APP_VERSION = version;
            Api.buildPublicParams();
        }
    }
}
