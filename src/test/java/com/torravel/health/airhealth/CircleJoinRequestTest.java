package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torravel.health.airhealth.view.activity.HandleUserAddCircleRequestActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.CircleScreenTestBase;
import com.torravel.health.user.presentation.impl.NoticeResult;
import com.torravel.health.user.presentation.impl.NoticeListResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/**
 * Job 4: the owner of a circle that asks for consent opens a user's join request from its notice
 * (the dravanex://others/detail link) and accepts it; the user is then a member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleJoinRequestTest extends CircleScreenTestBase {

    @Test
    public void ownerAcceptsAJoinRequestFromItsNotice() throws Exception {
        registerUser("13600000071", "pw");
        long clubId = ok(call("POST", "clubs/create.json", "club_name", "Walkers", "description", "d",
                "club_purview", "1")).get("club_id").getAsLong();
        registerUser("13600000072", "pw");
        ok(call("POST", "clubs/join_exit.json", "club_id", String.valueOf(clubId), "request_flag", "1", "role_type", "0"));
        String memberKey = sessionKey;

        signIn("13600000071");

        // The notice as the message list opens it.
        NoticeResult notice = new Gson().fromJson(ok(call("GET", "message_notices/list.json", "host_name", "others")),
                NoticeListResult.class).getNoticeList().get(0);
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(notice.getUri()))
                .putExtra("from_user_id", notice.getNoticeFromId())
                .putExtra("msg_id", notice.getServerId());
        assertEquals(HandleUserAddCircleRequestActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0).activityInfo.name);
        ActivityController<HandleUserAddCircleRequestActivity> controller =
                Robolectric.buildActivity(HandleUserAddCircleRequestActivity.class, open).setup();
        HandleUserAddCircleRequestActivity screen = controller.get();
        assertTrue(until(() -> screen.getUserDetail() != null));
        assertEquals("n13600000072", screen.getUserDetail().getAccountName());
        assertEquals("Walkers", screen.getUserDetail().getCircleName());

        view(screen.getWindow().getDecorView(), "接受").performClick();
        assertTrue(until(screen::isFinishing));
        sessionKey = memberKey;
        JsonObject detail = ok(call("GET", "clubs/detail.json", "club_id", String.valueOf(clubId)));
        assertEquals(1, detail.get("club_status").getAsInt());
    }
}
