/*
 * Builds one IndividualColorData per JSON entry, filling the server fields plus local defaults,
 * then sets the exchanged flag by a linear search of the unlocked ids.
 */
package com.torravel.health.domain.system.mapper;

import android.graphics.Color;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torravel.health.domain.system.IndividualColorData;
import com.torravel.health.domain.system.constant.SystemConst;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's "personal_background" entries ({id, color_name, color_int "#RRGGBB",
 * color_bg_url, bean_count}) into IndividualColorData rows; an entry whose id is among the user's unlocked ids
 * is marked as exchanged.
 */
public class IndividualColorJsonMapper {

    /**
     * Keeps the array's order and size; an element that is not a JSON object makes getAsJsonObject
     * throw, which fails the whole list.
     */
    public List<IndividualColorData> transform(JsonArray jsonArray, int[] buyIds) {
        List<IndividualColorData> list = new ArrayList<>();
        for (JsonElement element : jsonArray) {
            list.add(transform(element.getAsJsonObject(), buyIds));
        }
        return list;
    }

    public IndividualColorData transform(JsonObject json, int[] buyIds) {
        IndividualColorData data = new IndividualColorData();
        // id, color_name and color_int are required: json.get returns null for a missing key, and
        // the chained getter then throws NullPointerException.
        int serverId = json.get("id").getAsInt();
        data.setServerId(serverId);
        data.setColorName(json.get("color_name").getAsString());
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        data.setColorInt(Color.parseColor(json.get("color_int").getAsString()));
        data.setColorBgUrl(json.has("color_bg_url") ? json.get("color_bg_url").getAsString() : "");
        data.setBeanCount(json.has("bean_count") ? json.get("bean_count").getAsInt() : 0);
        // Each new entry starts with no local resource, no user-chosen image and the default
        // background.
        data.setColorBgRes(0);
        data.setSelfDefineBgUrl("");
        data.setUseDefineOrDefault(SystemConst.USE_DEFAULT_BG);
        // Becomes 1 when serverId appears in buyIds, else 0; a null or empty buyIds leaves every
        // entry at 0. E.g. buyIds {3, 7} with id 7 gives 1.
        int exchanged = 0;
        if (buyIds != null) {
            for (int id : buyIds) {
                if (id == serverId) {
                    exchanged = 1;
                    break;
                }
            }
        }
        data.setIsExchangeOrNot(exchanged);
        return data;
    }
}
