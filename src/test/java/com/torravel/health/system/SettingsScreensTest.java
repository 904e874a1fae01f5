package com.torravel.health.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.base.view.adapter.MultiUploadImageAdapter;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.system.bizcase.SystemCase;
import com.torravel.health.system.KeepSet;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.main.view.activity.UpgradeActivity;
import com.torravel.health.system.view.activity.AboutActivity;
import com.torravel.health.system.model.IndividualColorModel;
import com.torravel.health.system.presentation.impl.ThemeColorPresenterImpl;
import com.torravel.health.system.view.activity.AppHomePageActivity;
import com.torravel.health.system.view.activity.KeepSetActivity;
import com.torravel.health.system.view.activity.IndividualThemeActivity;
import com.torravel.health.system.view.activity.SynchronousQQActivity;
import com.torravel.health.user.model.QQInfoModel;
import com.torravel.health.system.view.activity.DeviceLockActivity;
import com.torravel.health.system.view.activity.DevicePassWordActivity;
import com.torravel.health.system.view.activity.DevicePassWordSetActivity;
import com.torravel.health.system.view.activity.BabyVoiceSetActivity;
import com.torravel.health.system.view.activity.NormalVoiceSetActivity;
import com.torravel.health.system.view.activity.FeedBackActivity;
import com.torravel.health.system.view.activity.FeedBackListActivity;
import com.torravel.health.system.view.activity.FeedBackTypeActivity;
import com.torravel.health.system.view.activity.SystemSetTianActivity;
import com.torravel.health.system.view.activity.UserGuideActivity;
import com.torravel.health.system.view.activity.VoiceSetActivity;
import com.torravel.health.system.view.activity.WeighRemindActivity;
import com.torravel.health.system.view.fragment.SystemSetActivity;
import com.torravel.health.user.model.CurUser;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import java.util.List;

