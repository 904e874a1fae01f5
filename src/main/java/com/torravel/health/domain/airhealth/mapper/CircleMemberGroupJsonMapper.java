/*
 * Parses member groups from an array of arrays. In each inner array, the first object is a group
 * header and every later object is a member of that group. Only the array overload does the work;
 * the object overload returns null.
 */
package com.torravel.health.domain.airhealth.mapper;

import com.torravel.health.domain.airhealth.CircleMember;
import com.torravel.health.domain.airhealth.CircleMemberGroup;
import com.torravel.health.domain.base.mapper.BaseJsonMapper;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class CircleMemberGroupJsonMapper
  extends BaseJsonMapper<CircleMemberGroup> {

  @Override
  public List<CircleMemberGroup> transform(JsonArray jsonArray) {
    List<CircleMemberGroup> groupList = new ArrayList<CircleMemberGroup>(jsonArray.size());
    for (int i = 0; i < jsonArray.size(); i++) {
      CircleMemberGroup group = new CircleMemberGroup();
      JsonArray wrapper = jsonArray.get(i).getAsJsonArray();
      // The capacity of size - 1 assumes one header element. An empty inner array would give -1,
      // which the ArrayList constructor rejects.
      List<CircleMember> circleMemberList = new ArrayList<CircleMember>(wrapper.size() - 1);
      for (int j = 0; j < wrapper.size(); j++) {
        CircleMember member = new CircleMember();
        JsonObject json = wrapper.get(j).getAsJsonObject();
        if (j == 0) {
          //第一项是分组信息，字段有两种形式
          if (json.has("member_category_id")) {
            // Header form with a category: it sets groupId and groupName. The "num" form below
            // sets no groupId, so members of that group keep the field's default.
            group.groupId = json.get("member_category_id").getAsLong();
            group.groupName = json.get("member_category_name").getAsString();
          } else if (json.has("num")) {
            group.memberNum = json.get("num").getAsInt();
            group.groupName = json.get("group_name").getAsString();
          }
        } else {
          // The header comes at index 0 and is parsed before any member, so the group's id is
          // already known here.
          member.groupId = group.groupId;
          //user_id 有可能返回null
          if (!json.get("user_id").isJsonNull()) {
            member.memberId = json.get("user_id").getAsLong();
          }

          member.name = json.get("account_name").getAsString();
          member.avatarUrl = json.get("avatar").getAsString();
          // role_type and gender must be present as keys, but may be JSON null. A null leaves the
          // member's default value.
          if (!json.get("role_type").isJsonNull()) {
            member.roleType = json.get("role_type").getAsInt();
          }
          if (!json.get("gender").isJsonNull()) {
            member.gender = json.get("gender").getAsInt();
          }
          if (json.has("join_flag")) {
            member.joinFlag = json.get("join_flag").getAsInt();
          }

          //注意 is_club_flag 的含义与 join_flag 相反
          if (json.has("is_club_flag")) {
            member.joinFlag = (json.get("is_club_flag").getAsInt() == 0 ? 1 : 0);
          }
          circleMemberList.add(member);
        }
      }
      group.circleMemberList = circleMemberList;
      groupList.add(group);
    }
    return groupList;
  }

  /**
   * Single objects are not parsed here, so callers must pass the whole array to the other
   * overload.
   */
  @Override
  public CircleMemberGroup transform(JsonObject json) {
    //不需要实现
    return null;
  }
}
