package com.torravel.health.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.domain.base.exception.CacheException;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.encrypt.RSAUtils;
import com.torravel.health.domain.user.User;
import com.torravel.health.domain.user.dao.UserDao;
import com.torravel.health.domain.user.net.UserApi;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.ApiServer;

/**
 * The account rules the log-in and family-list jobs rest on: the legacy chain (repository, API,
 * connection) against the replacement server on the manifest's URL_HOST, set up as the
 * application does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountRulesTest {
    private UserRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpHelper.initInstance(app);
        ApiConnection.init(app, ACache.get(app));
        Api.init(app, SpHelper.getInstance());
        DbHelper.INSTANCE.init(app);
        ApiServer.start(8765);
        repository = new UserRepositoryImpl();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static JsonObject post(String url, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            JsonObject root = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(root.toString(), 20000, root.getAsJsonObject("status").get("code").getAsInt());
            return root.getAsJsonObject("data");
        }
    }

    private static void register(String phone, String password) throws Exception {
        String code = post(Api.baseUrl + "sms/send_code.json", "phone", phone).get("code").getAsString();
        post(Api.baseUrl + "sms/check_code.json", "phone", phone, "code", code);
        post(UserApi.URL_REGISTER, "login", phone, "account_name", "n" + phone, "password", RSAUtils.encrypt(password),
                "gender", "1", "height", "170", "birthday", "1991-02-03", "device_version", "-1");
    }

    private static User master() {
        return DbHelper.INSTANCE.getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.UserType.eq(0)).unique();
    }

    @Test
    public void loginStoresTheMasterUserAndSessionAndAWrongPasswordStoresNothing() throws Exception {
        register("13700000001", "secret1");
        try {
            repository.login("13700000001", "wrong").toBlocking().first();
            throw new AssertionError("wrong password accepted");
        } catch (BizErrorException expected) {
            assertNull(master());
            assertNull(SpHelper.getInstance().getString("session_key", null));
        }

        repository.login("13700000001", "secret1").toBlocking().first();
        User user = master();
        assertEquals("13700000001", user.getPhone());
        assertEquals(170, (int) user.getHeight());
        String session = SpHelper.getInstance().getString("session_key", null);
        assertNotNull(session);

        // auto-login sends the stored session key and stores the same user again
        repository.login(session).toBlocking().first();
        assertEquals(user.getServerId(), master().getServerId());
    }

    @Test
    public void anUnchangedFamilyListIsReportedAsCacheException() throws Exception {
        register("13700000002", "secret2");
        repository.login("13700000002", "secret2").toBlocking().first();
        long me = master().getServerId();
        repository.downloadUserList(me).toBlocking().first();
        try {
            repository.downloadUserList(me).toBlocking().first();
            throw new AssertionError("unchanged list emitted again");
        } catch (CacheException expected) {
            assertTrue(expected.getMessage().length() > 0);
        }
    }
}
