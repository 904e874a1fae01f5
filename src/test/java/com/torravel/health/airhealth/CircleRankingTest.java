package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.torravel.health.domain.airhealth.CircleCompareUserData;
import com.torravel.health.domain.airhealth.repository.impl.CircleRepositoryImpl;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.server.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 5 (ranking): the circle's members ranked by the weight they lost, the asking member
 * marked, through the app's circle repository.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleRankingTest extends ServerTestBase {

    private void weigh(String weight, String time) throws Exception {
        ok(call("POST", "measurements/hand_input.json", "weight", weight, "local_updated_at", time));
    }

    @Test
    public void membersRankedByWeightLost() throws Exception {
        registerUser("13600000071", "pw");
        String clubId = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d",
                "club_purview", "0")).get("club_id").getAsString();
        weigh("80", "2026-12-01 08:00:00");
        weigh("79", "2026-12-10 08:00:00");
        long me = registerUser("13600000072", "pw").get("id").getAsLong();
        ok(call("POST", "clubs/join_exit.json", "club_id", clubId, "request_flag", "1", "role_type", "0"));
        weigh("70", "2026-12-01 08:00:00");
        weigh("67.5", "2026-12-10 08:00:00");

        Application app = RuntimeEnvironment.getApplication();
        SpHelper.initInstance(app);
        ApiConnection.init(app, ACache.get(app));
        Api.init(app, SpHelper.getInstance());
        Api.configSessionKey(sessionKey);
        DbHelper.INSTANCE.init(app);
        CircleRepositoryImpl circles = new CircleRepositoryImpl();

        List<CircleCompareUserData> ranking = circles.transformJsonToCircleCompare(
                circles.getCircleCompareData(Long.parseLong(clubId), "weight", me, 1).toBlocking().first());
        assertEquals(2, ranking.size());
        assertEquals(me, ranking.get(0).userId);
        assertEquals(1, ranking.get(0).ranking);
        assertEquals(1, ranking.get(0).isUserItself);
        assertEquals(2.5f, ranking.get(0).keyValue, 0.01f);
        assertEquals(2, ranking.get(1).ranking);
        assertEquals(0, ranking.get(1).isUserItself);
        assertEquals(1f, ranking.get(1).keyValue, 0.01f);
    }
}
