package com.torravel.health.domain.airhealth.mapper;

import com.torravel.health.domain.airhealth.Circle;
import com.torravel.health.domain.base.mapper.BaseJsonMapper;

import p4.f_2;
import p4.o_2;

public class CircleJsonMapper
  extends BaseJsonMapper<Circle> {

  /**
   * One converter per mapper, reused for every transform call.
   */
  private f_2 gson;

  public CircleJsonMapper() {
    gson = new f_2();
  }

  @Override
  public Circle transform(o_2 json) {
    return gson.j(json, Circle.class);
  }

}
