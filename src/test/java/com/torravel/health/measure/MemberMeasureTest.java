package com.torravel.health.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dravanex.scalesim.GattScale;
import com.dravanex.scalesim.ScaleRadio;
import com.torravel.health.R;
import com.torravel.health.Tap;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.torravel.health.measure.hist.DevicesTest;
import com.torravel.health.measure.view.activity.BabyMeasureActivity;
import com.torravel.health.measure.view.activity.BindDeviceActivity;
import com.torravel.health.measure.view.activity.NewHistoryActivity;
import com.torravel.health.measure.view.activity.NewMyDeviceActivity;
import com.torravel.health.measure.view.activity.NewReportShareTianActivity;
import com.torravel.health.measure.view.activity.ShareChoseActivity;
import com.torravel.health.measure.view.activity.ShowReportActivity;
import com.torravel.health.measure.view.activity.FamilyMeasureActivityTian;
import com.torravel.health.user.model.CurUser;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.view.activity.UserManagementActivity;
import com.torravel.health.user.view.fragment.ContactListFragment;

import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.encrypt.RSAUtils;
import com.torravel.health.domain.user.net.UserApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Consumer;

import server.State;

import static org.robolectric.Shadows.shadowOf;

/** Measuring someone other than the account's owner: a baby, a family member. */
public class MemberMeasureTest extends MeasureTestBase {

    private GattScale scale() {
        GattScale scale = new GattScale("C1:00:00:00:00:05");
        bindScale(scale.getMac(), "QN-Scale", "0000");
        ScaleRadio.getInstance().addScale(scale);
        return scale;
    }

    /** A baby is weighed as the parent alone, then holding the baby (the phone turned between): the difference less its clothes is saved. */
    @Test
    public void babyWeightIsTheDifferenceOfTwoReadingsLessClothes() {
        GattScale scale = scale();
        UserModel baby = currentMember(3, "Bao", 2026);
        BabyMeasureActivity screen = (BabyMeasureActivity) open(BabyMeasureActivity.Companion.getCallIntent(app));
        View page = screen.getWindow().getDecorView();
        tap(beside(page, "上衣"));
        Dialog clothes = ShadowDialog.getLatestDialog();
        EditText jacket = (EditText) beside(clothes.getWindow().getDecorView(), "上衣");
        jacket.requestFocus(); // the field typed in has the focus, which the dialog reads as it closes
        jacket.setText("0.3");
        tap(clickableWithText(clothes.getWindow().getDecorView(), "确定"));
        assertEquals("0.3公斤", ((TextView) beside(page, "上衣")).getText().toString());
        assertEquals("0.0公斤", ((TextView) beside(page, "裤子")).getText().toString());
        connected(scale);

        scale.stepOn(60.0, 500, 450);
        pumpUntil(() -> shownText(screen.getWindow().getDecorView(), "60.0") != null); // the parent alone
        Activity turned = recreate(screen); // the phone turned before the parent takes the baby
        assertEquals("60.0公斤", ((TextView) beside(turned.getWindow().getDecorView(), "体重")).getText().toString());
        assertEquals(1, ShadowToast.shownToastCount()); // 请抱上宝宝站上称 not told again
        scale.stepOn(63.5, 500, 450);
        pumpUntil(() -> shownText(turned.getWindow().getDecorView(), "3.2") != null
                && MeasuredDataStore.INSTANCE.getNotUploadMeasureData(baby.serverId) == null);
        List<MeasuredData> saved = MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(baby.serverId);
        assertEquals(1, saved.size());
        assertEquals(3.2, saved.get(0).getWeight(), 0.01);
        assertEquals("3.2公斤", ((TextView) beside(turned.getWindow().getDecorView(), "体重")).getText().toString());
        // a field left with only its decimal point is told as wrong, and the dialog stays open
        tap(beside(turned.getWindow().getDecorView(), "上衣"));
        Dialog again = ShadowDialog.getLatestDialog();
        EditText slip = (EditText) beside(again.getWindow().getDecorView(), "上衣");
        slip.requestFocus();
        slip.setText(".");
        tap(clickableWithText(again.getWindow().getDecorView(), "确定"));
        assertEquals("您输入的上衣重量不符合实际要求", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isShowing());
    }

