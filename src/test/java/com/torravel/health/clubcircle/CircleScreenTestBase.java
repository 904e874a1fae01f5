package com.torravel.health.clubcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.imagepicker.ui.ImageGridActivity;
import com.squareup.picasso.PicassoProvider;
import com.torravel.health.Tap;
import com.torravel.health.airhealth.model.UriModel;
import com.torravel.health.airhealth.view.activity.CircleHomeActivity;
import com.torravel.health.airhealth.view.fragment.CirclePlayOrServiceFragment;
import com.torravel.health.clubcircle.view.activity.CircleDetailActivity;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.main.view.activity.MainActivity;
import com.torravel.health.user.view.activity.MessageListActivity;
import com.torravel.health.server.ServerTestBase;
import com.torravel.health.system.SettingsScreensTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.dravanex.tian.R;

/**
 * Shared setup of the circle screen tests: the replacement server on the app's port, the app's
 * connection and database, a sign-in as the login screen does it, and helpers to find a view by
 * its text and to wait for the answers the screens get on the main looper.
 */
public abstract class CircleScreenTestBase extends ServerTestBase {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen with the intent the app built; it is closed after the test (its receivers go). */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** FileProvider keeps the roots it read once per process; each test has a data folder of its own. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Creates the screen again as Android does after a configuration change; answers the new one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T screen) {
        return ((ActivityController<T>) opened.stream().filter(c -> c.get() == screen).findFirst().get()).recreate().get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** Signs the app in as a registered account (password "pw"); the test's calls then go as it. */
    protected void signIn(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        SpHelper.initInstance(app);
        ApiConnection.init(app, ACache.get(app));
        Api.init(app, SpHelper.getInstance());
        DbHelper.INSTANCE.init(app);
        com.torravel.health.user.model.CurUser.INSTANCE.logout(); // an earlier test's user stays in memory otherwise
        new UserRepositoryImpl().login(phone, "pw").toBlocking().first();
        sessionKey = SpHelper.getInstance().getString("session_key", null);
    }

    /** Opens a circle's details as a scanned circle card does (its dravanex://club/detail link). */
    protected CircleDetailActivity openDetail(String code) throws InterruptedException {
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        new UriModel().turnTo("dravanex://club/detail?code=" + code, scanner);
        Intent open = shadowOf(scanner).getNextStartedActivity();
        assertEquals(CircleDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        CircleDetailActivity screen = open(CircleDetailActivity.class, open);
        until(() -> screen.getCircle() != null);
        return screen;
    }

    /**
     * Joins the circle, goes to its home's play tab by tapping 玩玩 in the bottom tab bar (the home
     * opens on the feed, the play tab's tiles lie beside it off the screen) and taps a tile there
     * (0 ranking, 1 shake); answers the screen it opens.
     */
    protected Intent playTile(String code, int tile) throws InterruptedException {
        CircleHomeActivity home = joinAndOpenHome(code);
        View decor = home.getWindow().getDecorView();
        until(() -> view(decor, "玩玩") != null);
        Tap.on((View) view(decor, "玩玩").getParent());
        frames(decor, Duration.ofSeconds(1));
        // the play tab's list (the feed's list beside it has the same id)
        RecyclerView tiles = home.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof CirclePlayOrServiceFragment).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
        until(() -> tiles.getChildCount() == 2);
        Tap.on(tiles.getChildAt(tile));
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Lets time pass as the screen shows frames: the test window has no surface, so nothing is
     * drawn by itself and a pager's smooth scroll (which moves on in each frame's computeScroll)
     * would stand still; here each 16 ms the window is drawn as the display would.
     */
    public static void frames(View root, Duration time) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (long passed = 0; passed < time.toMillis(); passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
        shadowOf(Looper.getMainLooper()).idle();
        bitmap.recycle();
    }

    /** The first TextView (or Button) under view showing text. */
    public static TextView view(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = view(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A long name in a row with the arrow last (the circle request screens) ends before the arrow,
     * and the line under the name shows its words whole (as tall on screen as they are).
     */
    protected static void assertNameLeavesArrowAndLine(TextView name, TextView line) {
        Rect shown = new Rect();
        Rect arrow = new Rect();
        Rect under = new Rect();
        name.getGlobalVisibleRect(shown);
        ViewGroup row = (ViewGroup) name.getParent();
        row.getChildAt(row.getChildCount() - 1).getGlobalVisibleRect(arrow);
        assertFalse(shown + " under " + arrow, Rect.intersects(shown, arrow));
        line.getGlobalVisibleRect(under);
        assertTrue(under + " cuts the line under the name", under.height() >= line.getLayout().getHeight());
    }

    /** Runs the main looper until done holds (up to 4 s); an unset lateinit counts as not yet. */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (done.getAsBoolean()) {
                    return true;
                }
            } catch (kotlin.UninitializedPropertyAccessException notYet) {
                // a lateinit the answer sets
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Joins an open circle from its details' bottom button, as a new member does; answers the circle home it goes on to. */
    protected CircleHomeActivity joinAndOpenHome(String code) throws InterruptedException {
        CircleDetailActivity detail = openDetail(code);
        Tap.on(detail.getBottomTv());
        until(detail::isFinishing);
        return open(CircleHomeActivity.class, shadowOf(detail).getNextStartedActivity());
    }

    /** Forgets the screens started so far, so the next one read is the one a tap starts. */
    protected static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // read and dropped
        }
    }

    /**
     * Picks the phone's picture at path through the add cell (the last) of a screen's photo grid and
     * the picture grid it opens (the user allowed the app to read pictures before).
     */
    protected void pickPhoto(Activity screen, GridView photos, String path) {
        SettingsScreensTest.Pictures.path = path;
        Robolectric.setupContentProvider(SettingsScreensTest.Pictures.class, MediaStore.AUTHORITY);
        // the provider Android creates at the app's start (Robolectric creates none of the manifest's)
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dravanex.tian.com.squareup.picasso");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Tap.on(photos.getChildAt(photos.getChildCount() - 1));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = open(ImageGridActivity.class, pick);
        Tap.on(((GridView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0));
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * From the main screen's Mine tab, taps the message button, the list titled title (社交, 动态 or
     * 其他) in the choice it offers, and there the notice showing text; answers the intent sent.
     */
    protected Intent tapNotice(String title, String text) throws InterruptedException {
        MainActivity main = open(MainActivity.class, MainActivity.getCallIntent(RuntimeEnvironment.getApplication()));
        Tap.on(main.findViewById(R.id.userLy));
        Tap.on(main.findViewById(R.id.messageRly));
        forgetStarted(); // the screens the main screen opened by itself (binding a scale)
        Tap.on(view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title));
        MessageListActivity list = open(MessageListActivity.class, shadowOf(main).getNextStartedActivity());
        View decor = list.getWindow().getDecorView();
        until(() -> view(decor, text) != null);
        Tap.on(((View) view(decor, text).getParent()));
        return shadowOf(list).getNextStartedActivity();
    }
}
