package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.torravel.health.domain.airhealth.SelfCircleMember;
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
 * Job 4 (members): the circle's owner lists its members and removes one, through the app's
 * circle repository.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleMembersTest extends ServerTestBase {

    @Test
    public void ownerListsAndRemovesAMember() throws Exception {
        long owner = registerUser("13600000051", "pw").get("id").getAsLong();
        String ownerKey = sessionKey;
        long clubId = ok(call("POST", "clubs/create.json", "club_name", "Runners", "description", "d",
                "club_purview", "0")).get("club_id").getAsLong();
        long member = registerUser("13600000052", "pw").get("id").getAsLong();
        ok(call("POST", "clubs/join_exit.json", "club_id", String.valueOf(clubId), "request_flag", "1", "role_type", "0"));

        Application app = RuntimeEnvironment.getApplication();
        SpHelper.initInstance(app);
        ApiConnection.init(app, ACache.get(app));
        Api.init(app, SpHelper.getInstance());
        Api.configSessionKey(ownerKey);
        DbHelper.INSTANCE.init(app);
        CircleRepositoryImpl circles = new CircleRepositoryImpl();

        List<SelfCircleMember> members = circles.getSelfMemberData(clubId).toBlocking().first();
        assertEquals(2, members.size());
        SelfCircleMember joined = members.get(0).serverId == member ? members.get(0) : members.get(1);
        assertEquals("n13600000052", joined.accountName);
        assertEquals("u" + member, joined.chatId);

        circles.selfCircleDeleteMember(owner, clubId, member).toBlocking().first();
        members = circles.getSelfMemberData(clubId).toBlocking().first();
        assertEquals(1, members.size());
        assertEquals(owner, members.get(0).serverId);
    }
}
