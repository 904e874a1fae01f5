package com.torravel.health.server;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DevicesServerTest extends ServerTestBase {

    /** A model named once is in the catalogue after; a bound scale comes back with the next login. */
    @Test
    public void scaleModelsAndBoundScales() throws Exception {
        registerUser("13300000001", "pw");
        String json = "[{\"internal_model\":\"0E01\",\"scale_name\":\"QS1\",\"updated_at\":\"2000-01-01 00:00:00\"}]";
        JsonObject info = ok(call("POST", "devices/device_info_new_type.json", "device_json", json));
        assertEquals("QS1", info.getAsJsonArray("device_list").get(0).getAsJsonObject().get("scale_name").getAsString());
        String updated = info.getAsJsonArray("device_list").get(0).getAsJsonObject().get("updated_at").getAsString();
        assertEquals(0, ok(call("GET", "devices/device_info.json", "device_json",
                json.replace("2000-01-01 00:00:00", updated))).getAsJsonArray("device_list").size());

        ok(call("POST", "devices/save_device.json", "mac", "AA:BB", "internal_model", "0E01", "scale_name", "QS1",
                "scale_type", "1", "device_type", "0", "demo", ""));
        JsonObject user = ok(call("POST", "users/login_by_session_key.json")).getAsJsonObject("user");
        assertEquals("AA:BB", user.getAsJsonArray("devices").get(0).getAsJsonObject().get("mac").getAsString());
        ok(call("PUT", "devices/delete_device.json", "mac", "AA:BB"));
        assertEquals(0, call("GET", "commons/q_niu_get_device.json").getAsJsonArray("data").size());
    }
}
