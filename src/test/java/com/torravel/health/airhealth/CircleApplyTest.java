package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.clubcircle.view.activity.AddCircleRequestActivity;
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.server.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * Job 2: a circle that asks for consent is applied to from its join screen; the owner then finds
 * the request waiting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleApplyTest extends ServerTestBase {

    @Before
    @Override
    public void startServer() throws Exception {
        ApiServer.start(8765);
        base = "http://127.0.0.1:8765/api/v5/";
    }

    static Button button(View view, String text) {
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
    public void applicationToAClosedCircleReachesTheOwner() throws Exception {
        registerUser("13600000091", "pw");
        String ownerKey = sessionKey;
        long clubId = ok(call("POST", "clubs/create.json", "club_name", "Swimmers", "description", "d",
                "club_purview", "1")).get("club_id").getAsLong();
        registerUser("13600000092", "pw");

        Application app = RuntimeEnvironment.getApplication();
        SpHelper.initInstance(app);
        ApiConnection.init(app, ACache.get(app));
        Api.init(app, SpHelper.getInstance());
        DbHelper.INSTANCE.init(app);
        new UserRepositoryImpl().login("13600000092", "pw").toBlocking().first();

        // The circle as the detail screen's presenter reads it.
        CircleModel circle = new Gson().fromJson(new CircleApiImpl(ApiConnection.getInstance())
                .getCircleDetail(clubId).toBlocking().first(), CircleModel.class);
        assertEquals(2, circle.getJoinStatus());
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        AddCircleRequestActivity.Companion.start(detail, circle);
        Intent open = shadowOf(detail).getNextStartedActivity();
        AddCircleRequestActivity screen = Robolectric.buildActivity(AddCircleRequestActivity.class, open).setup().get();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                screen.getNewPurViewList();
                break;
            } catch (kotlin.UninitializedPropertyAccessException notYet) {
                Thread.sleep(20);
            }
        }

        button(screen.getWindow().getDecorView(), "发送").performClick();
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        sessionKey = SpHelper.getInstance().getString("session_key", null);
        assertEquals(2, ok(call("GET", "clubs/detail.json", "club_id", String.valueOf(clubId)))
                .get("club_status").getAsInt());
        sessionKey = ownerKey;
        assertEquals(1, ok(call("GET", "message_notices/list.json", "host_name", "others"))
                .getAsJsonArray("messages_ary").size());
    }
}
