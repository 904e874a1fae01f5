package com.torravel.health.domain.airhealth.mapper;

import com.torravel.health.domain.airhealth.CircleMember;
import com.torravel.health.domain.airhealth.CircleMemberGroup;
import com.torravel.health.domain.base.mapper.BaseJsonMapper;

import java.util.ArrayList;
import java.util.List;

import p4.i_2;
import p4.o_2;

public class CircleMemberGroupJsonMapper
  extends BaseJsonMapper<CircleMemberGroup> {

  /**
   * Each outer element is an array whose item 0 describes the group and whose remaining items are
   * its members. Example: [{group}, {m1}, {m2}] gives one group with two members.
   */
  @Override
  public List<CircleMemberGroup> transform(i_2 jsonArray) {
    List<CircleMemberGroup> groupList = new ArrayList<CircleMemberGroup>(jsonArray.size());
    for (int i = 0; i < jsonArray.size(); i++) {
      CircleMemberGroup group = new CircleMemberGroup();
      i_2 wrapper = jsonArray.o(i).e();
      List<CircleMember> circleMemberList = new ArrayList<CircleMember>(wrapper.size() - 1);
      for (int j = 0; j < wrapper.size(); j++) {
        CircleMember member = new CircleMember();
        o_2 json = wrapper.o(j).f();
        if (j == 0) {
          //第一项是分组信息，字段有两种形式
          if (json.t("member_category_id")) {
            group.groupId = json.p("member_category_id").h();
            group.groupName = json.p("member_category_name").i();
          } else if (json.t("num")) {
            group.memberNum = json.p("num").d();
            group.groupName = json.p("group_name").i();
          }
        } else {
          // The group item always comes first, so groupId is already filled here. With the
          // num/group_name form it keeps its default value.
          member.groupId = group.groupId;
          //user_id 有可能返回null
          if (!json.p("user_id").k()) {
            member.memberId = json.p("user_id").h();
          }

          member.name = json.p("account_name").i();
          member.avatarUrl = json.p("avatar").i();
          if (!json.p("role_type").k()) {
            member.roleType = json.p("role_type").d();
          }
          if (!json.p("gender").k()) {
            member.gender = json.p("gender").d();
          }
          if (json.t("join_flag")) {
            member.joinFlag = json.p("join_flag").d();
          }

          //注意 is_club_flag 的含义与 join_flag 相反
          if (json.t("is_club_flag")) {
            // This runs after join_flag, so is_club_flag wins when both are present. Here 0 gives
            // joinFlag 1, and any other value gives 0.
            member.joinFlag = (json.p("is_club_flag").d() == 0 ? 1 : 0);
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
   * Returns null, so only the array overload yields groups.
   */
  @Override
  public CircleMemberGroup transform(o_2 json) {
    //不需要实现
    return null;
  }
}
