/*
 * Builds one ThemeColorData per array entry, in order, keeping the raw colour string next to its
 * parsed int; unlike IndividualColorJsonMapper it sets no exchange or background state.
 */
package com.torravel.health.domain.system.mapper;

import android.graphics.Color;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torravel.health.domain.system.ThemeColorData;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's "personal_background" entries ({id, color_name, color_int "#RRGGBB",
 * color_bg_url, bean_count}) into ThemeColorData rows.
 */
public class ThemeColorDataMapper {

    public List<ThemeColorData> transform(JsonArray jsonArray) {
        List<ThemeColorData> list = new ArrayList<>();
        for (JsonElement element : jsonArray) {
            JsonObject json = element.getAsJsonObject();
            ThemeColorData data = new ThemeColorData();
            // id, color_name and color_int are required; a missing one makes the chained getter
            // throw NullPointerException and aborts the whole list.
            data.dataId = json.get("id").getAsInt();
            data.name = json.get("color_name").getAsString();
            data.colorStr = json.get("color_int").getAsString();
            // parseColor throws IllegalArgumentException on a string it cannot read, which also
            // ends the loop.
            data.color = Color.parseColor(data.colorStr);
            // Optional keys fall back to an empty URL and zero beans.
            data.imageUrl = json.has("color_bg_url") ? json.get("color_bg_url").getAsString() : "";
            data.beanCount = json.has("bean_count") ? json.get("bean_count").getAsInt() : 0;
            list.add(data);
        }
        return list;
    }
}
