package com.torravel.health.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;

import server.ApiServer;

import static org.junit.Assert.assertEquals;

/** Starts the replacement server in-process and calls it the way the app does (form bodies, session key). */
public abstract class ServerTestBase {
    protected final OkHttpClient client = new OkHttpClient();
    protected String base;
    protected String sessionKey;

    /** On the port the app's own connection calls, so tests through the app's classes reach it too. */
    @Before
    public void startServer() throws Exception {
        ApiServer.start(ApiServer.DEFAULT_PORT);
        base = "http://127.0.0.1:" + ApiServer.DEFAULT_PORT + "/api/v5/";
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** Posts key/value pairs as a form, the way another device calls the server; answers the body text. */
    public static String postForm(String url, String... kv) throws java.io.IOException {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            return r.body().string();
        }
    }

    /** Sends key/value pairs (plus the session key) as GET query or POST/PUT form; answers the envelope. */
    protected JsonObject call(String verb, String path, String... kv) throws Exception {
        Request.Builder b = new Request.Builder();
        if (verb.equals("GET")) {
            HttpUrl.Builder url = HttpUrl.parse(base + path).newBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                url.addQueryParameter(kv[i], kv[i + 1]);
            }
            if (sessionKey != null) {
                url.addQueryParameter("terminal_user_session_key", sessionKey);
            }
            b.url(url.build());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < kv.length; i += 2) {
                form.add(kv[i], kv[i + 1]);
            }
            if (sessionKey != null) {
                form.add("terminal_user_session_key", sessionKey);
            }
            b.url(base + path).method(verb, form.build());
        }
        try (Response r = client.newCall(b.build()).execute()) {
            assertEquals(200, r.code());
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    protected static int code(JsonObject root) {
        return root.getAsJsonObject("status").get("code").getAsInt();
    }

    /** The data of a 20000 answer; fails with the server's message otherwise. */
    protected JsonObject ok(JsonObject root) {
        assertEquals(root.toString(), 20000, code(root));
        return root.getAsJsonObject("data");
    }

    /** The app's password field: RSA with the public key asset, base64. */
    protected static String rsa(String plain) throws Exception {
        String pem = new String(Files.readAllBytes(Paths.get("src/main/assets/rsa_public_key.pem")), StandardCharsets.US_ASCII);
        byte[] der = Base64.getDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", ""));
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** Gets an SMS code the way the SMS stand-in does and passes its check. */
    protected void verifyPhone(String phone) throws Exception {
        String code = ok(call("POST", "sms/send_code.json", "phone", phone)).get("code").getAsString();
        ok(call("POST", "sms/check_code.json", "phone", phone, "code", code));
    }

    /** Registers and logs in a new account; the session key is kept for the next calls. */
    protected JsonObject registerUser(String phone, String password) throws Exception {
        verifyPhone(phone);
        JsonObject user = ok(call("POST", "users/register.json", "login", phone, "account_name", "n" + phone,
                "password", rsa(password), "gender", "1", "height", "175", "birthday", "1990-05-01",
                "device_version", "-1")).getAsJsonObject("user");
        sessionKey = user.get("terminal_user_session_key").getAsString();
        return user;
    }
}
