/*
 * Builds AccountNoteData order records from JSON. The array overload walks the elements and hands
 * each object, with its array position as id, to the object overload. That overload copies the
 * order and payment fields and passes the order_detail array to IndexDataJsonMapper in order mode.
 */
package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.measure.AccountNoteData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class AccountNoteDataJsonMapper {
    IndexDataJsonMapper indexDataJsonMapper = new IndexDataJsonMapper();

    /**
     * The id comes from the caller, not from the node. Only order_type and pay_step are optional;
     * when either is absent the field keeps the value AccountNoteData was constructed with. Every
     * other key is required.
     */
    public AccountNoteData transform(JsonObject node, int id) {
        AccountNoteData accountNoteData = new AccountNoteData();
        accountNoteData.id = id;

        if (node.has("order_type")) {
            accountNoteData.orderType = node.get("order_type").getAsString();
        }
        accountNoteData.orderCode = node.get("order_code").getAsString();
        accountNoteData.orderStatus = node.get("order_status").getAsInt();
        accountNoteData.orderDescription = node.get("order_description").getAsString();

        accountNoteData.orderMoney = node.get("order_price").getAsFloat();
        accountNoteData.orderDiscount = node.get("saving").getAsFloat();
        accountNoteData.payType = node.get("pay_type").getAsString();
        accountNoteData.payTime = node.get("order_time").getAsString();

        accountNoteData.payPrice = node.get("pay_price").getAsFloat();
        if (node.has("pay_step")) {
            accountNoteData.payStep = node.get("pay_step").getAsInt();
        }
        // Passing true makes each detail entry read only the name, code, order type and order
        // price.
        accountNoteData.indexDataList = indexDataJsonMapper.transform(node.get("order_detail").getAsJsonArray(), true);
        return accountNoteData;
    }

    public List<AccountNoteData> transform(JsonArray json) {
        List<AccountNoteData> dataList = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            dataList.add(transform(json.get(i).getAsJsonObject(), i));
        }
        return dataList;
    }

}
