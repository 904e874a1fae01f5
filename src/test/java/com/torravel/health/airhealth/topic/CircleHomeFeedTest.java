package com.torravel.health.airhealth.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.view.activity.CircleHomeActivity;
import com.torravel.health.airhealth.view.activity.TopicDetailActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.CircleScreenTestBase;
import com.torravel.health.domain.airhealth.net.impl.CircleApiImpl;
import com.torravel.health.domain.base.http.ApiConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 2: a circle's home shows the circle's topics; a tapped topic opens its detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleHomeFeedTest extends CircleScreenTestBase {

    @Test
    public void circleHomeListsTheCircleTopics() throws Exception {
        registerUser("13600000211", "pw");
        long clubId = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d",
                "club_purview", "0")).get("club_id").getAsLong();
        ok(call("POST", "healths/topic_save.json", "club_id", String.valueOf(clubId), "content", "10k today"));
        ok(call("POST", "healths/topic_save.json", "content", "not in the circle"));
        signIn("13600000211");

        // The circle as the detail screen opens its home with it.
        CircleModel circle = new Gson().fromJson(new CircleApiImpl(ApiConnection.getInstance())
                .getCircleDetail(clubId).toBlocking().first(), CircleModel.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CircleHomeActivity.class).putExtra("key_circle", circle);
        CircleHomeActivity screen = open(CircleHomeActivity.class, open);
        View decor = screen.getWindow().getDecorView();
        assertTrue(until(() -> view(decor, "10k today") != null));
        assertTrue(view(decor, "not in the circle") == null);

        ((View) view(decor, "10k today").getParent()).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        TopicDetailActivity topic = open(TopicDetailActivity.class, detail);
        assertTrue(until(() -> view(topic.getWindow().getDecorView(), "10k today") != null));
    }
}
