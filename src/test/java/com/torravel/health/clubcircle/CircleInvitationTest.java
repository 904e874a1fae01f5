package com.torravel.health.clubcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torravel.health.Tap;
import com.torravel.health.airhealth.view.activity.HandleCircleRequestActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.user.view.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 4: a friend invited into a circle taps the invitation's notice (its dravanex://club/invite
 * link) in the Mine tab's messages under 其他, opens the inviter's page (with his topic) from it and accepts; the friend
 * is then a member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleInvitationTest extends CircleScreenTestBase {

    /** A circle named as long as the create screen takes (20): its row's arrow and 动态 / 粉丝 line stay in sight. */
    private static final String NAME = "滨江公园清晨太极拳与八段锦练习小组第三期";

    @Test
    public void friendAcceptsAnInvitationFromItsNotice() throws Exception {
        registerUser("13600000121", "pw");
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
        signIn("13600000122");

        Intent open = tapNotice("其他", "邀请你加入 " + NAME);
        assertEquals(HandleCircleRequestActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        HandleCircleRequestActivity screen = open(HandleCircleRequestActivity.class, open);
        assertTrue(until(() -> view(screen.getWindow().getDecorView(), NAME) != null));
        assertNameLeavesArrowAndLine(screen.getNameTv(), screen.getDynamicTv());
        android.widget.TextView hint = view(screen.getWindow().getDecorView(), "打开权限后圈子成员可查看您的个人资料和测量数据。");
        assertTrue("the hint's second line is cut", hint.getLayout().getHeight() <= hint.getHeight());
        Tap.on(view(screen.getWindow().getDecorView(), "n13600000121 邀请你加入该圈子"));
        android.view.View inviter = open(UserInfoActivity.class, org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity()).getWindow().getDecorView();
        assertTrue(until(() -> view(inviter, "10k today") != null));

        Tap.on(view(screen.getWindow().getDecorView(), "接受"));
        assertTrue(until(screen::isFinishing));
        assertEquals(1, ok(call("GET", "clubs/detail.json", "club_id", clubId)).get("club_status").getAsInt());
    }
}
