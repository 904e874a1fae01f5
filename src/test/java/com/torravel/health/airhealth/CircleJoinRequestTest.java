package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torravel.health.airhealth.view.activity.HandleUserAddCircleRequestActivity;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.server.ServerTestBase;
import com.torravel.health.user.presentation.impl.NoticeResult;
import com.torravel.health.user.presentation.impl.NoticeListResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * Job 4: the owner of a circle that asks for consent opens a user's join request from its notice
 * (the dravanex://others/detail link) and accepts it; the user is then a member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleJoinRequestTest extends ServerTestBase {

    @Before
    @Override
    public void startServer() throws Exception {
        ApiServer.start(8765);
        base = "http://127.0.0.1:8765/api/v5/";
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void ownerAcceptsAJoinRequestFromItsNotice() throws Exception {
        registerUser("13600000071", "pw");
        long clubId = ok(call("POST", "clubs/create.json", "club_name", "Walkers", "description", "d",
                "club_purview", "1")).get("club_id").getAsLong();
        registerUser("13600000072", "pw");
        ok(call("POST", "clubs/join_exit.json", "club_id", String.valueOf(clubId), "request_flag", "1", "role_type", "0"));
        String memberKey = sessionKey;

        Application app = RuntimeEnvironment.getApplication();
        SpHelper.initInstance(app);
        ApiConnection.init(app, ACache.get(app));
        Api.init(app, SpHelper.getInstance());
        DbHelper.INSTANCE.init(app);
        new UserRepositoryImpl().login("13600000071", "pw").toBlocking().first();

        // The notice as the message list opens it.
        sessionKey = SpHelper.getInstance().getString("session_key", null);
        NoticeResult notice = new Gson().fromJson(ok(call("GET", "message_notices/list.json", "host_name", "others")),
                NoticeListResult.class).getNoticeList().get(0);
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(notice.getUri()))
                .putExtra("from_user_id", notice.getNoticeFromId())
                .putExtra("msg_id", notice.getServerId());
        assertEquals(HandleUserAddCircleRequestActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        ActivityController<HandleUserAddCircleRequestActivity> controller =
                Robolectric.buildActivity(HandleUserAddCircleRequestActivity.class, open).setup();
        HandleUserAddCircleRequestActivity screen = controller.get();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                screen.getUserDetail();
                break;
            } catch (kotlin.UninitializedPropertyAccessException notYet) {
                Thread.sleep(20);
            }
        }
        assertEquals("n13600000072", screen.getUserDetail().getAccountName());

        button(screen.getWindow().getDecorView(), "接受").performClick();
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        sessionKey = memberKey;
        JsonObject detail = ok(call("GET", "clubs/detail.json", "club_id", String.valueOf(clubId)));
        assertEquals(1, detail.get("club_status").getAsInt());
    }
}
