/*
 * Checks how both HTTP paths unwrap the server's envelope, using a local HttpServer that answers
 * with whatever body and status the test last set. setUp starts the server on a free port and
 * initialises ApiConnection with the application's cache. It also registers a receiver that
 * collects every action_user_logout broadcast into a list, which the tests count. post sets the
 * reply and then calls ApiConnection synchronously. prepare instead pushes a ready ApiResult
 * through QNApi.prepare and runs the main looper until the stream ends.
 */
package com.torravel.health.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.torravel.health.base.ApiResult;
import com.torravel.health.base.QNApi;
import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.domain.base.exception.MyNetworkException;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The server's envelope {status:{code,message},data}: 20000 gives the data, 40302 (logged in
 * elsewhere) broadcasts action_user_logout, any other code is an error carrying the server's
 * message; both HTTP stacks (ApiConnection and the Retrofit QNApi) follow it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiEnvelopeTest {

    private HttpServer server;
    private String url;
    /**
     * The server's handler thread reads answer and httpStatus and writes lastQuery while the test
     * thread sets them, hence volatile.
     */
    private volatile String answer;
    private volatile int httpStatus = 200;
    private volatile String lastQuery;
    private final List<Intent> broadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the URL is built afterwards from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastQuery = exchange.getRequestURI().getRawQuery();
            // answer is null until post sets it, so a request arriving before any post would fail
            // in the handler.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, since the messages
            // contain Chinese text.
            exchange.sendResponseHeaders(httpStatus, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The handler serves every path under "/", so this path only shapes the request URL.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v5/users/info.json";

        Context context = RuntimeEnvironment.getApplication();
        // ApiConnection.getInstance in post relies on this init having run first.
        ApiConnection.init(context, ACache.get(context));
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // LocalBroadcastManager delivers through the main looper, so this list only grows
                // once the tests idle that looper.
                broadcasts.add(intent);
            }
        }, new IntentFilter("action_user_logout"));
    }

    @After
    public void tearDown() {
        // Stopping with no delay frees the port at once for the next test's server.
        server.stop(0);
    }

    private JsonObject post(String envelope) {
        answer = envelope;
        AjaxParams params = new AjaxParams();
        params.put("user_id", 7);
        return ApiConnection.getInstance().post(url, params);
    }

    @Test
    public void successGivesTheDataObject() {
        JsonObject data = post("{\"status\":{\"code\":20000,\"message\":\"ok\"},\"data\":{\"name\":\"Li\"}}");
        assertEquals("Li", data.get("name").getAsString());
        JsonObject empty = post("{\"status\":{\"code\":20000,\"message\":\"ok\"}}");
        // An envelope without data still yields an object, empty rather than null.
        assertEquals(0, empty.size());
        // every request carries the public parameters
        assertTrue(lastQuery, lastQuery.contains("platform=android"));
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void loggedInElsewhereBroadcastsLogout() {
        // Code 40302 makes post return null instead of throwing.
        assertNull(post("{\"status\":{\"code\":40302,\"message\":\"您的账号已在别处登录\"},\"data\":{}}"));
        // The logout broadcast is only delivered here, once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, broadcasts.size());
        assertTrue(broadcasts.get(0).getBooleanExtra("key_other_login", false));
        assertEquals("您的账号已在别处登录", broadcasts.get(0).getStringExtra("key_other_login_message"));
    }

    @Test
    public void otherCodesFailWithTheServerMessage() {
        try {
            post("{\"status\":{\"code\":40001,\"message\":\"密码错误\"}}");
            fail();
        } catch (BizErrorException e) {
            assertEquals("密码错误", e.getMessage());
        }
        // The status is changed only after the first call, so the server error affects the second
        // request alone; an HTTP 500 gives MyNetworkException, not a business error.
        httpStatus = 500;
        try {
            post("{}");
            fail();
        } catch (MyNetworkException expected) {
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Neither failure may broadcast a logout.
        assertTrue(broadcasts.isEmpty());
    }

    /**
     * prepare is used on a ready Observable, so the service factory is never needed and returns
     * null.
     */
    private final QNApi<Object> qnApi = new QNApi<Object>() {
        @Override
        public Function0<Object> getCreateService() {
            return () -> null;
        }
    };

    private TestSubscriber<Object> prepare(int code, String message, String data) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        qnApi.prepare(Observable.just(new ApiResult<>(new ApiResult.Status(code, message), data))).subscribe(subscriber);
        // results are delivered on the main thread: run its queue until the stream ends
        long end = System.currentTimeMillis() + 5000;
        while (subscriber.getOnCompletedEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // One more idle flushes work queued after the last event, such as the logout broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        return subscriber;
    }

    @Test
    public void retrofitResultsFollowTheSameEnvelope() {
        TestSubscriber<Object> ok = prepare(20000, "ok", "data");
        ok.assertValue("data");

        TestSubscriber<Object> elsewhere = prepare(40302, "elsewhere", "still emitted");
        // Unlike ApiConnection's null, the Retrofit path still emits the data for 40302 and also
        // broadcasts the logout.
        elsewhere.assertValue("still emitted");
        assertEquals(1, broadcasts.size());
        assertEquals("elsewhere", broadcasts.get(0).getStringExtra("key_other_login_message"));

        TestSubscriber<Object> failed = prepare(50001, null, null);
        failed.assertNoValues();
        assertEquals(1, failed.getOnErrorEvents().size());
        assertTrue(failed.getOnErrorEvents().get(0) instanceof BizErrorException);
        // A null server message becomes an empty error message, not null.
        assertEquals("", failed.getOnErrorEvents().get(0).getMessage());
        // The failed call adds no broadcast beyond the one from the 40302 call.
        assertFalse(broadcasts.size() > 1);
    }
}
