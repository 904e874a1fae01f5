package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.airhealth.store.CircleDb;
import com.torravel.health.domain.airhealth.datastore.CircleDataStore;
import com.torravel.health.domain.airhealth.mapper.CircleJsonMapper;
import com.torravel.health.domain.base.dao.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The local circle list the mood diary shares to: circles from the server's user list are
 * stored (greenDAO CircleDao) and read back as CircleModels; a new download replaces the user's
 * own circles but keeps the communities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleListTest {

    private static JsonArray json(String text) {
        return JsonParser.parseString(text).getAsJsonArray();
    }

    @Test
    public void downloadedCirclesAreListedForTheDiary() {
        DbHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        CircleJsonMapper mapper = new CircleJsonMapper();
        CircleDataStore store = new CircleDataStore();

        store.putAllMyCircle(mapper.transform(json("[{club_id:11,club_name:'Runners',club_code:'R11',club_type:1},"
                + "{club_id:12,club_name:'Walkers',club_code:'W12',club_type:1}]")));
        store.putAllCommunity(mapper.transform(json("[{club_id:21,club_name:'Forum',club_code:'F21',club_type:2}]")));
        store.putAllMyCircle(mapper.transform(json("[{club_id:12,club_name:'Walkers',club_code:'W12',club_type:1,"
                + "member_count:5,topic_count:2,club_status:4,club_purview:1,avatar:'a.png',username_im:'c12'}]")));

        List<CircleModel> circles = CircleDb.INSTANCE.getCircleList();
        assertEquals(2, circles.size());
        CircleModel walkers = circles.get(0).getServerId() == 12 ? circles.get(0) : circles.get(1);
        CircleModel forum = circles.get(0).getServerId() == 21 ? circles.get(0) : circles.get(1);
        assertEquals("Walkers", walkers.getName());
        assertEquals("W12", walkers.getCircleCode());
        assertEquals(5, walkers.getPeopleNumber());
        assertEquals(2, walkers.getTopicNumber());
        assertEquals(4, walkers.getStatus());
        assertEquals(1, walkers.getCirclePermission());
        assertEquals("a.png", walkers.getAvatar());
        assertEquals("c12", walkers.getChatId());
        assertEquals("Forum", forum.getName());
        assertEquals(2, forum.getCircleType());
    }
}
