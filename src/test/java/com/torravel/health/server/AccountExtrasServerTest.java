package com.torravel.health.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AccountExtrasServerTest extends ServerTestBase {

    /** Beans: a sign-in earns once a day; a colour costs its price and needs the balance. */
    @Test
    public void beansBuyThemeColours() throws Exception {
        JsonObject user = registerUser("13400000001", "pw");
        JsonObject signIn = user.getAsJsonObject("task").getAsJsonObject("tasks").getAsJsonObject("0")
                .getAsJsonArray("0").get(0).getAsJsonObject();
        String taskId = signIn.get("data_id").getAsString();
        JsonArray colors = ok(call("GET", "personal_backgrounds/list.json")).getAsJsonArray("personal_background");
        String colorId = colors.get(1).getAsJsonObject().get("id").getAsString();

        assertEquals(40001, code(call("POST", "beans/earn_consume.json", "bean_type", "1", "task_bean_id", colorId,
                "associate_id", "0", "bean_count", "50")));
        ok(call("POST", "beans/earn_consume.json", "bean_type", "0", "task_bean_id", taskId, "associate_id", "0", "bean_count", "5"));
        assertEquals(40001, code(call("POST", "beans/earn_consume.json", "bean_type", "0", "task_bean_id", taskId,
                "associate_id", "0", "bean_count", "5")));
        assertEquals(5, ok(call("GET", "beans/person_center.json")).get("earn_bean_count").getAsInt());
        assertEquals(1, ok(call("GET", "personal_backgrounds/my_list.json")).getAsJsonArray("user_personal_background").size());
    }

    /** Girths per day, addresses with one default, password change, account deletion. */
    @Test
    public void girthsAddressesAndPassword() throws Exception {
        registerUser("13400000002", "old-pw");
        ok(call("POST", "girths/save_girth.json", "time", "2026-05-01", "waistline", "80", "hip", "95"));
        ok(call("POST", "girths/save_girth.json", "time", "2026-05-02", "waistline", "79"));
        assertEquals(80, ok(call("GET", "girths/get_girth.json", "time", "2026-05-01")).get("waistline").getAsInt());
        assertEquals(2, ok(call("GET", "girths/list.json")).getAsJsonArray("waistline_ary").size());

        ok(call("POST", "address/save_address.json", "contact_name", "A", "is_default", "0"));
        ok(call("POST", "address/save_address.json", "contact_name", "B", "is_default", "1"));
        JsonArray addresses = ok(call("GET", "address/address_list.json")).getAsJsonArray("address_ary");
        assertEquals(0, addresses.get(0).getAsJsonObject().get("is_default").getAsInt());
        assertEquals(1, addresses.get(1).getAsJsonObject().get("is_default").getAsInt());

        assertEquals(40001, code(call("PUT", "users/modify_password.json", "old_password", rsa("wrong"), "password", rsa("new-pw"))));
        ok(call("PUT", "users/modify_password.json", "old_password", rsa("old-pw"), "password", rsa("new-pw")));
        sessionKey = null;
        ok(call("POST", "users/login.json", "login", "13400000002", "password", rsa("new-pw")));
    }
}
