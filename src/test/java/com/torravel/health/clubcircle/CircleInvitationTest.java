package com.torravel.health.clubcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.torravel.health.airhealth.view.activity.HandleCircleRequestActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.user.presentation.impl.NoticeListResult;
import com.torravel.health.user.presentation.impl.NoticeResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 4: a friend invited into a circle opens the invitation from its notice (the
 * dravanex://club/invite link) and accepts; the friend is then a member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleInvitationTest extends CircleScreenTestBase {

    @Test
    public void friendAcceptsAnInvitationFromItsNotice() throws Exception {
        registerUser("13600000121", "pw");
        String ownerKey = sessionKey;
        String clubId = ok(call("POST", "clubs/create.json", "club_name", "Walkers", "description", "d",
                "club_purview", "0")).get("club_id").getAsString();
        long friend = registerUser("13600000122", "pw").get("id").getAsLong();
        ok(call("POST", "healths/user_relation_request.json", "request_account_name", "n13600000121"));
        sessionKey = ownerKey;
        String request = ok(call("GET", "message_notices/list.json", "host_name", "users"))
                .getAsJsonArray("messages_ary").get(0).getAsJsonObject().get("id").getAsString();
        ok(call("POST", "healths/user_request_check.json", "id", request, "request_flag", "1"));
        ok(call("POST", "clubs/invite_friend.json", "club_id", clubId, "user_list", "[" + friend + "]"));
        signIn("13600000122");

        // The notice as the message list opens it.
        NoticeResult notice = new Gson().fromJson(ok(call("GET", "message_notices/list.json", "host_name", "others")),
                NoticeListResult.class).getNoticeList().get(0);
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(notice.getUri()))
                .putExtra("from_user_id", notice.getNoticeFromId())
                .putExtra("to_user_id", notice.getNoticeToId())
                .putExtra("message_from_name", notice.getAccountName())
                .putExtra("msg_id", notice.getServerId());
        assertEquals(HandleCircleRequestActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        HandleCircleRequestActivity screen = open(HandleCircleRequestActivity.class, open);
        assertTrue(until(() -> screen.getCircle() != null));
        assertEquals("Walkers", screen.getCircle().getName());

        view(screen.getWindow().getDecorView(), "接受").performClick();
        assertTrue(until(screen::isFinishing));
        assertEquals(1, ok(call("GET", "clubs/detail.json", "club_id", clubId)).get("club_status").getAsInt());
    }
}
