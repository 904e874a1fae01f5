package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.measure.IndexData;
import com.torravel.health.domain.measure.repository.ClassData;

import java.util.ArrayList;
import java.util.List;

import json.JsonArrayWrapper;
import json.JsonElementWrapper;
import json.JsonNode;

/**
 * 指标的data对象
 *
 */
public class IndexDataJsonMapper {
    /**
     * Full purchase-list form: name, code, description, the week, month and permanent prices, and
     * validity.
     */
    public IndexData transform(JsonNode json) {
        IndexData data = new IndexData();
        data.name = json.get("parameter_name").asText();
        data.nameCode = json.get("parameter_code").asText();
        data.description = json.get("parameter_description").asText();
        data.weekPrice = json.get("week_price").asDouble();
        data.monthPrice = json.get("month_price").asDouble();
        data.foreverPrice = json.get("own_price").asDouble();
        data.buyIndexType = json.get("validity_flag").asInt();
        data.endDateStr = json.get("validity_end").asText();
        return data;
    }

    /**
     * Maps each element to ClassData, keeping array order.
     */
    public List<ClassData> transformClass(JsonArrayWrapper json, boolean isOrder) {
        List<ClassData> classDataList = new ArrayList<>();
        for (JsonElementWrapper jsonElement : json) {
            classDataList.add(transformClassData(jsonElement.asObject(), isOrder));
        }
        return classDataList;
    }

    public ClassData transformClassData(JsonNode json, boolean isOrder) {
        ClassData data = new ClassData();
        data.classId = json.get("class_id").asLong();
        data.className = json.get("class_avatar").asText();
        data.className = json.get("class_name").asText();
        data.classDescription = json.get("join_description").asText();
        data.unlineAccount = json.get("unline_account").asText();
        // charge_type and advance_price may be JSON null. In that case the ClassData defaults are
        // kept.
        if (!json.get("charge_type").isNull()) {
            data.chargeType = json.get("charge_type").asInt();
        }
        if (!json.get("advance_price").isNull()) {
            data.advancePrice = json.get("advance_price").asDouble();
        }
        return data;
    }

    /**
     * Order mode reads only name, code, order type and order price, and the other fields keep
     * their defaults. Otherwise the full mapping builds a new instance that replaces this one.
     */
    public IndexData transform(JsonNode json, boolean isOrder) {
        IndexData data = new IndexData();
        if (isOrder) {
            data.name = json.get("parameter_name").asText();
            data.nameCode = json.get("parameter_code").asText();
            data.orderType = json.get("order_type").asText();
            data.orderPrice = json.get("order_price").asDouble();
        } else {
            data = transform(json);
        }
        return data;
    }

    /**
     * Called with true for order details and false for the purchasable parameter list.
     */
    public List<IndexData> transform(JsonArrayWrapper json, boolean isOrder) {
        List<IndexData> indexDataList = new ArrayList<>();
        for (JsonElementWrapper jsonElement : json) {
            indexDataList.add(transform(jsonElement.asObject(), isOrder));
        }
        return indexDataList;
    }
}
