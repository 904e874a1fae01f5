package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.measure.BuyIndexData;
import com.torravel.health.domain.measure.IndexDiscountMethod;

import json.JsonArrayWrapper;
import json.JsonNode;

/**
 * 购买指标列表的json数据格式转换器
 */
public class BuyIndexDataJsonMapper extends BaseJsonMapper<BuyIndexData> {
    IndexDataJsonMapper indexDataJsonMapper = new IndexDataJsonMapper();

    @Override
    public BuyIndexData transform(JsonNode json) {
        BuyIndexData data = new BuyIndexData();
        //兼容性判断，服务器没有传入exist_unpay_order_flag参数
        if (json.has("exist_unpay_order_flag")) {
            data.isExistNotPayOrder = json.get("exist_unpay_order_flag").asInt() == 1;
        } else {
            data.isExistNotPayOrder = false;
        }
        data.topNotice = json.get("pay_notice").asText();
        data.bottomDescription = json.get("pay_description").asText();

        data.indexDataList = indexDataJsonMapper.transform(json.get("parameter_list").asArray(), false);

        // The discount rules are written to static fields of IndexDiscountMethod. Each call
        // replaces them for every user of that class.
        JsonNode payMethod = json.get("pay_method").asObject();
        //满金额减免
        IndexDiscountMethod.savingRange = payMethod.get("saving_range").asInt();
        // full_saving must hold at least two entries: index 0 goes to fullMoney and index 1 to
        // fullDiscount.
        IndexDiscountMethod.fullMoney = payMethod.get("full_saving").asArray().get(0).asInt();
        IndexDiscountMethod.fullDiscount = payMethod.get("full_saving").asArray().get(1).asInt();
        //满数量减免
        JsonArrayWrapper numSaving = payMethod.get("num_saving").asArray();
        // Row 0 takes the first value of each num_saving pair and row 1 the second. For example,
        // three pairs give a 2x3 array. The values are parsed from text, so non-numeric text
        // throws NumberFormatException.
        IndexDiscountMethod.numArray = new Float[2][numSaving.size()];
        for (int i = 0; i < numSaving.size(); i++) {
            IndexDiscountMethod.numArray[0][i] = Float.parseFloat(numSaving.get(i).asArray().get(0).asText());
            IndexDiscountMethod.numArray[1][i] = Float.parseFloat(numSaving.get(i).asArray().get(1).asText());
        }
        return data;
    }
}
