package com.torravel.health.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.encrypt.RSAUtils;
import com.torravel.health.domain.user.User;
import com.torravel.health.domain.user.dao.UserDao;
import com.torravel.health.domain.user.net.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import server.ApiServer;

/**
 * The user part's data layer set up as the application sets it up (preferences, connection,
 * session, database), talking to the replacement server started in-process on the manifest's
 * URL_HOST.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class UserDomainTestBase {

    @Before
    public void setUpApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpHelper.initInstance(app);
        ApiConnection.init(app, ACache.get(app));
        Api.init(app, SpHelper.getInstance());
        DbHelper.INSTANCE.init(app);
        ApiServer.start(8765);
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** A form call as another device makes it; the data of a 20000 answer. */
    protected static JsonObject post(String url, String... kv) throws Exception {
        JsonObject root = JsonParser.parseString(com.torravel.health.server.ServerTestBase.postForm(url, kv)).getAsJsonObject();
        assertEquals(root.toString(), 20000, root.getAsJsonObject("status").get("code").getAsInt());
        return root.getAsJsonObject("data");
    }

    /** Registers an account through the SMS check, the way the register screens do. */
    protected static void register(String phone, String password) throws Exception {
        String code = post(Api.baseUrl + "sms/send_code.json", "phone", phone).get("code").getAsString();
        post(Api.baseUrl + "sms/check_code.json", "phone", phone, "code", code);
        post(UserApi.URL_REGISTER, "login", phone, "account_name", "n" + phone, "password", RSAUtils.encrypt(password),
                "gender", "1", "height", "170", "birthday", "1991-02-03", "device_version", "-1");
    }

    protected static User master() {
        return DbHelper.INSTANCE.getDaoSession().getUserDao().queryBuilder().where(UserDao.Properties.UserType.eq(0)).unique();
    }

    /**
     * Subscribes and runs the main looper until the stream ends (the cases deliver on the main
     * thread); returns the items, or throws the stream's error.
     */
    protected static <T> List<T> await(Observable<T> observable) throws Exception {
        List<T> items = new ArrayList<>();
        Throwable[] error = {null};
        boolean[] done = {false};
        observable.subscribe(items::add, e -> {
            error[0] = e;
            done[0] = true;
        }, () -> done[0] = true);
        long end = System.currentTimeMillis() + 10_000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (error[0] instanceof Exception) {
            throw (Exception) error[0];
        }
        if (error[0] != null || !done[0]) {
            throw new AssertionError("stream did not complete", error[0]);
        }
        return items;
    }
}
