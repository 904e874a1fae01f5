package com.torravel.health.server;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class AccountsServerTest extends ServerTestBase {

    @Test
    public void registerNeedsTheRightSmsCode() throws Exception {
        ok(call("POST", "sms/send_code.json", "phone", "13800000001"));
        assertEquals(40001, code(call("POST", "sms/check_code.json", "phone", "13800000001", "code", "x")));
        assertEquals(40001, code(call("POST", "users/register.json", "login", "13800000001",
                "password", rsa("secret1"))));

        JsonObject user = registerUser("13800000001", "secret1");
        assertEquals("13800000001", user.getAsJsonObject("user_profile").getAsJsonObject("user")
                .get("phone").getAsString());
        // the phone is taken now
        assertEquals(40001, code(call("GET", "users/identifying_code.json", "login", "13800000001",
                "send_type", "1", "mob_type", "1")));
    }

    @Test
    public void newerLoginReplacesTheSessionKey() throws Exception {
        registerUser("13800000002", "secret2");
        String first = sessionKey;
        sessionKey = null;
        assertEquals(40001, code(call("POST", "users/login.json", "login", "13800000002",
                "password", rsa("wrong"))));
        JsonObject user = ok(call("POST", "users/login.json", "login", "13800000002",
                "password", rsa("secret2"), "device_version", "-1")).getAsJsonObject("user");
        String second = user.get("terminal_user_session_key").getAsString();
        assertNotEquals(first, second);

        sessionKey = first;
        assertEquals(40302, code(call("POST", "users/login_by_session_key.json", "device_version", "-1")));
        sessionKey = second;
        ok(call("POST", "users/login_by_session_key.json", "device_version", "-1"));
    }
}
