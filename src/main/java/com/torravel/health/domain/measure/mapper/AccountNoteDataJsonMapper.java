package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.measure.AccountNoteData;

import java.util.ArrayList;
import java.util.List;

import json.JsonArrayWrapper;
import json.JsonNode;

/**
 * Maps server order records into AccountNoteData.
 */
public class AccountNoteDataJsonMapper {
    IndexDataJsonMapper indexDataJsonMapper = new IndexDataJsonMapper();

    /**
     * The id comes from the caller, not the json. The list overload passes the array index.
     * order_type and pay_step are optional and keep their defaults when missing.
     */
    public AccountNoteData transform(JsonNode node, int id) {
        AccountNoteData accountNoteData = new AccountNoteData();
        accountNoteData.id = id;

        if (node.has("order_type")) {
            accountNoteData.orderType = node.get("order_type").asText();
        }
        accountNoteData.orderCode = node.get("order_code").asText();
        accountNoteData.orderStatus = node.get("order_status").asInt();
        accountNoteData.orderDescription = node.get("order_description").asText();

        accountNoteData.orderMoney = node.get("order_price").asDouble();
        accountNoteData.orderDiscount = node.get("saving").asDouble();
        accountNoteData.payType = node.get("pay_type").asText();
        accountNoteData.payTime = node.get("order_time").asText();

        accountNoteData.payPrice = node.get("pay_price").asDouble();
        if (node.has("pay_step")) {
            accountNoteData.payStep = node.get("pay_step").asInt();
        }
        // Order-detail items are mapped in order mode, so only name, code, type and price are
        // read.
        accountNoteData.indexDataList = indexDataJsonMapper.transform(node.get("order_detail").asArray(), true);
        return accountNoteData;
    }

    public List<AccountNoteData> transform(JsonArrayWrapper json) {
        List<AccountNoteData> dataList = new ArrayList<>();
        for (int i = 0; i < json.size(); i++) {
            dataList.add(transform(json.get(i).asObject(), i));
        }
        return dataList;
    }

}
