/*
 * Brings up a local ApiServer and the app's preference, HTTP and database singletons, so that
 * system tests run real app code against that server. startServerAndLogIn must run before any app
 * call. It initialises SpHelper before Api, which is given its instance, then signs up a new phone
 * through the server's SMS code flow and hands the new session key to Api. await blocks a test by
 * pumping the Robolectric main looper until an observable emits or fails, and returns the first
 * value.
 */
package com.torravel.health.system;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.Api;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.other.cache.ACache;
import com.torravel.health.domain.other.sp.SpHelper;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;

import rx.Observable;
import rx.observers.TestSubscriber;
import server.ApiServer;

/**
 * The replacement server on the manifest's port, a registered account whose session key the
 * app's own ApiConnection carries, and a wait for observables that deliver on the main looper.
 */
final class SystemTestSupport {

    private SystemTestSupport() {
    }

    /** Starts an empty server, sets up the app's HTTP layer and logs a new account in. */
    static String startServerAndLogIn(String phone) throws Exception {
        // Stopping first gives each test an empty server even if an earlier one is still running;
        // the base URL below targets the same DEFAULT_PORT.
        ApiServer.stop();
        ApiServer.start(ApiServer.DEFAULT_PORT);
        Context context = RuntimeEnvironment.getApplication();
        SpHelper.initInstance(context);
        ApiConnection.init(context, ACache.get(context));
        Api.init(context, SpHelper.getInstance());
        DbHelper.INSTANCE.init(context);
        String base = "http://127.0.0.1:" + ApiServer.DEFAULT_PORT + "/api/v5/";
        // The server puts the code in its reply at data.code, so the test reads it there;
        // check_code is posted before register.
        String code = post(base + "sms/send_code.json", "phone", phone).getAsJsonObject("data").get("code").getAsString();
        post(base + "sms/check_code.json", "phone", phone, "code", code);
        JsonObject user = post(base + "users/register.json", "login", phone, "account_name", "n" + phone,
                "password", rsa("pass1234"), "gender", "1", "height", "170", "birthday", "1990-05-01",
                "device_version", "-1").getAsJsonObject("data").getAsJsonObject("user");
        // After configSessionKey, later Api calls from app code run as this user; the method
        // returns the user id, not the key.
        String key = user.get("terminal_user_session_key").getAsString();
        Api.configSessionKey(key);
        return user.get("id").getAsString();
    }

    /**
     * Each pass idles the main looper so callbacks posted there can run, then sleeps 5 ms. It
     * stops on the first value, an error, or after 10 s; an error fails assertNoErrors and a
     * timeout fails the empty check; later values are ignored and the subscription is left open.
     */
    static <T> T await(Observable<T> observable) throws InterruptedException {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        long end = System.currentTimeMillis() + 10000;
        while (subscriber.getOnNextEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        subscriber.assertNoErrors();
        List<T> values = subscriber.getOnNextEvents();
        assertTrue("no value in time", !values.isEmpty());
        return values.get(0);
    }

    private static JsonObject post(String url, String... kv) throws Exception {
        // kv is passed on unchanged to postForm as alternating name, value strings, and the reply
        // body is parsed as one JSON object.
        return JsonParser.parseString(com.torravel.health.server.ServerTestBase.postForm(url, kv)).getAsJsonObject();
    }

    private static String rsa(String plain) throws Exception {
        String pem = new String(Files.readAllBytes(Paths.get("src/main/assets/rsa_public_key.pem")), StandardCharsets.US_ASCII);
        // Removing the PEM armour lines and all whitespace leaves the base64 DER that
        // X509EncodedKeySpec takes.
        byte[] der = Base64.getDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", ""));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der)));
        // PKCS#1 v1.5 padding is random, so the same text gives a different ciphertext on each
        // call.
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }
}
