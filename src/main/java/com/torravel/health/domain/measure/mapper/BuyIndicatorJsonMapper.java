/*
 * Maps purchased-indicator JSON into BuyIndicatorData, keeping only the parameter code as the name
 * and the validity end date. The array overload applies the object overload to each element in
 * order.
 */
package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.measure.BuyIndicatorData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class BuyIndicatorJsonMapper extends BaseJsonMapper<BuyIndicatorData> {
    @Override
    public BuyIndicatorData transform(JsonObject json) {
        BuyIndicatorData data = new BuyIndicatorData();
        data.setIndicatorName(json.get("parameter_code").getAsString());
        data.setValidityDate(json.get("validity_end").getAsString());
        return data;
    }

    @Override
    public List<BuyIndicatorData> transform(JsonArray json) {
        List<BuyIndicatorData> list=new ArrayList<>();
        // Every element must be a JSON object, since getAsJsonObject throws otherwise.
        for (JsonElement jsonElement : json){
            list.add(transform(jsonElement.getAsJsonObject()));
        }
        return list;
    }
}
