/*
 * Maps server ranking entries into CircleCompareUserData objects. The array overload calls the
 * object overload once for each element.
 */
package com.torravel.health.domain.airhealth.mapper;

import com.torravel.health.domain.airhealth.CircleCompareUserData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CircleCompareJsonMapper {
  /**
   * Every key is read with no presence or null check. A missing key makes get return null and
   * fails on the next call, and a JSON null fails in getAsInt and the other getters. i_flag is
   * stored as an int, not turned into a boolean.
   */
  public CircleCompareUserData transform(JsonObject json) {
    CircleCompareUserData circleCompareUserData = new CircleCompareUserData();
    circleCompareUserData.isUserItself = json.get("i_flag").getAsInt();
    circleCompareUserData.userId = json.get("user_id").getAsLong();
    circleCompareUserData.avatarUrl = json.get("avatar").getAsString();
    circleCompareUserData.accountName = json.get("account_name").getAsString();
    circleCompareUserData.roleType = json.get("role_type").getAsInt();
    circleCompareUserData.ranking = json.get("ranking").getAsInt();
    circleCompareUserData.gender = json.get("gender").getAsInt();
    // The entry's "value" field is read as a float into keyValue, so a string that is not numeric
    // makes getAsFloat throw.
    circleCompareUserData.keyValue = json.get("value").getAsFloat();

    return circleCompareUserData;
  }

  /**
   * Every element is cast to JsonObject, so the array must hold only objects. The output keeps input
   * order.
   */
  public List<CircleCompareUserData> transform(JsonArray jsonArray) {
    List<CircleCompareUserData> circleCompareUserDatas = new ArrayList<CircleCompareUserData>();
    for (JsonElement jsonElement : jsonArray) {
      circleCompareUserDatas.add(transform((JsonObject) jsonElement));
    }
    return circleCompareUserDatas;
  }
}
