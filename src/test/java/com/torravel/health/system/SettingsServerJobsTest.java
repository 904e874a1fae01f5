package com.torravel.health.system;

import static com.torravel.health.system.SystemTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.main.model.VersionData;
import com.torravel.health.system.bizcase.NewVersionCase;
import com.torravel.health.system.bizcase.GetIndividualColorCase;
import com.torravel.health.system.bizcase.SystemCase;
import com.torravel.health.system.model.IndividualColorModel;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The settings jobs that talk to the server: the update check of the About screen, the
 * feedback that is sent and read back, and the personal theme colours synced into the database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsServerJobsTest {

    @Before
    public void setUp() throws Exception {
        SystemTestSupport.startServerAndLogIn("13900000011");
    }

    @After
    public void tearDown() {
        Api.APP_VERSION = "2.4.0";
        Api.buildPublicParams();
        ApiServer.stop();
    }

    @Test
    public void updateCheckOffersTheNewerReleaseOnlyToOlderApps() throws Exception {
        Api.APP_VERSION = "2.4.0";
        Api.buildPublicParams();
        VersionData current = await(new NewVersionCase().checkVersion());
        assertFalse(current.needShow);

        Api.APP_VERSION = "2.3.9";
        Api.buildPublicParams();
        VersionData old = await(new NewVersionCase().checkVersion());
        assertTrue(old.needShow);
        assertFalse(old.isForce);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void feedbackIsSentWithItsTypeAndListedNewestFirst() throws Exception {
        SystemCase systemCase = new SystemCase();
        await(systemCase.sendFeedBack("秤连不上蓝牙，已经试了好几次都不行，请帮忙看看", 2));
        await(systemCase.sendFeedBack("希望增加夜间模式，晚上看体重曲线太亮了，谢谢开发者", 0));

        JsonObject page = (JsonObject) await(systemCase.getFeedBackList("", ""));
        JsonArray feedbacks = page.getAsJsonArray("feedbacks");
        assertEquals(2, feedbacks.size());
        assertTrue(feedbacks.get(0).getAsJsonObject().get("content").getAsString().startsWith("希望增加夜间模式"));
        assertEquals(0, feedbacks.get(0).getAsJsonObject().get("res_id").getAsInt());
        assertEquals(page.get("pre_at").getAsString(), feedbacks.get(1).getAsJsonObject().get("created_at").getAsString());
    }

    @Test
    public void themeColoursSyncOnceAndOnlyFreeOnesAreUnlocked() throws Exception {
        GetIndividualColorCase colorCase = new GetIndividualColorCase();
        int[] unlocked = await(colorCase.getMyColorIdFromServer(null));
        List<IndividualColorModel> synced = await(colorCase.getColorListFromServer(unlocked));
        assertEquals(4, synced.size());
        for (IndividualColorModel color : synced) {
            assertEquals(color.colorName, color.beanCount == 0 ? 1 : 0, color.isExchangeOrNot);
        }

        List<IndividualColorModel> stored = colorCase.getColorListFromBase();
        assertEquals(4, stored.size());
        assertEquals(1, stored.get(0).isExchangeOrNot);
        assertEquals(0, stored.get(3).isExchangeOrNot);

        assertTrue(await(colorCase.getColorListFromServer(unlocked)).isEmpty());
        assertEquals(4, colorCase.getColorListFromBase().size());
    }
}
