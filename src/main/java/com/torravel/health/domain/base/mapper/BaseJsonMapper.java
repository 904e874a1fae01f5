package com.torravel.health.domain.base.mapper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's JSON objects into domain entities; an array becomes a list in the same
 * order, one entity per element.
 */
public abstract class BaseJsonMapper<T> {

    public abstract T transform(JsonObject json);

    public List<T> transform(JsonArray jsonArray) {
        List<T> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        for (JsonElement element : jsonArray) {
            list.add(transform(element.getAsJsonObject()));
        }
        return list;
    }
}
