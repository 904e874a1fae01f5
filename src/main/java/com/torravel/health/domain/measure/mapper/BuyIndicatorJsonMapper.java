package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.measure.BuyIndicatorData;

import java.util.ArrayList;
import java.util.List;

import json.JsonArrayWrapper;
import json.JsonElementWrapper;
import json.JsonNode;

/**
 * Maps purchased indicators to their parameter code and validity end date.
 */
public class BuyIndicatorJsonMapper extends BaseJsonMapper<BuyIndicatorData> {
    @Override
    public BuyIndicatorData transform(JsonNode json) {
        BuyIndicatorData data = new BuyIndicatorData();
        data.setIndicatorName(json.get("parameter_code").asText());
        data.setValidityDate(json.get("validity_end").asText());
        return data;
    }

    @Override
    public List<BuyIndicatorData> transform(JsonArrayWrapper json) {
        List<BuyIndicatorData> list=new ArrayList<>();
        for (JsonElementWrapper jsonElement : json){
            list.add(transform(jsonElement.asObject()));
        }
        return list;
    }
}
