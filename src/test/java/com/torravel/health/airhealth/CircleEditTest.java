package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonObject;
import com.torravel.health.airhealth.mapper.CircleModelMapper;
import com.torravel.health.airhealth.model.CircleModel;
import com.torravel.health.domain.airhealth.Circle;
import com.torravel.health.domain.airhealth.repository.impl.CircleRepositoryImpl;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.AjaxParams;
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
 * Job 2 (create and edit a circle): the circle built from a CircleModel is created on the
 * server and kept in the phone's own circle list; an edit replaces the stored copy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CircleEditTest extends ServerTestBase {

    @Test
    public void createdAndEditedCircleIsKeptLocally() throws Exception {
        registerUser("13600000061", "pw");
        Application app = RuntimeEnvironment.getApplication();
        SpHelper.initInstance(app);
        ApiConnection.init(app, ACache.get(app));
        Api.init(app, SpHelper.getInstance());
        Api.configSessionKey(sessionKey);
        DbHelper.INSTANCE.init(app);
        CircleRepositoryImpl circles = new CircleRepositoryImpl();
        CircleModelMapper mapper = new CircleModelMapper();

        CircleModel model = new CircleModel();
        model.setName("Runners");
        model.setDescription("mornings");
        model.setCirclePermission(1);
        JsonObject created = (JsonObject) circles.createCircle(mapper.transformToAjaxParams(model)).toBlocking().first();
        long id = created.get("club_id").getAsLong();

        model.setName("Early Runners");
        AjaxParams edit = mapper.transformToAjaxParams(model);
        edit.put("club_id", id);
        circles.editCircle(edit).toBlocking().first();

        List<Circle> mine = circles.getMyCircle();
        assertEquals(1, mine.size());
        CircleModel stored = mapper.transform(mine.get(0));
        assertEquals(id, stored.getServerId());
        assertEquals("Early Runners", stored.getName());
        assertEquals("mornings", stored.getDescription());
        assertEquals(1, stored.getCirclePermission());
        assertEquals(created.get("club_code").getAsString(), stored.getCircleCode());
    }
}
