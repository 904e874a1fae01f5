/*
 * Parses the purchase-page response into a BuyIndexData and also overwrites the static discount
 * settings on IndexDiscountMethod. Any code reading those statics therefore sees the values from
 * the most recently parsed response. Indicator entries go through IndexDataJsonMapper in non-order
 * mode, which reads prices and validity for each.
 */
package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.measure.BuyIndexData;
import com.torravel.health.domain.measure.IndexDiscountMethod;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 购买指标列表的json数据格式转换器
 */
public class BuyIndexDataJsonMapper extends BaseJsonMapper<BuyIndexData> {
    IndexDataJsonMapper indexDataJsonMapper = new IndexDataJsonMapper();

    @Override
    public BuyIndexData transform(JsonObject json) {
        BuyIndexData data = new BuyIndexData();
        //兼容性判断，服务器没有传入exist_unpay_order_flag参数
        if (json.has("exist_unpay_order_flag")) {
            // Only the integer 1 counts as true; any other value gives false, as an absent key
            // does.
            data.isExistNotPayOrder = json.get("exist_unpay_order_flag").getAsInt() == 1;
        } else {
            data.isExistNotPayOrder = false;
        }
        data.topNotice = json.get("pay_notice").getAsString();
        data.bottomDescription = json.get("pay_description").getAsString();

        data.indexDataList = indexDataJsonMapper.transform(json.get("parameter_list").getAsJsonArray(), false);

        JsonObject payMethod = json.get("pay_method").getAsJsonObject();
        //满金额减免
        IndexDiscountMethod.savingRange = payMethod.get("saving_range").getAsInt();
        // full_saving is read as a two-element array: index 0 goes to fullMoney and index 1 to
        // fullDiscount.
        IndexDiscountMethod.fullMoney = payMethod.get("full_saving").getAsJsonArray().get(0).getAsInt();
        IndexDiscountMethod.fullDiscount = payMethod.get("full_saving").getAsJsonArray().get(1).getAsInt();
        //满数量减免
        JsonArray numSaving = payMethod.get("num_saving").getAsJsonArray();
        // The table is filled by columns: num_saving [[2,0.9],[3,0.8]] yields row 0 {2,3} and row
        // 1 {0.9,0.8}. Each value is read as a string and then parsed, so both numeric strings and
        // JSON numbers are accepted.
        IndexDiscountMethod.numArray = new Float[2][numSaving.size()];
        for (int i = 0; i < numSaving.size(); i++) {
            IndexDiscountMethod.numArray[0][i] = Float.parseFloat(numSaving.get(i).getAsJsonArray().get(0).getAsString());
            IndexDiscountMethod.numArray[1][i] = Float.parseFloat(numSaving.get(i).getAsJsonArray().get(1).getAsString());
        }
        return data;
    }
}
