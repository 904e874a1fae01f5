/*
 * Reads circle member profiles into SelfCircleMember objects. The array overload casts each
 * element to JsonObject and keeps input order.
 */
package com.torravel.health.domain.airhealth.mapper;

import com.torravel.health.domain.airhealth.SelfCircleMember;
import com.torravel.health.domain.base.mapper.BaseJsonMapper;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SelfCircleMemberJsonMapper extends BaseJsonMapper<SelfCircleMember> {
  @Override
  public SelfCircleMember transform(JsonObject json) {
    SelfCircleMember user = new SelfCircleMember();

    // A JSON null user_id leaves serverId at its default. The key itself must be present, because
    // get would otherwise return null.
    if (!json.get("user_id").isJsonNull()) {
      user.serverId = json.get("user_id").getAsLong();
    }

    user.accountName = json.get("account_name").getAsString();
    user.avatarUrl = json.get("avatar").getAsString();
    if (!json.get("gender").isJsonNull()) {
      user.gender = json.get("gender").getAsInt();
    }
    user.sign = json.get("sign").getAsString();
    // role_type and manage_flag are read with no null check, so a JSON null in either one throws.
    user.roleType = json.get("role_type").getAsInt();
    user.manageFlag = json.get("manage_flag").getAsInt();

    // username_im is lowercased before it is stored, so chatId is always compared in lower case.
    // The conversion uses the default locale.
    user.chatId = json.get("username_im").getAsString().toLowerCase();
    return user;
  }

  @Override
  public List<SelfCircleMember> transform(JsonArray jsonArray) {
    List<SelfCircleMember> selfCircleMemberList = new ArrayList<SelfCircleMember>();
    for (JsonElement jsonElement : jsonArray) {
      selfCircleMemberList.add(transform((JsonObject) jsonElement));
    }
    return selfCircleMemberList;
  }
}
