package com.torravel.health.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FoodsServerTest extends ServerTestBase {

    /** Catalogue, a day's records under their meal codes with totals, the month view, quick history and collects. */
    @Test
    public void dietDiaryDay() throws Exception {
        registerUser("13600000001", "pw");
        JsonArray categories = ok(call("PUT", "foods/first_query.json")).getAsJsonArray("single_food");
        String categoryId = categories.get(0).getAsJsonObject().get("category_id").getAsString();
        JsonObject rice = ok(call("PUT", "foods/second_query_food.json", "page", "1", "category_id", categoryId))
                .getAsJsonArray("foods").get(0).getAsJsonObject();
        String foodId = rice.get("food_id").getAsString();

        JsonObject day = ok(call("PUT", "foods_and_sports/day_records.json", "current_date", "2026-04-01"));
        String recordId = day.get("food_sport_record_id").getAsString();
        ok(call("PUT", "foods_and_sports/add_food.json", "food_type", "0", "food_id", foodId, "code", "lunch",
                "food_sport_record_id", recordId, "name", "米饭", "calorie", "232", "demo", "200g", "intake_value", "200"));
        ok(call("POST", "foods_and_sports/add_multiple_sport.json", "food_sport_record_id", recordId,
                "sport_params", "[{\"name\":\"跑步\",\"calorie\":150,\"code\":\"aerobic\"}]"));
        assertEquals(40001, code(call("PUT", "foods_and_sports/add_food.json", "food_sport_record_id", recordId,
                "name", "x", "calorie", "1", "code", "brunch")));

        day = ok(call("PUT", "foods_and_sports/day_records.json", "current_date", "2026-04-01"));
        assertEquals(232, day.get("total_intake_calorie").getAsInt());
        assertEquals(150, day.get("total_consume_calorie").getAsInt());
        JsonArray foods = day.getAsJsonArray("foods");
        assertEquals(8, foods.size());
        assertEquals("米饭", foods.get(2).getAsJsonArray().get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, foods.get(6).getAsJsonArray().size());

        JsonObject month = ok(call("PUT", "foods_and_sports/month_records.json", "current_month", "2026-04"));
        assertEquals(1, month.get("datas_length").getAsInt());
        assertEquals("米饭", ok(call("PUT", "foods/quick_list.json", "page", "1")).getAsJsonArray("history_ary")
                .get(0).getAsJsonObject().get("name").getAsString());

        ok(call("PUT", "foods/collect.json", "food_type", "0", "food_id", foodId));
        assertEquals(1, ok(call("PUT", "foods/collects.json", "page", "1")).getAsJsonArray("collects").size());
        ok(call("PUT", "foods/collect.json", "food_type", "0", "food_id", foodId));
        assertEquals(0, ok(call("PUT", "foods/collects.json", "page", "1")).getAsJsonArray("collects").size());
    }
}
