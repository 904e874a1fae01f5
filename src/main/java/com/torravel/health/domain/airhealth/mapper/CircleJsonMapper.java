/*
 * Turns JSON objects into Circle by Gson reflection, so JSON keys must match Circle's field names.
 * One Gson instance is reused for each call.
 */
package com.torravel.health.domain.airhealth.mapper;

import com.torravel.health.domain.airhealth.Circle;
import com.torravel.health.domain.base.mapper.BaseJsonMapper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class CircleJsonMapper
  extends BaseJsonMapper<Circle> {

  private Gson gson;

  public CircleJsonMapper() {
    gson = new Gson();
  }

  @Override
  public Circle transform(JsonObject json) {
    return gson.fromJson(json, Circle.class);
  }

}
