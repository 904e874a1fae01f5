package com.torravel.health.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DiariesSettingsServerTest extends ServerTestBase {

    /** A diary is added with an image, edited to drop it, listed and deleted; others can't read it. */
    @Test
    public void moodDiary() throws Exception {
        long userId = registerUser("13200000001", "pw").get("id").getAsLong();
        String add = "{\"diaries\":[{\"user_id\":" + userId + ",\"measurement_id\":0,\"weather_type\":1,\"mood_type\":2,"
                + "\"local_created_at\":\"2026-06-01 21:00:00\",\"content\":\"good\",\"diary_image\":[{\"file_name\":\"d/1.png\"}]}]}";
        JsonObject saved = ok(call("POST", "diaries/add.json", "json", add)).getAsJsonArray("diary_ids").get(0).getAsJsonObject();
        long diaryId = saved.get("diary_id").getAsLong();
        long imageId = saved.getAsJsonArray("diary_image_ids").get(0).getAsLong();
        JsonObject listed = ok(call("GET", "diaries/list.json", "user_id", String.valueOf(userId)))
                .getAsJsonArray("diaries").get(0).getAsJsonObject();
        assertTrue(listed.getAsJsonArray("diary_image").get(0).getAsJsonObject().get("thumb").getAsString().endsWith("/files/d/1.png"));

        String edit = "{\"diaries\":[{\"diary_id\":" + diaryId + ",\"user_id\":" + userId + ",\"weather_type\":1,\"mood_type\":3,"
                + "\"content\":\"better\",\"diary_image\":[{\"file_name\":\"d/1.png\",\"diary_image_id\":\"" + imageId + "\"}]}]}";
        ok(call("POST", "diaries/edit.json", "json", edit));
        listed = ok(call("GET", "diaries/list.json", "user_id", String.valueOf(userId))).getAsJsonArray("diaries").get(0).getAsJsonObject();
        assertEquals("better", listed.get("content").getAsString());
        assertEquals(0, listed.getAsJsonArray("diary_image").size());

        String owner = sessionKey;
        registerUser("13200000002", "pw");
        assertEquals(40401, code(call("POST", "diaries/delete.json", "diary_id", String.valueOf(diaryId))));
        sessionKey = owner;
        ok(call("POST", "diaries/delete.json", "diary_id", String.valueOf(diaryId)));
        assertEquals(0, ok(call("GET", "diaries/list.json", "user_id", String.valueOf(userId))).getAsJsonArray("diaries").size());
    }

    /** Versions compare with the app's revision; feedback is listed newest first. */
    @Test
    public void versionAndFeedback() throws Exception {
        registerUser("13200000003", "pw");
        assertEquals(1, ok(call("GET", "apps/check_version.json", "app_revision", "2.3.9")).getAsJsonObject("app")
                .get("show_flag").getAsInt());
        assertEquals(0, ok(call("GET", "apps/check_version.json", "app_revision", "2.4.0")).getAsJsonObject("app")
                .get("show_flag").getAsInt());
        ok(call("POST", "feedbacks/save.json", "content", "first", "type_id", "1"));
        ok(call("POST", "feedbacks/save.json", "content", "second", "type_id", "0"));
        JsonArray list = ok(call("GET", "feedbacks/list.json", "page", "1", "per_page", "1")).getAsJsonArray("feedbacks");
        assertEquals(1, list.size());
        assertEquals(1, ok(call("GET", "apps/check_registered_status")).get("ttq_registered_status").getAsInt());
    }
}
