/*
 * Turns indicator JSON into IndexData and class JSON into ClassData. The isOrder flag chooses
 * between two shapes of IndexData. Order entries carry only the name, code, order type and order
 * price. Catalogue entries go to the single-argument transform for the description, prices and
 * validity. The list overloads map each array element through the matching single-object method
 * and keep the array order.
 */
package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.measure.IndexData;
import com.torravel.health.domain.measure.repository.ClassData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 指标的data对象
 *
 */
public class IndexDataJsonMapper {
    /**
     * Reads all eight catalogue keys unconditionally; validity_flag becomes buyIndexType and
     * own_price becomes foreverPrice.
     */
    public IndexData transform(JsonObject json) {
        IndexData data = new IndexData();
        data.name = json.get("parameter_name").getAsString();
        data.nameCode = json.get("parameter_code").getAsString();
        data.description = json.get("parameter_description").getAsString();
        data.weekPrice = json.get("week_price").getAsFloat();
        data.monthPrice = json.get("month_price").getAsFloat();
        data.foreverPrice = json.get("own_price").getAsFloat();
        data.buyIndexType = json.get("validity_flag").getAsInt();
        data.endDateStr = json.get("validity_end").getAsString();
        return data;
    }

    /**
     * isOrder is passed on unchanged to transformClassData for each element.
     */
    public List<ClassData> transformClass(JsonArray json, boolean isOrder) {
        List<ClassData> classDataList = new ArrayList<>();
        for (JsonElement jsonElement : json) {
            classDataList.add(transformClassData(jsonElement.getAsJsonObject(), isOrder));
        }
        return classDataList;
    }

    public ClassData transformClassData(JsonObject json, boolean isOrder) {
        ClassData data = new ClassData();
        data.classId = json.get("class_id").getAsLong();
        data.className = json.get("class_avatar").getAsString();
        data.className = json.get("class_name").getAsString();
        data.classDescription = json.get("join_description").getAsString();
        data.unlineAccount = json.get("unline_account").getAsString();
        // charge_type and advance_price must be present but may be JSON null. A null leaves the
        // field at its constructed value instead of throwing in getAsInt or getAsFloat.
        if (!json.get("charge_type").isJsonNull()) {
            data.chargeType = json.get("charge_type").getAsInt();
        }
        if (!json.get("advance_price").isJsonNull()) {
            data.advancePrice = json.get("advance_price").getAsFloat();
        }
        return data;
    }

    /**
     * When isOrder is false, the freshly created object is discarded and replaced by the one
     * returned from transform(JsonObject).
     */
    public IndexData transform(JsonObject json, boolean isOrder) {
        IndexData data = new IndexData();
        if (isOrder) {
            data.name = json.get("parameter_name").getAsString();
            data.nameCode = json.get("parameter_code").getAsString();
            data.orderType = json.get("order_type").getAsString();
            data.orderPrice = json.get("order_price").getAsFloat();
        } else {
            data = transform(json);
        }
        return data;
    }

    public List<IndexData> transform(JsonArray json, boolean isOrder) {
        List<IndexData> indexDataList = new ArrayList<>();
        for (JsonElement jsonElement : json) {
            indexDataList.add(transform(jsonElement.getAsJsonObject(), isOrder));
        }
        return indexDataList;
    }
}
