package com.torravel.health.domain.airhealth.mapper;

import com.torravel.health.domain.airhealth.CircleCompareUserData;

import java.util.ArrayList;
import java.util.List;

import p4.i_2;
import p4.l_2;
import p4.o_2;

public class CircleCompareJsonMapper {
  /**
   * Maps one ranking entry. i_flag becomes isUserItself and value becomes keyValue.
   */
  public CircleCompareUserData transform(o_2 json) {
    CircleCompareUserData circleCompareUserData = new CircleCompareUserData();
    circleCompareUserData.isUserItself = json.p("i_flag").d();
    circleCompareUserData.userId = json.p("user_id").h();
    circleCompareUserData.avatarUrl = json.p("avatar").i();
    circleCompareUserData.accountName = json.p("account_name").i();
    circleCompareUserData.roleType = json.p("role_type").d();
    circleCompareUserData.ranking = json.p("ranking").d();
    circleCompareUserData.gender = json.p("gender").d();
    circleCompareUserData.keyValue = json.p("value").c();

    return circleCompareUserData;
  }

  /**
   * Every element is cast to o_2, so the array must hold only objects. The output keeps input
   * order.
   */
  public List<CircleCompareUserData> transform(i_2 jsonArray) {
    List<CircleCompareUserData> circleCompareUserDatas = new ArrayList<CircleCompareUserData>();
    for (l_2 jsonElement : jsonArray) {
      circleCompareUserDatas.add(transform((o_2) jsonElement));
    }
    return circleCompareUserDatas;
  }
}
