package com.torravel.health.domain.airhealth.mapper;

import com.torravel.health.domain.airhealth.SelfCircleMember;
import com.torravel.health.domain.base.mapper.BaseJsonMapper;

import java.util.ArrayList;
import java.util.List;

import p4.i_2;
import p4.l_2;
import p4.o_2;

public class SelfCircleMemberJsonMapper extends BaseJsonMapper<SelfCircleMember> {
  @Override
  public SelfCircleMember transform(o_2 json) {
    SelfCircleMember user = new SelfCircleMember();

    // When the guard skips user_id or gender, serverId and gender keep their defaults.
    if (!json.p("user_id").k()) {
      user.serverId = json.p("user_id").h();
    }

    user.accountName = json.p("account_name").i();
    user.avatarUrl = json.p("avatar").i();
    if (!json.p("gender").k()) {
      user.gender = json.p("gender").d();
    }
    user.sign = json.p("sign").i();
    user.roleType = json.p("role_type").d();
    user.manageFlag = json.p("manage_flag").d();

    // chatId is stored lower-cased, so ids compared against it must be lower-cased too.
    user.chatId = json.p("username_im").i().toLowerCase();
    return user;
  }

  @Override
  public List<SelfCircleMember> transform(i_2 jsonArray) {
    List<SelfCircleMember> selfCircleMemberList = new ArrayList<SelfCircleMember>();
    for (l_2 jsonElement : jsonArray) {
      selfCircleMemberList.add(transform((o_2) jsonElement));
    }
    return selfCircleMemberList;
  }
}
