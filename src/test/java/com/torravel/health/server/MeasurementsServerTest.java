package com.torravel.health.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MeasurementsServerTest extends ServerTestBase {

    private static final String MD = "{\"measurements\":[{\"weight\":72.4,\"bmr\":1500,\"bodyfat\":21.5,"
            + "\"local_updated_at\":\"2026-03-01 07:30:00\",\"scale_name\":\"S1\",\"internal_model\":\"0001\"}]}";

    /** Upload answers the server ids; a sync returns the rows, a later sync the deletions. */
    @Test
    public void uploadSyncAndDelete() throws Exception {
        long userId = registerUser("13700000001", "pw").get("id").getAsLong();
        JsonObject up = ok(call("POST", "measurements/synchronize.json", "json", MD));
        long dataId = up.getAsJsonObject("measurements").getAsJsonArray("measurement").get(0).getAsJsonObject()
                .get("data_id").getAsLong();
        // the same upload again gives the same row
        assertEquals(dataId, ok(call("POST", "measurements/synchronize.json", "json", MD)).getAsJsonObject("measurements")
                .getAsJsonArray("measurement").get(0).getAsJsonObject().get("data_id").getAsLong());
        assertEquals(40001, code(call("POST", "measurements/synchronize.json", "json",
                "{\"measurements\":[{\"weight\":0}]}")));

        JsonObject sync = ok(call("GET", "measurements/get_histories.json", "user_id", String.valueOf(userId)));
        assertEquals(1, sync.getAsJsonArray("last_ary").size());
        assertEquals(72.4, sync.getAsJsonArray("last_ary").get(0).getAsJsonObject().get("weight").getAsDouble(), 0.001);

        ok(call("PUT", "measurements/delete_histories.json", "ids", String.valueOf(dataId)));
        JsonObject next = ok(call("GET", "measurements/get_histories.json", "user_id", String.valueOf(userId),
                "last_at", sync.get("last_at").getAsString()));
        assertEquals(0, next.getAsJsonArray("last_ary").size());
        assertEquals(dataId, next.getAsJsonArray("delete_ary").get(0).getAsLong());
        assertEquals(40401, code(call("PUT", "measurements/single.json", "measurement_id", String.valueOf(dataId))));
    }

    /** A 21-day plan starts from a measurement; the measure screen and the calendar show it; cancel ends it. */
    @Test
    public void twentyOneDayPlan() throws Exception {
        long userId = registerUser("13700000002", "pw").get("id").getAsLong();
        String uid = String.valueOf(userId);
        JsonObject choose = ok(call("GET", "plans/start_or_calendar.json", "user_id", uid));
        assertEquals("", choose.get("plan_start_date").getAsString());
        String planId = choose.getAsJsonArray("plan").get(0).getAsJsonObject().get("id").getAsString();
        String professionId = choose.getAsJsonArray("profession").get(1).getAsJsonObject().get("id").getAsString();
        String dataId = ok(call("POST", "measurements/synchronize.json", "json", MD)).getAsJsonObject("measurements")
                .getAsJsonArray("measurement").get(0).getAsJsonObject().get("data_id").getAsString();

        ok(call("PUT", "plans/start.json", "user_id", uid, "plan_id", planId, "profession_id", professionId,
                "measurement_id", dataId));
        assertEquals(40001, code(call("PUT", "plans/start.json", "user_id", uid, "plan_id", planId,
                "profession_id", professionId, "measurement_id", dataId)));
        JsonObject total = ok(call("GET", "plans/start_or_calendar.json", "user_id", uid));
        JsonObject step = total.getAsJsonArray("details_step").get(0).getAsJsonObject();
        // BMR 1500 x 1.5 (second profession), less the first plan's 300 kcal cut
        assertEquals(2250, step.get("standard_intake_value").getAsDouble(), 0.01);
        assertEquals(1950, step.get("expect_intake_value").getAsDouble(), 0.01);
        assertEquals(1, ok(call("GET", "measurements/other_data.json", "user_id", uid)).get("plan_flag").getAsInt());
        assertEquals(0, ok(call("PUT", "plans/finish.json", "user_id", uid)).get("finish_flag").getAsInt());

        ok(call("PUT", "plans/cancel.json", "user_id", uid));
        JsonArray history = ok(call("GET", "plans/history.json", "user_id", uid)).getAsJsonArray("plan_list");
        assertEquals(1, history.size());
        assertEquals(0, ok(call("GET", "measurements/other_data.json", "user_id", uid)).get("plan_flag").getAsInt());
    }
}