    /** 拍一张记录宝宝的成长 on the baby's screen, 从相册选择, and the picker left without a photo: her screen stays open. */
    @Test
    public void leavingThePhotoPickerOfTheBabysDiaryKeepsHerScreen() {
        currentMember(3, "Bao", 2026);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        BabyMeasureActivity screen = (BabyMeasureActivity) open(BabyMeasureActivity.Companion.getCallIntent(app));
        tap(screen.getDiaryClass().getPhotoIv());
        tap(clickableWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!screen.isFinishing());
    }

    /** The view that follows a shown word on its line (the value the word labels), scrolled into sight: it must stand right of the word. */
    private static View beside(View root, String label) {
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View word = ((ViewGroup) root).getChildAt(i);
            if (word instanceof TextView && word.isShown() && label.contentEquals(((TextView) word).getText())) {
                View value = ((ViewGroup) root).getChildAt(i + 1);
                value.requestRectangleOnScreen(new Rect(0, 0, value.getWidth(), value.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
                Rect w = new Rect();
                Rect v = new Rect();
                assertTrue(label + " on the screen", word.getGlobalVisibleRect(w) && value.getGlobalVisibleRect(v));
                assertTrue(label + " before its value", v.left >= w.right && v.top <= w.centerY() && w.centerY() <= v.bottom);
                return value;
            }
            View found = beside(word, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens 用户管理 and taps the person's row in the group 我的好友 (folded until its header is tapped). */
    private FragmentActivity tapInUserManagement(String name) {
        FragmentActivity management = (FragmentActivity) open(UserManagementActivity.Companion.getCallIntent(app));
        RecyclerView contacts = ((ContactListFragment) management.getSupportFragmentManager().getFragments().get(0)).contactListRv;
        pumpUntil(() -> clickableWithText(contacts, "我的好友") != null);
        tap(clickableWithText(contacts, "我的好友"));
        pumpUntil(() -> clickableWithText(contacts, name) != null);
        tap(clickableWithText(contacts, name));
        return management;
    }

    /** Back on the main screen from a member's screen where her goal was set, the measure tab's head measures the master against his own goal, and 删除本次数据 removes the master's last weighing, not the member's. */
    @Test
    public void backFromAMembersScreenTheMeasureTabDeletesTheMastersOwnWeighing() {
        leaveDadsScreenThenDeleteOnTheMeasureTab(screen -> tap(((FamilyMeasureActivityTian) screen).getTitleBar().getBackBtn()));
    }

    /** The same with the phone's back key, pressed and released through the screen's window. */
    @Test
    public void backKeyOnAMembersScreenTheMeasureTabDeletesTheMastersOwnWeighing() {
        leaveDadsScreenThenDeleteOnTheMeasureTab(screen -> {
            View window = screen.getWindow().getDecorView();
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(screen.isFinishing());
        });
    }

    /** The same when 设备管理 there, with no scale bound, opens the bind screen, whose back goes to the main screen. */
    @Test
    public void backFromTheBindScreenOverAMembersScreenTheMeasureTabDeletesTheMastersOwnWeighing() {
        leaveDadsScreenThenDeleteOnTheMeasureTab(screen -> {
            tap(((BindDeviceActivity) deviceManagement((FamilyMeasureActivityTian) screen)).getMTitleBar().getBackBtn());
            singleTaskTakes(shadowOf(app).getNextStartedActivity());
        });
    }

    private void leaveDadsScreenThenDeleteOnTheMeasureTab(Consumer<Activity> leave) {
        long dad = currentMember(2, "Dad", 1960).serverId;
        measured(dad, 80.0);
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        long master = CurUser.getMasterUser().serverId;
        measured(master, 70.5, 70.2);
        Activity main = startApp();
        goalFromTheHead(main, 68f);
        FragmentActivity management = tapInUserManagement("Dad");
        Activity screen = open(shadowOf(app).getNextStartedActivity());
        goalFromTheHead(screen, 75f);
        leave.accept(screen);
        if (!management.isFinishing()) {
            backTo(management);
            tap(((com.torravel.health.base.view.activity.BaseActivity) management).getTitleBar().getBackBtn());
        }
        backTo(main);
        pumpUntil(() -> shownText(main.getWindow().getDecorView(), "70.20") != null);
        assertEquals("超过目标体重:2.20公斤", textOnScreen(main.getWindow().getDecorView(), R.id.head_measure_target));
        RecyclerView tab = main.findViewById(R.id.measure_recView);
        tap(Tap.shownRow(tab, tab.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.foot_delete_measureData_Btn));
        tap(clickableWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        pumpUntil(() -> MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(master).size() == 1
                && shownText(main.getWindow().getDecorView(), "70.50") != null);
        assertEquals(1, MeasuredDataStore.INSTANCE.getAllMeasuredDataWithUserId(dad).size());
    }

    /** A goal set on a member's screen leaves the master's curve tab, which the goal change redraws, with his own goal line. */
    @Test
    public void aMembersGoalStaysOffTheMastersCurve() {
        measured(currentMember(2, "Dad", 1960).serverId, 80.0);
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        measured(CurUser.getMasterUser().serverId, 70.5, 70.2);
        Activity main = startApp();
        tap(main.findViewById(R.id.serviceLy));
        tap(main.findViewById(R.id.measureLy));
        goalFromTheHead(main, 65f); // the master's own, after his curve tab was drawn
        tap(main.findViewById(R.id.userLy));
        FragmentActivity management = tapInUserManagement("Dad");
        Activity screen = open(shadowOf(app).getNextStartedActivity());
        goalFromTheHead(screen, 75f);
        tap(((FamilyMeasureActivityTian) screen).getTitleBar().getBackBtn());
        backTo(management);
        tap(((com.torravel.health.base.view.activity.BaseActivity) management).getTitleBar().getBackBtn());
        backTo(main);
        tap(main.findViewById(R.id.serviceLy));
        View curve = ((com.torravel.health.chart.view.activity.NewChartFragment) ((com.torravel.health.main.view.activity.MainActivity) main).getTabFragments()[2]).mChart;
        java.util.Set<String> drawn = SetGoalTest.drawnTexts(curve).keySet();
        assertTrue(drawn.toString(), drawn.contains("70.20") && drawn.contains("65.00") && !drawn.contains("75.00"));
    }

    /** A member's long name in the title of the member's screen stays clear of the back and menu buttons. */
    @Test
    public void aLongMemberNameStaysClearOfTheTitleButtons() {
        currentMember(2, "亚历山德拉·康斯坦丁诺普洛斯-史密斯", 1985);
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        tapInUserManagement("亚历山德拉·康斯坦丁诺普洛斯-史密斯");
        com.torravel.health.other.widget.titlebar.TitleBar bar = ((FamilyMeasureActivityTian) open(shadowOf(app).getNextStartedActivity())).getTitleBar();
        Rect name = new Rect();
        Rect back = new Rect();
        Rect menu = new Rect();
        assertTrue(bar.getCaptionTv().getGlobalVisibleRect(name) && bar.getBackBtn().getGlobalVisibleRect(back) && bar.getRightIv().getGlobalVisibleRect(menu));
        assertTrue(name + " over " + back + " or " + menu, !Rect.intersects(name, back) && !Rect.intersects(name, menu));
    }

    /** A family member's row in user management opens the member's measure screen; the weighing is saved and uploaded under that member, and back in user management the row shows its score. */
    @Test
    public void familyMemberWeighingIsSavedUnderTheMember() {
        GattScale scale = scale();
        UserModel member = currentMember(2, "Dad", 1960);
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        FragmentActivity management = tapInUserManagement("Dad");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FamilyMeasureActivityTian.class.getName(), next.getComponent().getClassName());
        assertEquals(member.serverId, CurUser.INSTANCE.getCurUser().serverId);
        Activity screen = open(next);
        connected(scale);
        scale.stepOn(80.0, 520, 470);
        pumpUntil(() -> shownText(screen.getWindow().getDecorView(), "80.0") != null
                && MeasuredDataStore.INSTANCE.lastMeasuredData(member.serverId) != null
                && MeasuredDataStore.INSTANCE.lastMeasuredData(member.serverId).serverId != 0);
        assertEquals(80.0, MeasuredDataStore.INSTANCE.lastMeasuredData(member.serverId).weight, 0.01);
        assertEquals(null, MeasuredDataStore.INSTANCE.lastMeasuredData(CurUser.getMasterUser().serverId));
        // back in 用户管理, the member's row shows the new weighing's score
        tap(((FamilyMeasureActivityTian) screen).getTitleBar().getBackBtn());
        backTo(management);
        pumpUntil(() -> shownText(management.getWindow().getDecorView(), " 分") != null);
    }

    /**
     * A friend who lets the user measure them (允许帮我测量): 测量 on the friend's profile; the weighing is uploaded under the
     * friend. Back on her profile, 测量数据: the point on her curve opens her history, not the master's; its row opens her
     * report, whose share screen names her, and 选取 there keeps her items.
     */
    @Test
    public void friendWhoAllowsMeasuringIsWeighedFromTheirProfile() throws Exception {
        GattScale scale = scale();
        String code = post(Api.baseUrl + "sms/send_code.json", "phone", "13800000072").get("code").getAsString();
        post(Api.baseUrl + "sms/check_code.json", "phone", "13800000072", "code", code);
        String key = post(UserApi.URL_REGISTER, "login", "13800000072", "account_name", "Mia", "password", RSAUtils.encrypt("secret72"),
                "gender", "0", "height", "165", "birthday", "1990-05-06").getAsJsonObject("user").get("terminal_user_session_key").getAsString();
        post(Api.baseUrl + "healths/user_relation_request.json", "terminal_user_session_key", key,
                "request_account_name", "n13800000071", "group_flag", "2", "measure_flag", "1", "my_measuring", "1");
        post(Api.baseUrl + "healths/user_request_check.json", "terminal_user_session_key", SpHelper.getInstance().getString("session_key", null),
                "request_flag", "1", "id", String.valueOf(State.lng(State.first("notices", n -> true), "id")), "measure_flag", "1");
        long friend = State.lng(State.first("users", State.eq("phone", "13800000072")), "id");
        tapInUserManagement("Mia");
        Activity profile = open(shadowOf(app).getNextStartedActivity());
        pumpUntil(() -> clickableWithText(profile.getWindow().getDecorView(), "测量") != null);
        tap(clickableWithText(profile.getWindow().getDecorView(), "测量"));
        Activity screen = open(shadowOf(app).getNextStartedActivity());
        connected(scale);
        scale.stepOn(58.0, 520, 470);
        pumpUntil(() -> shownText(screen.getWindow().getDecorView(), "58.0") != null
                && MeasuredDataStore.INSTANCE.lastMeasuredData(friend) != null
                && MeasuredDataStore.INSTANCE.lastMeasuredData(friend).serverId != 0);
        measured(CurUser.getMasterUser().serverId, 70.2);
        tap(((FamilyMeasureActivityTian) screen).getTitleBar().getBackBtn());
        backTo(profile);
        tap(clickableWithText(profile.getWindow().getDecorView(), "测量数据"));
        FragmentActivity curve = (FragmentActivity) open(shadowOf(app).getNextStartedActivity());
        View chart = ((com.torravel.health.chart.view.activity.NewChartFragment) curve.getSupportFragmentManager().getFragments().get(0)).mChart;
        pumpUntil(() -> SetGoalTest.drawnTexts(chart).containsKey("58.00"));
        tap(chart);
        NewHistoryActivity history = (NewHistoryActivity) open(shadowOf(app).getNextStartedActivity());
        View row = Tap.shownRow(history.contentRc, 1).itemView;
        assertEquals("58.00公斤", shownText(row, "公斤"));
        tap(row);
        ShowReportActivity report = (ShowReportActivity) open(shadowOf(app).getNextStartedActivity());
        pumpUntil(() -> shownText(report.getWindow().getDecorView(), "58.0") != null);
        tap(report.getTitleBar().getRightIv());
        NewReportShareTianActivity share = (NewReportShareTianActivity) open(shadowOf(app).getNextStartedActivity());
        RecyclerView shared = share.findViewById(R.id.share_curdata_recyclerview);
        pumpUntil(() -> shared.getAdapter() != null && shared.getAdapter().getItemCount() > 1);
        int items = shared.getAdapter().getItemCount();
        assertEquals("Mia", textOnScreen(Tap.shownRow(shared, 0).itemView, R.id.user_name));
        tap(share.getTitleBar().getRightTv());
        Activity chose = open(shadowOf(share).getNextStartedActivityForResult().intent);
        pumpUntil(() -> ((RecyclerView) chose.findViewById(R.id.shareChose_recView)).getAdapter() != null);
        tap(((ShareChoseActivity) chose).getTitleBar().getRightTv());
        // back on the share screen, which gets the result before it resumes, and its new list reports its size
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(share);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(share);
        shadowOf(share).receiveResult(new Intent(app, ShareChoseActivity.class), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        pump(500);
        assertEquals(items, ((RecyclerView) share.findViewById(R.id.share_curdata_recyclerview)).getAdapter().getItemCount());
    }

    /** 设备管理 on a member's screen: a scale bound there, then chosen on its detail screen; each time her screen comes back showing her own weighing, not the master's. */
    @Test
    public void bindingOrChoosingAScaleOnAMembersScreenLeavesHerScreenHers() {
        ScaleRadio.getInstance().addScale(new GattScale("C1:00:00:00:00:09"));
        measured(currentMember(2, "Dad", 1960).serverId, 80.0);
        CurUser.INSTANCE.initMasterUserAsCurUser(true);
        measured(CurUser.getMasterUser().serverId, 70.2);
        tapInUserManagement("Dad");
        FamilyMeasureActivityTian screen = (FamilyMeasureActivityTian) open(shadowOf(app).getNextStartedActivity());
        com.torravel.health.measure.widget.BleWaveView radar = ((BindDeviceActivity) deviceManagement(screen)).bleWaveView;
        pumpUntil(() -> !DevicesTest.shown(radar).isEmpty());
        android.graphics.RectF found = DevicesTest.shown(radar).get(0).getRect();
        radar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, found.centerX(), found.centerY(), 0));
        radar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, found.centerX(), found.centerY(), 0));
        pumpUntil(((Activity) radar.getContext())::isFinishing);
        backToHerScreen(screen, (Activity) radar.getContext());
        NewMyDeviceActivity devices = (NewMyDeviceActivity) deviceManagement(screen);
        pumpUntil(() -> devices.getRecycleViewAdapter().getItemCount() == 1);
        tap(Tap.shownRow((RecyclerView) ((ViewGroup) ((ViewGroup) devices.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1), 0).itemView);
        Activity detail = open(shadowOf(app).getNextStartedActivity());
        tap(clickableWithText(detail.findViewById(android.R.id.content), "选择设备"));
        pumpUntil(detail::isFinishing);
        backToHerScreen(screen, devices);
    }

    /** The member screen's menu item 设备管理 and the screen it opens. */
    private Activity deviceManagement(FamilyMeasureActivityTian screen) {
        tap(screen.getTitleBar().getRightIv());
        tapRow(findList(shadowOf(app).getLatestPopupWindow().getContentView()), "设备管理");
        return open(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The member's screen the app starts next, started as the platform does: asked to clear the top, her screen below comes
     * back and the screen between closes; else a second one opens, which the user leaves, and then the screen between.
     * Back on her screen, it shows her name and weighing.
     */
    private void backToHerScreen(FamilyMeasureActivityTian screen, Activity between) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FamilyMeasureActivityTian.class.getName(), next.getComponent().getClassName());
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            between.finish();
        } else {
            tap(((FamilyMeasureActivityTian) open(next)).getTitleBar().getBackBtn());
            if (!between.isFinishing()) {
                backTo(between);
                tap(((NewMyDeviceActivity) between).getTitleBar().getBackBtn());
            }
        }
        backTo(screen);
        pump(1000);
        assertEquals("80.00公斤", textOnScreen(screen.getWindow().getDecorView(), R.id.head_measure_value));
        assertEquals("Dad", CurUser.INSTANCE.getCurUser().getShowName());
    }

    /** Taps the goal words under the weight in a measure screen's head and chooses the goal on the ruler; back on the screen. */
    private void goalFromTheHead(Activity screen, float kg) {
        View head = screen.getWindow().getDecorView();
        pumpUntil(() -> clickableWithText(head, "有目标,才有动力!") != null);
        tap(clickableWithText(head, "有目标,才有动力!"));
        Activity goal = open(shadowOf(app).getNextStartedActivity());
        com.torravel.health.other.widget.ruleview.RulerView ruler = goal.findViewById(R.id.rulerView);
        ruler.setDefaultValue(kg);
        ruler.notifyView();
        tap(goal.findViewById(R.id.sureBtn));
        pumpUntil(goal::isFinishing);
        backTo(screen);
    }
}
