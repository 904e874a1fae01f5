/*
 * Runs the settings jobs under Robolectric against the test server, each from the screen a user
 * reaches them on, and checks what they left in SpHelper's preferences, the server's State tables,
 * the alarm and notification services, or the intents they started. Every test runs as the same
 * logged-in account, set before it runs. Layout helpers check that views are shown whole, side by
 * side or inside their row; waitFor polls the main looper for async work; and the Pictures
 * provider fakes the phone's picture store so a photo can be picked through the image picker.
 * addPhotoFromThePhone and waitFor are also used by the mood diary tests. Api.APP_VERSION and
 * ShadowView's draw mode are static settings that tests change and put back.
 */
package com.torravel.health.system;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.imagepicker.ui.ImageGridActivity;
import com.torravel.foreign.system.view.activity.WeightUnitShiftActivity;
import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.main.view.activity.UpgradeActivity;
import com.torravel.health.system.model.IndividualColorModel;
import com.torravel.health.system.presentation.impl.ThemeColorPresenterImpl;
import com.torravel.health.system.view.activity.AboutActivity;
import com.torravel.health.system.view.activity.BabyVoiceSetActivity;
import com.torravel.health.system.view.activity.DeviceLockActivity;
import com.torravel.health.system.view.activity.DevicePassWordActivity;
import com.torravel.health.system.view.activity.DevicePassWordSetActivity;
import com.torravel.health.system.view.activity.FeedBackActivity;
import com.torravel.health.system.view.activity.FeedBackListActivity;
import com.torravel.health.system.view.activity.FeedBackTypeActivity;
import com.torravel.health.system.view.activity.IndividualThemeActivity;
import com.torravel.health.system.view.activity.KeepSetActivity;
import com.torravel.health.system.view.activity.NormalVoiceSetActivity;
import com.torravel.health.system.view.activity.SynchronousQQActivity;
import com.torravel.health.system.view.activity.SystemSetTianActivity;
import com.torravel.health.system.view.activity.UserGuideActivity;
import com.torravel.health.system.view.activity.VoiceSetActivity;
import com.torravel.health.system.view.activity.WeighRemindActivity;
import com.torravel.health.system.widget.RefreshRecyclerView;
import com.torravel.health.system.KeepSet;
import com.torravel.health.user.UserScreenTestBase;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.QQInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.State;