/** The settings jobs as the "Mine" menu and the settings screens open them, each run on its screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        SystemTestSupport.startServerAndLogIn("13900000021");
        new UserRepositoryImpl().login("13900000021", "pass1234").toBlocking().first();
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.ApiServer.stop();
    }

    /** Taps a "Mine" menu row on the Mine tab (as Main's tab 3 creates it); returns the screen it starts. */
    private Intent mine(int item) {
        androidx.fragment.app.FragmentActivity tab = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.torravel.health.user.view.fragment.NewMineFragment mine = new com.torravel.health.user.view.fragment.NewMineFragment();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        idle();
        com.torravel.health.user.UserScreenTestBase.rowShowing(mine.getView().findViewById(R.id.recyclerView), host.getString(item)).performClick();
        return next(tab);
    }

    private static Intent next(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** A list row as the list builds it for that position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The unlock button a locked theme card adds in code. */
    private static View openButton(View view) {
        if (view instanceof SolidBgBtnTextView) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = openButton(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A short tap, the way the settings switches take it. */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void jinSwitchOnTheSettingsHubStoresTheUnit() throws Exception {
        SystemSetActivity settings = open(new Intent(host, SystemSetActivity.class));
        tap(settings.findViewById(R.id.weightUnitSwitchBtn));
        idle();
        assertEquals(1, SpHelper.getInstance().getInt("weight_unit", 0, true));
    }

    @Test
    public void appLockPasswordSetFromTheMineSettingsLocksAfterHome() throws Exception {
        SystemSetTianActivity settings = open(mine(R.string.system_setting));
        settings.findViewById(R.id.l_devicepsw).performClick();
        assertEquals(DevicePassWordActivity.class.getName(), next(settings).getComponent().getClassName());
        DevicePassWordSetActivity set = open(DevicePassWordSetActivity.getCallIntent(host));
        set.onInputCompleted("2580");
        set.onInputCompleted("2580");
        assertEquals("2580", SpHelper.getInstance().getString("lock_pwd", ""));
        assertTrue(SpHelper.getInstance().getBoolean("lock_flag", false));
        assertTrue(set.isFinishing());

        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        open(SystemSetTianActivity.getCallIntent(host));
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertNotNull("no lock screen after Home", lock);
        assertEquals(DeviceLockActivity.class.getName(), lock.getComponent().getClassName());
    }

    @Test
    public void turningOnAReminderSchedulesItsAlarmWhichNotifies() throws Exception {
        WeighRemindActivity remind = open(mine(R.string.measuring_remind));
        tap(remind.findViewById(R.id.switchButton1));
        idle();
        AlarmManager alarms = (AlarmManager) remind.getSystemService(Context.ALARM_SERVICE);
        org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(SpHelper.getInstance().getBoolean("clock_status_1", false));
        alarm.operation.send();
        idle();
        android.app.NotificationManager notes = (android.app.NotificationManager) remind.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notes).getAllNotifications().size());
    }

    @Test
    public void startPageChoiceIsStored() throws Exception {
        AppHomePageActivity page = open(AppHomePageActivity.getCallIntent(host));
        page.onClickAirhealthFly(page.findViewById(R.id.airhealthFly));
        assertEquals(1, SpHelper.getInstance().getInt("app_home_page", 0, true));
    }

    @Test
    public void feedbackOfAChosenTypeReachesTheServer() throws Exception {
        FeedBackTypeActivity types = open(mine(R.string.user_feedback));
        ListView list = types.findViewById(R.id.feedBackTypeLv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        shadowOf(list).performItemClick(1); // 使用问题
        FeedBackActivity feedback = open(next(types));
        java.io.File photo = new java.io.File(feedback.getCacheDir(), "screen.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        MultiUploadImageAdapter photos = (MultiUploadImageAdapter) ((android.widget.GridView) feedback.findViewById(R.id.publishImageGv)).getAdapter();
        photos.addImage(java.util.Collections.singletonList(photo.getAbsolutePath()));
        waitFor(photos::isAllOk);
        assertEquals(1, photos.getImagesValue().size());
        assertEquals(1, server.State.rows("upload_files", f -> !server.State.s(f, "key").startsWith("releases/")).size());
        String text = "称重后数据没有同步到历史记录里，请帮忙看看";
        ((EditText) feedback.findViewById(R.id.editText)).setText(text);
        feedback.onClickSendTv();
        JsonObject[] page = {null};
        waitFor(() -> {
            try {
                page[0] = (JsonObject) SystemTestSupport.await(new SystemCase().getFeedBackList("", ""));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            return page[0].getAsJsonArray("feedbacks").size() > 0;
        });
        assertEquals(text, page[0].getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("content").getAsString());

        feedback.getTitleBar().getRightIv().performClick();
        FeedBackListActivity replies = open(next(feedback));
        RecyclerView rv = replies.findViewById(R.id.recycleView);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts(row(rv, i), shown);
        }
        assertTrue(shown.toString(), shown.toString().contains(text));
        assertTrue(shown.toString(), shown.toString().contains("使用问题"));
    }

    /** Picks the second voice of the list screen the intent opens; returns its name. */
    private static String pickVoice(Intent intent) throws Exception {
        BabyVoiceSetActivity list = open(intent);
        View row = row(list.findViewById(R.id.voiceBabyRv), 1);
        row.performClick();
        return ((TextView) row.findViewById(R.id.voiceNameTv)).getText().toString();
    }

    @Test
    public void logRowOfTheFeedbackTypesUploadsTheBleLog() throws Exception {
        FeedBackTypeActivity types = open(mine(R.string.user_feedback));
        ListView list = types.findViewById(R.id.feedBackTypeLv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        LogUtils.bleLogger.saveBleLog("scan: no scale found");
        shadowOf(list).performItemClick(2);
        // the screen's answer (a toast) comes after the server's row: wait for it, so it lands in this test
        String done = types.getString(R.string.LogUploadSuccess);
        waitFor(() -> done.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        List<JsonObject> logs = server.State.rows("ble_logs", l -> true);
        assertEquals(1, logs.size());
        assertEquals("13900000021", logs.get(0).get("login").getAsString());
        assertTrue(logs.get(0).get("file_url").getAsString().endsWith(".zip"));
    }

    @Test
    public void babyAndWeightDropVoicesChosenFromTheSettingsAreStored() throws Exception {
        SystemSetTianActivity settings = open(mine(R.string.system_setting));
        settings.findViewById(R.id.l_voice_set).performClick();
        VoiceSetActivity voice = open(next(settings));
        voice.findViewById(R.id.l_baby_voice).performClick();
        assertEquals(pickVoice(next(voice)), SpHelper.getInstance().getString("voice_baby_name", "", true));

        voice.findViewById(R.id.l_normal_voice).performClick();
        NormalVoiceSetActivity normal = open(next(voice));
        normal.findViewById(R.id.weight_reduce_type).performClick();
        String name = pickVoice(next(normal));
        assertEquals(name, SpHelper.getInstance().getString("voice_reduce_name", "", true));
        NormalVoiceSetActivity shown = open(new Intent(host, NormalVoiceSetActivity.class));
        assertEquals(name, ((TextView) shown.findViewById(R.id.reduce_voice_choice)).getText().toString());
    }

    @Test
    public void aboutOffersTheNewerReleaseToAnOlderApp() throws Exception {
        String version = Api.APP_VERSION;
        Api.APP_VERSION = "2.3.9";
        Api.buildPublicParams();
        try {
            SystemSetTianActivity settings = open(mine(R.string.system_setting));
            settings.findViewById(R.id.l_about).performClick();
            AboutActivity about = open(next(settings));
            about.findViewById(R.id.newVersionLy).performClick();
            waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
            Intent upgrade = next(about);
            assertEquals(UpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
            UpgradeActivity dialog = open(upgrade);
            dialog.findViewById(R.id.confirmBtn).performClick();
            waitFor(() -> shadowOf(dialog).peekNextStartedActivity() != null);
            Intent install = next(dialog);
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("2.4.0", new String(java.nio.file.Files.readAllBytes(new java.io.File(install.getData().getPath()).toPath())));
        } finally {
            idle();
            Api.APP_VERSION = version;
            Api.buildPublicParams();
        }
    }

    @Test
    public void qqAutoSyncSwitchIsStoredAfterTheServerTakesIt() throws Exception {
        QQInfoModel qq = new QQInfoModel();
        qq.openId = "openid-1";
        qq.token = "token-1";
        qq.overTime = "7776000";
        SynchronousQQActivity sync = open(SynchronousQQActivity.getCallIntent(host, CurUser.INSTANCE.getMasterUser(), qq));
        tap(sync.findViewById(R.id.autoSyncSwitchBtn));
        waitFor(() -> SpHelper.getInstance().getInt("auto_sync_qq_flag", 0) == 1);
        assertEquals(1, SpHelper.getInstance().getInt("auto_sync_qq_flag", 0));
    }

    @Test
    public void swipingToAnOwnedThemeColourAppliesIt() throws Exception {
        IndividualThemeActivity theme = open(IndividualThemeActivity.getCallIntent(host));
        RecyclerView pages = theme.findViewById(R.id.contentRyVp);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0);
        List<IndividualColorModel> list = new ThemeColorPresenterImpl().getDataBaseColorList();
        int owned = -1;
        for (int i = 0; i < list.size() && owned < 0; i++) {
            if (list.get(i).isExchange() && list.get(i).colorInt != theme.getThemeColor()) {
                owned = i;
            }
        }
        assertTrue("no owned colour", owned >= 0);
        theme.onThemeColorChange(list.get(owned), owned);
        assertEquals(list.get(owned).colorInt, SpHelper.getInstance().getInt("theme_color", 0, true));
        assertEquals(list.get(owned).colorInt, theme.getThemeColor());
    }

    @Test
    public void lockedThemeColourBoughtWithBeansBecomesTheTheme() throws Exception {
        UserRepositoryImpl users = new UserRepositoryImpl();
        for (JsonObject task : server.State.rows("bean_tasks", t -> server.State.l(t, "bean_count") >= 20)) {
            SystemTestSupport.await(users.doSign(0, (int) server.State.l(task, "id"), 0, (int) server.State.l(task, "bean_count")));
        }
        IndividualThemeActivity theme = open(IndividualThemeActivity.getCallIntent(host));
        RecyclerView pages = theme.findViewById(R.id.contentRyVp);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0);
        List<IndividualColorModel> list = new ThemeColorPresenterImpl().getDataBaseColorList();
        int locked = 0;
        while (list.get(locked).isExchange() || list.get(locked).serverId == 0) {
            locked++;
        }
        IndividualColorModel colour = list.get(locked);
        openButton(row(pages, locked)).performClick();
        waitFor(() -> SpHelper.getInstance().getInt("theme_color", 0, true) == colour.colorInt);
        assertEquals(colour.colorInt, SpHelper.getInstance().getInt("theme_color", 0, true));
        assertTrue(new ThemeColorPresenterImpl().getDataBaseColorList().get(locked).isExchange());
    }

    @Test
    public void keepIsLinkedThroughItsAuthorisationPage() throws Exception {
        SystemSetTianActivity settings = open(mine(R.string.system_setting));
        settings.findViewById(R.id.keepFly).performClick();
        KeepSetActivity keep = open(next(settings));
        tap(keep.findViewById(R.id.keepSwitchBtn));
        WebView page = keep.findViewById(R.id.keepAuthWv);
        String redirect;
        Request authorize = new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build();
        try (Response r = new OkHttpClient.Builder().followRedirects(false).build().newCall(authorize).execute()) {
            redirect = r.header("Location");
        }
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect);
        waitFor(KeepSet.INSTANCE::isSet);
        assertTrue(KeepSet.INSTANCE.isSet());
    }

    @Test
    public void userGuideOpensFromMineWithItsAnswers() throws Exception {
        UserGuideActivity guide = open(mine(R.string.user_helper));
        RecyclerView rv = guide.findViewById(R.id.userGuideRv);
        assertTrue(rv.getAdapter().getItemCount() > 0);
    }
}
