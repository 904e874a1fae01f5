/*
 * Checks the launch path: LauncherActivity picks the next screen from the saved login state, and
 * each test reads that choice as the next activity started on the application.
 */
package com.torravel.health.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torravel.health.base.BaseApplication;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.main.view.activity.LauncherActivity;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.main.view.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the application comes up, and the launcher routes by login state. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Intent launch() {
        // setup drives the launcher through create, start and resume, and idling the main looper
        // then runs any posted routing step.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // This returns null if the launcher started nothing, and the test would then fail on
        // getComponent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void applicationStartsAndLauncherSendsNewUserToWelcome() {
        // The application handed back by BaseApplication is the one Robolectric created, which
        // shows its startup ran.
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getAppContext());
        Intent next = launch();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launcherSendsLoggedInUserToMainWithoutFreshLogin() {
        // commit writes synchronously, so the launcher already sees a session key.
        SpHelper.getInstance().getConfigEditor().putString("session_key", "k").commit();
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default is true, so reading false proves the launcher explicitly put false.
        assertEquals(false, next.getBooleanExtra("key_is_login", true));
    }
}
