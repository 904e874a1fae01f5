package com.torravel.health.clubcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torravel.health.Tap;
import com.torravel.health.airhealth.view.activity.HandleCircleRequestActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.chart.view.activity.NewChartFragment;
import com.torravel.health.chart.view.activity.WristChartActivity;
import com.torravel.health.measure.SetGoalTest;
import com.torravel.health.measure.view.activity.NewHistoryActivity;
import com.torravel.health.user.view.activity.SetUserPermissionActivity;
import com.torravel.health.user.view.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A friend invited into a circle taps the invitation's notice (its dravanex://club/invite
 * link) in the Mine tab's messages under 其他, opens the inviter's page (with his topic) from it, his 测量数据 (opened to
 * her) and from his curve his history, and accepts; the friend is then a member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleInvitationTest extends CircleScreenTestBase {

    /** A circle named as long as the create screen takes (20): its row's arrow and 动态 / 粉丝 line stay in sight. */
    private static final String NAME = "滨江公园清晨太极拳与八段锦练习小组第三期";

    @Test
    public void friendAcceptsAnInvitationFromItsNotice() throws Exception {
        long owner = registerUser("13600000121", "pw").get("id").getAsLong();
        String ownerKey = sessionKey;
        String clubId = ok(call("POST", "clubs/create.json", "club_name", NAME, "description", "d",
                "club_purview", "0")).get("club_id").getAsString();
        ok(call("POST", "healths/topic_save.json", "club_id", clubId, "content", "10k today"));
        long friend = registerUser("13600000122", "pw").get("id").getAsLong();
        ok(call("POST", "healths/user_relation_request.json", "request_account_name", "n13600000121"));
        sessionKey = ownerKey;
        String request = ok(call("GET", "message_notices/list.json", "host_name", "users"))
                .getAsJsonArray("messages_ary").get(0).getAsJsonObject().get("id").getAsString();
        ok(call("POST", "healths/user_request_check.json", "id", request, "request_flag", "1"));
        ok(call("POST", "clubs/invite_friend.json", "club_id", clubId, "user_list", "[" + friend + "]"));
        ok(call("POST", "healths/purview_change.json", "follow_user_id", String.valueOf(friend), "my_measuring", "1"));
        ok(call("POST", "measurements/hand_input.json", "scale_name", "QN-Scale", "internal_model", "0000", "weight", "80",
                "bodyfat", "25", "subfat", "20", "visfat", "8", "water", "55", "bmr", "150", "bodyage", "30", "muscle", "45",
                "bmi", "24.2", "bone", "2.8", "score", "71", "scale_type", "1", "gender", "1", "height", "170", "birthday", "1990-01-01",
                "category_type", "0", "waistline", "80", "hip", "90", "mac", "C8:00:00:00:00:01", "resistance", "500", "protein", "18",
                "fat_free_weight", "52", "sinew", "30", "body_shape", "1"));
        signIn("13600000122");
        com.torravel.health.user.model.CurUser.INSTANCE.initMasterUserAsCurUser(true);
        new com.torravel.health.user.bizcase.GetUserListCase().downloadUserListAndSendBroadcast(); // as the login screen's main screen does
        assertTrue(until(() -> com.torravel.health.user.store.UserDao.INSTANCE.isFriend(owner)));

        Intent open = tapNotice("其他", "邀请你加入 " + NAME);
        assertEquals(HandleCircleRequestActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        HandleCircleRequestActivity screen = open(HandleCircleRequestActivity.class, open);
        assertTrue(until(() -> view(screen.getWindow().getDecorView(), NAME) != null));
        assertNameLeavesArrowAndLine(screen.getNameTv(), screen.getDynamicTv());
        android.widget.TextView hint = view(screen.getWindow().getDecorView(), "打开权限后圈子成员可查看您的个人资料和测量数据。");
        assertTrue("the hint's second line is cut", hint.getLayout().getHeight() <= hint.getHeight());
        Tap.on(view(screen.getWindow().getDecorView(), "n13600000121 邀请你加入该圈子"));
        UserInfoActivity page = open(UserInfoActivity.class, org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
        android.view.View inviter = page.getWindow().getDecorView();
        assertTrue(until(() -> view(inviter, "10k today") != null));
        // her profile opened to him from the page's menu: the page loads again, its topic 10 dp below his card as before
        Object loaded = page.getAdapter();
        Tap.on(page.getTitleBar().getRightIv());
        Tap.on(open(SetUserPermissionActivity.class, org.robolectric.Shadows.shadowOf(page).getNextStartedActivity()).userSwitchButton);
        assertTrue(until(() -> page.getAdapter() != loaded));
        android.view.View card = Tap.shownRow(page.getUserInfoRecyclerView(), 0).itemView;
        assertEquals(page.getResources().getDisplayMetrics().density * 10, Tap.shownRow(page.getUserInfoRecyclerView(), 1).itemView.getTop() - card.getBottom(), 0.5);
        // his 测量数据, opened to her: his curve's point opens his history, where 删除 is refused as on a friend's profile
        Tap.on(view(inviter, "测量数据"));
        WristChartActivity curve = open(WristChartActivity.class, org.robolectric.Shadows.shadowOf(page).getNextStartedActivity());
        android.view.View chart = ((NewChartFragment) curve.getSupportFragmentManager().getFragments().get(0)).mChart;
        assertTrue(until(() -> SetGoalTest.drawnTexts(chart).containsKey("80.00")));
        Tap.on(chart);
        NewHistoryActivity history = open(NewHistoryActivity.class, org.robolectric.Shadows.shadowOf(curve).getNextStartedActivity());
        android.view.View row = Tap.shownRow(history.contentRc, 1).itemView;
        Tap.on(chooser(row));
        Tap.on(view(history.getWindow().getDecorView(), "删除"));
        assertEquals("不能操作好友数据", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        Tap.on(view(screen.getWindow().getDecorView(), "接受"));
        assertTrue(until(screen::isFinishing));
        assertEquals(1, ok(call("GET", "clubs/detail.json", "club_id", clubId)).get("club_status").getAsInt());
    }

    /** The row's choice mark (the image a user taps to pick the weighing). */
    private static android.view.View chooser(android.view.View v) {
        if (v instanceof android.widget.ImageView && v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = chooser(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
