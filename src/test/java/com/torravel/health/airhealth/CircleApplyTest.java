package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.clubcircle.view.activity.AddCircleRequestActivity;
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.CircleScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * Job 2: a circle that asks for consent is applied to from its join screen; the owner then finds
 * the request waiting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleApplyTest extends CircleScreenTestBase {

    @Test
    public void applicationToAClosedCircleReachesTheOwner() throws Exception {
        registerUser("13600000091", "pw");
        String ownerKey = sessionKey;
        long clubId = ok(call("POST", "clubs/create.json", "club_name", "Swimmers", "description", "d",
                "club_purview", "1")).get("club_id").getAsLong();
        registerUser("13600000092", "pw");
        signIn("13600000092");

        // The circle as the detail screen's presenter reads it.
        CircleModel circle = new Gson().fromJson(new CircleApiImpl(ApiConnection.getInstance())
                .getCircleDetail(clubId).toBlocking().first(), CircleModel.class);
        assertEquals(2, circle.getJoinStatus());
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        AddCircleRequestActivity.Companion.start(detail, circle);
        Intent open = shadowOf(detail).getNextStartedActivity();
        AddCircleRequestActivity screen = Robolectric.buildActivity(AddCircleRequestActivity.class, open).setup().get();
        assertTrue(until(() -> screen.getNewPurViewList() != null));
        view(screen.getWindow().getDecorView(), "发送").performClick();
        assertTrue(until(screen::isFinishing));
        assertEquals(2, ok(call("GET", "clubs/detail.json", "club_id", String.valueOf(clubId)))
                .get("club_status").getAsInt());
        sessionKey = ownerKey;
        assertEquals(1, ok(call("GET", "message_notices/list.json", "host_name", "others"))
                .getAsJsonArray("messages_ary").size());
    }
}
