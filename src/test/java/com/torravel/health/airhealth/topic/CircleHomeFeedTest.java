package com.torravel.health.airhealth.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.torravel.health.Tap;
import com.torravel.health.airhealth.view.activity.CircleHomeActivity;
import com.torravel.health.airhealth.view.activity.TopicDetailActivity;
import com.torravel.health.base.BaseApplication;
import com.torravel.health.clubcircle.CircleScreenTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 2: a circle joined from its details goes on to its home, which shows the circle's topics; a tapped topic opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleHomeFeedTest extends CircleScreenTestBase {

    @Test
    public void circleHomeListsTheCircleTopics() throws Exception {
        registerUser("13600000211", "pw");
        JsonObject club = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d",
                "club_purview", "0"));
        ok(call("POST", "healths/topic_save.json", "club_id", club.get("club_id").getAsString(), "content", "10k today"));
        ok(call("POST", "healths/topic_save.json", "content", "not in the circle"));
        registerUser("13600000212", "pw");
        signIn("13600000212");

        CircleHomeActivity screen = joinAndOpenHome(club.get("club_code").getAsString());
        View decor = screen.getWindow().getDecorView();
        assertTrue(until(() -> view(decor, "10k today") != null));
        assertTrue(view(decor, "not in the circle") == null);

        Tap.on(((View) view(decor, "10k today").getParent()));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        TopicDetailActivity topic = open(TopicDetailActivity.class, detail);
        assertTrue(until(() -> view(topic.getWindow().getDecorView(), "10k today") != null));
    }
}
