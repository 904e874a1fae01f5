package com.torravel.health.airhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.torravel.health.base.QNApi;
import com.torravel.health.chat.store.ChatStore;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.User;
import com.torravel.health.server.ServerTestBase;
import com.torravel.health.system.model.ChatContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import server.ApiServer;

/**
 * Job 6 (chat with a member): the chat title names the other side: a friend stored on the phone
 * by the name given to them, anyone else as the server knows them (kept for the next time), the
 * app's own service account without asking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatContactTest extends ServerTestBase {

    private static ChatContact load(Observable<ChatContact> observable) throws InterruptedException {
        ChatContact[] found = {null};
        observable.subscribe(c -> found[0] = c, e -> { throw new AssertionError(e); });
        for (int i = 0; i < 200 && found[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return found[0];
    }

    @Test
    public void chatTitleNamesTheOtherSide() throws Exception {
        long peer = registerUser("13600000031", "pw").get("id").getAsLong();
        registerUser("13600000032", "pw");
        Application app = RuntimeEnvironment.getApplication();
        SpHelper.initInstance(app);
        ApiConnection.init(app, ACache.get(app));
        Api.init(app, SpHelper.getInstance());
        Api.configSessionKey(sessionKey);
        QNApi.Companion.setOkHttpClient(ApiConnection.getInstance().getOkHttpClient());
        DbHelper.INSTANCE.init(app);

        ChatContact fromServer = load(ChatStore.INSTANCE.loadChatUser("u" + peer, false, true));
        assertEquals("n13600000031", fromServer.name);
        assertEquals(peer, fromServer.serverId);

        User friend = new User();
        friend.setServerId(77L);
        friend.setChatId("u77");
        friend.setAccountName("li");
        friend.setAlias("Coach Li");
        friend.setUserType(4);
        DbHelper.daoSession.getUserDao().insertOrReplace(friend);
        assertEquals("Coach Li", load(ChatStore.INSTANCE.loadChatUser("u77", false, true)).name);

        ApiServer.stop();
        assertEquals("n13600000031", load(ChatStore.INSTANCE.loadChatUser("u" + peer, false, true)).name);
        assertTrue(load(ChatStore.INSTANCE.loadChatUser("admin", false, true)).isServiceAccount());
    }
}