/** The settings jobs as the Mine tab's menu and the settings screen open them, each run on its screen. */
public class SettingsScreensTest extends UserScreenTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void drawNoFrames() {
        // Real draw traversals are a static Robolectric setting that one test turns on; turning it
        // off after each test keeps it from carrying into the next.
        ShadowView.setUseRealDrawTraversals(false);
    }

    @Before
    public void logIn() throws Exception {
        // Runs before each test, so every test starts as this account with its master user made
        // current.
        loggedIn("13900000021", "pass1234");
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
    }

    /** The settings screen as the Mine tab's menu opens it. */
    private static SystemSetTianActivity settings() {
        tapMenu(mineTabOfMain(), R.string.system_setting);
        return start(SystemSetTianActivity.class, nextStarted());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        // screen gives the class name the intent opens; the unchecked cast means the caller's
        // declared type must match that class or the assignment throws ClassCastException.
        return start((Class<T>) Class.forName(screen(intent)), intent);
    }

    /** Taps the row of a laid-out plain list that shows this text, as the list takes a tap on a row. */
    private static void tapListRow(ListView list, String text) {
        // Only the rows laid out as children are searched, so a row scrolled out of sight is not
        // found and the method throws.
        settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (withText(row, text) != null) {
                tap(row);
                settle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls for up to 10 s, idling the main looper every 10 ms; it returns without failing on
        // timeout, so callers check the condition again after it.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The view is shown whole on the screen as it stands (nothing scrolled or cut off). */
    private static void assertWhollyShown(View view) {
        assertNotNull("not on the screen", view);
        Rect seen = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible.
        assertTrue(view + " shown", view.isShown() && view.getGlobalVisibleRect(seen));
        // The visible height must equal the full height: a 48 px view scrolled half out shows 24
        // px and fails.
        assertEquals(view.getHeight(), seen.height());
    }

    /** Both are shown whole on one line, the second right of the first. */
    private static void assertBeside(View first, View then) {
        assertWhollyShown(first);
        assertWhollyShown(then);
        Rect a = new Rect();
        Rect b = new Rect();
        first.getGlobalVisibleRect(a);
        then.getGlobalVisibleRect(b);
        // The second must start at or right of the first's right edge, and the first's vertical
        // centre must lie within the second's top and bottom.
        assertTrue(then + " right of " + first, b.left >= a.right && b.top <= a.centerY() && a.centerY() <= b.bottom);
    }

    /** The view lies inside the row (the area a tap on the row reaches). */
    private static void assertInRow(View view, View row) {
        View v = view;
        // Walks up the parents until it reaches the row or runs out of View parents at the top of
        // the hierarchy; only the first case passes.
        while (v != row && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(view + " in its row", v == row);
    }

    @Test
    public void jinChosenInTheUnitSettingIsStored() throws Exception {
        tapMenu(mineTabOfMain(), R.string.user_unit_setting);
        WeightUnitShiftActivity units = start(WeightUnitShiftActivity.class, nextStarted());
        View jin = rowShowing(viewOfType(units.getWindow().getDecorView(), RecyclerView.class), units.getString(R.string.system_weight_jin));
        tap(jin);

        // The row's choice is stored at once on the tap, with no save step: unit 1 and the unit
        // text 斤.
        assertEquals(1, SpHelper.getInstance().getInt("weight_unit", 0, true));
        assertEquals("斤", SpHelper.getInstance().getWeightUnit());
    }

    /** Taps the PIN pad's keys. */
    private static void enter(Activity screen, String pin) {
        // Indexed by digit, so digit - '0' maps '2' to index 2 and key_2; the pin must hold only
        // the characters 0 to 9.
        int[] keys = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};
        for (char digit : pin.toCharArray()) {
            tap(screen.findViewById(keys[digit - '0']));
        }
        // the pad clears itself for the next entry
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void appLockPasswordSetFromTheSettingsLocksAfterHome() throws Exception {
        SystemSetTianActivity settings = settings();
        tap(settings.findViewById(R.id.l_devicepsw));
        DevicePassWordActivity lock = start(DevicePassWordActivity.class, nextStarted());
        // The switch must sit whole on the label's line, to its right.
        assertBeside(withText(lock.getWindow().getDecorView(), "开启管理密码"), lock.findViewById(R.id.switchButton));
        tap(lock.findViewById(R.id.switchButton));
        DevicePassWordSetActivity set = start(DevicePassWordSetActivity.class, nextStarted());
        // it asks for the password and offers no 忘记密码 (a link that did nothing here)
        assertWhollyShown(withText(set.getWindow().getDecorView(), "请输入密码"));
        assertEquals(View.GONE, withText(set.getWindow().getDecorView(), "忘记密码").getVisibility());
        // The set screen takes the PIN twice; only after the second, matching entry does it finish
        // and store it under lock_pwd.
        enter(set, "2580");
        enter(set, "2580");
        assertTrue(set.isFinishing());
        assertEquals("2580", SpHelper.getInstance().getString("lock_pwd", ""));
        backTo(lock);
        assertTrue(((com.torravel.health.other.widget.switchbutton.SwitchButton) lock.findViewById(R.id.switchButton)).isCheckStatus());

        // The empty loop drains the started intents queued so far, so that the next one read is
        // the one the Home press causes.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        // ACTION_CLOSE_SYSTEM_DIALOGS with reason homekey is the broadcast Android sends when Home
        // is pressed.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        settle();
        // Coming back to a screen after that press starts the lock screen.
        backTo(settings);
        assertEquals(DeviceLockActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void turningOnAReminderSchedulesItsAlarmWhichNotifies() throws Exception {
        tapMenu(mineTabOfMain(), R.string.measuring_remind);
        WeighRemindActivity remind = start(WeighRemindActivity.class, nextStarted());
        // Each reminder row lists its tappable row, its time text, its status text and its switch.
        int[][] rows = {{R.id.onClickOne, R.id.showTimeTv1, R.id.showStatusTv1, R.id.switchButton1},
                {R.id.onClickTwo, R.id.showTimeTv2, R.id.showStatusTv2, R.id.switchButton2},
                {R.id.onClickThree, R.id.showTimeTv3, R.id.showStatusTv3, R.id.switchButton3}};
        String[] labels = {"提醒一", "提醒二", "提醒三"};
        String[] times = {"07:00", "13:00", "19:00"};
        // Holds the previous row's bottom edge, so each row must start at or below it; it starts
        // at 0 for the first row.
        int above = 0;
        for (int i = 0; i < 3; i++) {
            View row = remind.findViewById(rows[i][0]);
            assertWhollyShown(row);
            Rect at = new Rect();
            row.getGlobalVisibleRect(at);
            assertTrue(labels[i] + " below the one before", at.top >= above);
            above = at.bottom;
            assertInRow(withText(row, labels[i]), row);
            assertEquals(times[i], ((TextView) row.findViewById(rows[i][1])).getText().toString());
            for (int view : rows[i]) {
                assertWhollyShown(remind.findViewById(view));
                assertInRow(remind.findViewById(view), row);
            }
        }
        // turned on, reminder one asks its time at once
        tap(remind.findViewById(R.id.switchButton1));
        // pick comes from the base class and answers the time dialog the switch opened; the time
        // is shown zero-padded.
        pick(8, 30);
        assertEquals("08:30", ((TextView) remind.findViewById(R.id.showTimeTv1)).getText().toString());
        assertEquals(remind.getString(R.string.show_status_open), ((TextView) remind.findViewById(R.id.showStatusTv1)).getText().toString());
        AlarmManager alarms = (AlarmManager) remind.getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(SpHelper.getInstance().getBoolean("clock_status_1", false));
        // Firing the alarm's PendingIntent runs what the alarm scheduled; after settle exactly one
        // notification must have been posted.
        alarm.operation.send();
        settle();
        android.app.NotificationManager notes = (android.app.NotificationManager) remind.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notes).getAllNotifications().size());
    }

    /** The feedback types as the Mine tab's menu opens them. */
    private static ListView feedbackTypes() throws InterruptedException {
        tapMenu(mineTabOfMain(), R.string.user_feedback);
        FeedBackTypeActivity types = start(FeedBackTypeActivity.class, nextStarted());
        ListView list = types.findViewById(R.id.feedBackTypeLv);
        // The types come from the server; no assert follows, so an empty list fails later when
        // tapListRow finds no row.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /** The phone's picture store, holding one photo. */
    public static class Pictures extends ContentProvider {
        /**
         * Static, set before the picker queries the provider and read again by the test
         * afterwards; every instance reports this one file.
         */
        public static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row's seven values go into whatever columns the caller's projection names, in
            // that order, so the projection must list seven columns in the matching order; 40 by
            // 40 matches the bitmap addPhotoFromThePhone makes.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path, "scale.jpg", new java.io.File(path).length(), 40, 40, "image/jpeg", 1L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert gives no uri, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A new photo of the phone picked through the grid's add cell (the user allowed the app to read pictures before); its bytes. */
    static byte[] addPhotoFromThePhone(Activity feedback, GridView grid) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // A blank 40 by 40 bitmap compressed as JPEG at quality 90 gives real image bytes for the
        // picker and the upload.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return addPhotoFromThePhone(feedback, grid, out.toByteArray());
    }

    /** A picture file of the phone holding these bytes, picked the same way. */
    static byte[] addPhotoFromThePhone(Activity feedback, GridView grid, byte[] bytes) throws Exception {
        // The file goes to the screen's cache directory, and its absolute path is what Pictures
        // reports for its one row.
        java.io.File photo = java.io.File.createTempFile("scale", ".jpg", feedback.getCacheDir());
        java.nio.file.Files.write(photo.toPath(), bytes);
        Pictures.path = photo.getAbsolutePath();
        // Registered under MediaStore's authority, so the picker's media queries reach Pictures.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // the provider Android creates at the app's start (Robolectric creates none of the manifest's)
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.dravanex.tian.com.squareup.picasso");
        // The read permission is granted beforehand, so the picker reads the pictures without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        settle();
        // The grid's last child is the add cell.
        tap(grid.getChildAt(grid.getChildCount() - 1));
        // The add cell starts the picker for a result; its intent is kept to hand the result back.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = start(ImageGridActivity.class, pick);
        GridView pictures = viewOfType(picker.getWindow().getDecorView(), GridView.class);
        settle();
        tap(pictures.getChildAt(0));
        // The picker's result code and intent are given back to the screen as if the picker had
        // returned, which starts the photo's upload.
        shadowOf(feedback).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return bytes;
    }

    @Test
    public void feedbackOfAChosenTypeWithAPhotoReachesTheServerAndItsList() throws Exception {
        // the user's 48 earlier feedbacks: with the new one and its reply, three pages of the list
        long me = State.lng(State.first("users", State.eq("phone", "13900000021")), "id");
        for (int i = 1; i <= 48; i++) {
            JsonObject old = new JsonObject();
            old.addProperty("user_id", me);
            old.addProperty("res_id", 0);
            old.addProperty("type_name", "其他问题");
            // Two-digit numbers and minutes 01 to 48 give each seeded feedback its own text and an
            // increasing time.
            old.addProperty("content", String.format("旧反馈 %02d", i));
            old.addProperty("created_at", String.format("2026-01-01 08:%02d:00", i));
            State.insert("feedbacks", old, null);
        }
        ListView types = feedbackTypes();
        tapListRow(types, "使用问题");
        FeedBackActivity feedback = start(FeedBackActivity.class, nextStarted());
        GridView grid = feedback.findViewById(R.id.publishImageGv);
        byte[] photo = addPhotoFromThePhone(feedback, grid);
        // the photo's cell shows its upload progress until the upload ends
        waitFor(() -> grid.getChildCount() > 1 && grid.getChildAt(0).findViewById(R.id.progressTv).getVisibility() == View.GONE);
        // a compressed copy is uploaded: the photo on the phone stays as it was
        assertArrayEquals(photo, java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(Pictures.path)));
        // Files whose keys start with releases/ are left out of the count, so one file means only
        // the photo was uploaded.
        assertEquals(1, State.rows("upload_files", f -> !State.str(f, "key").startsWith("releases/")).size());
        String text = "称重后数据没有同步到历史记录里，请帮忙看看";
        ((EditText) feedback.findViewById(R.id.editText)).setText(text);
        tap(feedback.findViewById(R.id.sendTv));
        // More than 48 rows means the new feedback is stored; index 48 is the 49th row, the one
        // after the seeds.
        waitFor(() -> State.rows("feedbacks", f -> true).size() > 48);
        JsonObject sent = State.rows("feedbacks", f -> true).get(48);
        assertEquals(text, State.str(sent, "content"));

        // the service answers it
        JsonObject reply = new JsonObject();
        reply.addProperty("user_id", State.lng(sent, "user_id"));
        // The reply points to the sent feedback through res_id, where the seeds have 0.
        reply.addProperty("res_id", State.lng(sent, "id"));
        reply.addProperty("type_name", "");
        reply.addProperty("content", "已收到，我们马上查看同步问题");
        reply.addProperty("created_at", State.now());
        State.insert("feedbacks", reply, null);

        // frames drawn as on a phone: the refresh spinner's animation ends in a drawn frame
        ShadowView.setUseRealDrawTraversals(true);
        // The title bar's right icon opens the list of feedback and replies.
        tap(feedback.getTitleBar().getRightIv());
        FeedBackListActivity replies = start(FeedBackListActivity.class, nextStarted());
        View mine = withText(replies.findViewById(R.id.recycleView), text);
        View answer = withText(replies.findViewById(R.id.recycleView), "已收到，我们马上查看同步问题");
        // the feedback with its type and the reply, on one screen
        assertWhollyShown(mine);
        assertWhollyShown(withText(replies.findViewById(R.id.recycleView), "使用问题"));
        assertWhollyShown(answer);

        // to the end (page 2), pulled down to reload, to the end again: page 2 follows page 1 again
        RefreshRecyclerView list = replies.findViewById(R.id.recycleView);
        // Six upward drags scroll to the end; eight downward drags bring the list back to its top
        // with two more to pull it down; six upward drags reach the end again, where a seeded row
        // must be shown.
        for (int i = 0; i < 6; i++) {
            drag(list, -300);
        }
        for (int i = 0; i < 8; i++) {
            drag(list, 300);
        }
        for (int i = 0; i < 6; i++) {
            drag(list, -300);
        }
        assertNotNull(rowShowing(list, "旧反馈 30"));
    }

    @Test
    public void aPictureThatCannotBeCompressedShowsItsUploadFailed() throws Exception {
        FeedBackActivity feedback = start(FeedBackActivity.class, FeedBackActivity.getCallIntent(app));
        GridView grid = feedback.findViewById(R.id.publishImageGv);
        // a picture file the phone lists but that holds no image (a broken download)
        addPhotoFromThePhone(feedback, grid, "not an image".getBytes());
        waitFor(() -> grid.getChildCount() > 1 && "上传失败".equals(((TextView) grid.getChildAt(0).findViewById(R.id.progressTv)).getText().toString()));
        assertEquals("上传失败", ((TextView) grid.getChildAt(0).findViewById(R.id.progressTv)).getText().toString());
    }

    /** A finger drags the list 300 px (up to scroll on, down to pull) and lets go; frames pass and the answers arrive. */
    private static void drag(View list, int dy) throws InterruptedException {
        // After the drag, settle lets the list's animations and any server answers run before the
        // next drag.
        Tap.drag(list, dy / 20, () -> true);
        settle();
    }

    @Test
    public void logRowOfTheFeedbackTypesUploadsTheBleLog() throws Exception {
        ListView types = feedbackTypes();
        // A log line is saved first, so there is a log to upload.
        LogUtils.bleLogger.saveBleLog("scan: no scale found");
        tapListRow(types, types.getContext().getString(R.string.LogUpload));
        // the screen's answer (a toast) comes after the server's row: wait for it, so it lands in this test
        String done = types.getContext().getString(R.string.LogUploadSuccess);
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> logs = State.rows("ble_logs", l -> true);
        assertEquals(1, logs.size());
        assertEquals("13900000021", logs.get(0).get("login").getAsString());
        // The server's row holds the account's login and a zip file url.
        assertTrue(logs.get(0).get("file_url").getAsString().endsWith(".zip"));
    }

    /** Taps the second voice of the list screen the intent opens; returns its name. */
    private static String pickVoice(Intent intent) throws Exception {
        BabyVoiceSetActivity list = open(intent);
        RecyclerView voices = list.findViewById(R.id.voiceBabyRv);
        settle();
        // More than one row is needed because the second row is picked.
        assertTrue("rows shown: " + voices.getChildCount(), voices.getChildCount() > 1);
        View row = voices.getChildAt(1);
        String name = ((TextView) row.findViewById(R.id.voiceNameTv)).getText().toString();
        // After the tap the row is looked up again by its name, as the list may have bound it
        // anew.
        tap(rowShowing(voices, name));
        // one row a finger can tap: the name, then the chosen voice's tick
        row = rowShowing(voices, name);
        // The row must be at least 48 dp high: 48 times the density, e.g. 96 px at density 2.
        assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
        assertBeside(row.findViewById(R.id.voiceNameTv), row.findViewById(R.id.selectViewIv));
        return name;
    }

    @Test
    public void babyAndWeightDropVoicesChosenFromTheSettingsAreStored() throws Exception {
        SystemSetTianActivity settings = settings();
        tap(settings.findViewById(R.id.l_voice_set));
        VoiceSetActivity voice = start(VoiceSetActivity.class, nextStarted());
        tap(voice.findViewById(R.id.l_baby_voice));
        // The baby voice row opens a list, and the picked voice's name must be stored under
        // voice_baby_name.
        assertEquals(pickVoice(nextStarted()), SpHelper.getInstance().getString("voice_baby_name", "", true));

        tap(voice.findViewById(R.id.l_normal_voice));
        NormalVoiceSetActivity normal = start(NormalVoiceSetActivity.class, nextStarted());
        tap(normal.findViewById(R.id.weight_reduce_type));
        String name = pickVoice(nextStarted());
        assertEquals(name, SpHelper.getInstance().getString("voice_reduce_name", "", true));
        backTo(normal);
        TextView chosen = normal.findViewById(R.id.reduce_voice_choice);
        assertEquals(name, chosen.getText().toString());
        assertWhollyShown(chosen);
        assertInRow(chosen, normal.findViewById(R.id.weight_reduce_type));
    }

    @Test
    public void aboutOffersTheNewerReleaseToAnOlderApp() throws Exception {
        String version = Api.APP_VERSION;
        // The older version only reaches requests once the public params are rebuilt; the finally
        // block restores and rebuilds them even when an assert fails.
        Api.APP_VERSION = "2.3.9";
        Api.buildPublicParams();
        try {
            SystemSetTianActivity settings = settings();
            tap(settings.findViewById(R.id.l_about));
            AboutActivity about = start(AboutActivity.class, nextStarted());
            tap(about.findViewById(R.id.newVersionLy));
            Intent upgrade = nextStarted();
            assertEquals(UpgradeActivity.class.getName(), screen(upgrade));
            UpgradeActivity dialog = start(UpgradeActivity.class, upgrade);
            tap(dialog.findViewById(R.id.confirmBtn));
            Intent install = nextStarted();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The test server's release file holds the text 2.4.0, so reading it back proves the
            // downloaded file is the one installed.
            assertEquals("2.4.0", new String(java.nio.file.Files.readAllBytes(new java.io.File(install.getData().getPath()).toPath())));

            // the release is gone from the file host (404): the download fails, nothing is installed
            State.table("upload_files").values().removeIf(f -> "releases/2.4.0.apk".equals(State.str(f, "key")));
            tap(about.findViewById(R.id.newVersionLy));
            UpgradeActivity again = start(UpgradeActivity.class, nextStarted());
            tap(again.findViewById(R.id.confirmBtn));
            // The dialog finishes on the failed download; the toast then tells why.
            waitFor(again::isFinishing);
            assertEquals("下载文件失败", ShadowToast.getTextOfLatestToast());
            settle();
            // After the failure no screen was started, so nothing is installed.
            assertEquals(null, org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
        } finally {
            settle();
            Api.APP_VERSION = version;
            Api.buildPublicParams();
        }
    }

    /** Reached only when QQ Health opens the app and QQ answers the profile (both outside the app): started as the QQ profile answer starts it. */
    @Test
    public void qqAutoSyncSwitchIsStoredAfterTheServerTakesIt() throws Exception {
        QQInfoModel qq = new QQInfoModel();
        qq.openId = "openid-1";
        qq.token = "token-1";
        qq.overTime = "7776000";
        SynchronousQQActivity sync = start(SynchronousQQActivity.class, SynchronousQQActivity.getCallIntent(app, CurUser.INSTANCE.getMasterUser(), qq));
        // touch comes from the base class, as does tap elsewhere.
        touch(sync.findViewById(R.id.autoSyncSwitchBtn));
        // The flag turns to 1 only after the server's answer, so it is polled before the assert.
        waitFor(() -> SpHelper.getInstance().getInt("auto_sync_qq_flag", 0) == 1);
        assertEquals(1, SpHelper.getInstance().getInt("auto_sync_qq_flag", 0));
    }

    /** A finger dragging the theme pager one card to the left, slowly enough to settle on the next card. */
    private static void swipeToNextCard(RecyclerView pages) {
        View card = pages.getChildAt(0);
        // The drag runs along the middle of the pager, from 80% of its width leftwards by one
        // card's width; with a 1000 px pager and an 800 px card it goes from 800 to 0.
        float y = pages.getHeight() / 2f;
        float from = pages.getWidth() * 0.8f;
        float to = from - card.getWidth();
        long t = 0;
        pages.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Twenty moves, 50 ms apart, cover the drag in 1 s, 40 px a step in the example above.
        for (int i = 1; i <= 20; i++) {
            t += 50;
            pages.dispatchTouchEvent(MotionEvent.obtain(0, t, MotionEvent.ACTION_MOVE, from + (to - from) * i / 20, y, 0));
        }
        // Lifting 400 ms after the last move leaves no fling speed, so the pager settles on the
        // next card.
        pages.dispatchTouchEvent(MotionEvent.obtain(0, t + 400, MotionEvent.ACTION_UP, to, y, 0));
        // Ten idles of 100 ms give the settle animation 1 s to finish.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void swipingToAnOwnedThemeColourAppliesIt() throws Exception {
        SystemSetTianActivity settings = settings();
        tap(settings.findViewById(R.id.l_theme_set));
        IndividualThemeActivity theme = start(IndividualThemeActivity.class, nextStarted());
        RecyclerView pages = theme.findViewById(R.id.contentRyVp);
        waitFor(() -> pages.getChildCount() > 1);
        int before = theme.getThemeColor();
        swipeToNextCard(pages);

        int after = SpHelper.getInstance().getInt("theme_color", 0, true);
        // The stored colour must be set and differ from the one shown before the swipe.
        assertTrue("the theme stayed " + Integer.toHexString(before), after != 0 && after != before);
        assertEquals(after, theme.getThemeColor());
    }

    @Test
    public void lockedThemeColourBoughtWithBeansBecomesTheTheme() throws Exception {
        UserRepositoryImpl users = new UserRepositoryImpl();
        // Every bean task worth 20 or more beans is signed, so the account has beans to buy a
        // locked colour.
        for (JsonObject task : State.rows("bean_tasks", t -> State.lng(t, "bean_count") >= 20)) {
            SystemTestSupport.await(users.doSign(0, (int) State.lng(task, "id"), 0, (int) State.lng(task, "bean_count")));
        }
        IndividualThemeActivity theme = start(IndividualThemeActivity.class, IndividualThemeActivity.getCallIntent(app));
        RecyclerView pages = theme.findViewById(R.id.contentRyVp);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0);
        // The presenter's colour list is taken as the cards' order; the positions found in it are
        // the pager's positions.
        List<IndividualColorModel> list = new ThemeColorPresenterImpl().getDataBaseColorList();
        // the screen's cards, built in and from the server, each have a name of their own
        List<String> names = list.stream().map(c -> c.colorName).collect(java.util.stream.Collectors.toList());
        assertEquals("two cards with one name: " + names, names.size(), new java.util.HashSet<>(names).size());
        int locked = 0;
        // Skips cards already exchanged or with serverId 0, so locked ends at the first card that
        // is neither.
        while (list.get(locked).isExchange() || list.get(locked).serverId == 0) {
            locked++;
        }
        IndividualColorModel colour = list.get(locked + 1);
        // the locked cards come last: the user swipes on to the second of them
        pages.smoothScrollToPosition(locked + 1);
        // Twenty idles of 100 ms give the smooth scroll 2 s to reach the card.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View card = pages.findViewHolderForAdapterPosition(locked + 1).itemView;
        // The card's SolidBgBtnTextView is the button that buys it.
        tap(viewOfType(card, com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView.class));
        // The colour is stored after the purchase, so it is polled for.
        waitFor(() -> SpHelper.getInstance().getInt("theme_color", 0, true) == colour.colorInt);
        assertEquals(colour.colorInt, SpHelper.getInstance().getInt("theme_color", 0, true));
        assertEquals(colour.colorInt, theme.getThemeColor());
        // the bought card opens; the first locked one before it stays locked
        for (int page : new int[]{locked, locked + 1}) {
            pages.smoothScrollToPosition(page);
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            // The 启用 text is found on the still-locked card and not on the bought one.
            assertEquals(page == locked, withText(pages.findViewHolderForAdapterPosition(page).itemView, "启用") != null);
        }
    }

    @Test
    public void keepIsLinkedThroughItsAuthorisationPage() throws Exception {
        SystemSetTianActivity settings = settings();
        tap(settings.findViewById(R.id.keepFly));
        KeepSetActivity keep = start(KeepSetActivity.class, nextStarted());
        touch(keep.findViewById(R.id.keepSwitchBtn));
        WebView page = keep.findViewById(R.id.keepAuthWv);
        String redirect;
        // The url the page last loaded is fetched directly with redirects off, so the Location
        // header of its answer gives the redirect.
        Request authorize = new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build();
        try (Response r = new OkHttpClient.Builder().followRedirects(false).build().newCall(authorize).execute()) {
            redirect = r.header("Location");
        }
        // the page's sign-in sends the browser on to the redirect, which the screen's page client takes
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect);
        // KeepSet is set only once the screen has handled the redirect, so it is polled.
        waitFor(KeepSet.INSTANCE::isSet);
        assertTrue(KeepSet.INSTANCE.isSet());
    }

    @Test
    public void userGuideFromTheMineMenuOpensAnAnswer() throws Exception {
        tapMenu(mineTabOfMain(), R.string.user_helper);
        UserGuideActivity guide = start(UserGuideActivity.class, nextStarted());
        RecyclerView list = guide.findViewById(R.id.userGuideRv);
        View question = rowShowing(list, "1、设备屏幕为何不亮？");
        TextView answer = question.findViewById(R.id.answerTv);
        // The answer stays hidden until its question is tapped.
        assertEquals(View.GONE, answer.getVisibility());
        tap(question);
        assertWhollyShown(answer);
        assertTrue(answer.getText().toString().startsWith("A、电池电量是否足够。"));
        // the questions after it stay on the same screen
        assertWhollyShown(list.getChildAt(1).findViewById(R.id.questionTv));
    }
}
