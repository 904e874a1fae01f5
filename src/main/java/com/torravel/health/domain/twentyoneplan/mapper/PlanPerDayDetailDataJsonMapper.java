package com.torravel.health.domain.twentyoneplan.mapper;

import com.torravel.health.domain.twentyoneplan.PlanPerDayDetailData;

import java.util.ArrayList;
import java.util.List;

import json.JsonArrayWrapper;
import json.JsonNode;

public class PlanPerDayDetailDataJsonMapper {

    /**
     * These two arrays match by index. Entry i of details_list must hold an object under
     * type_key[i], and gets the label type_name[i].
     */
    private String[] type_key=new String[]{"measurement","breakfast","morning_tea","lunch","afternoon_tea","dinner","supper","aerobic","anaerobic"};
    private String[] type_name=new String[]{"测量","早餐","上午茶","午餐","下午茶","晚餐","夜宵","有氧运动","无氧运动"};

    public List<PlanPerDayDetailData> transformPerDetailList(JsonNode jsonNode){
        List<PlanPerDayDetailData> dataList=new ArrayList<PlanPerDayDetailData>();
        JsonArrayWrapper detailsArray=jsonNode.get("details_list").asArray();
        // Entries past the ninth are ignored. A shorter array just yields fewer items.
        for (int i = 0; i <detailsArray.size()&&i<=type_name.length-1; i++) {
            JsonNode detailJson=detailsArray.get(i).asObject().get(type_key[i]).asObject();
            PlanPerDayDetailData data=new PlanPerDayDetailData();

            // Index 0 is the measurement, whose "value" is an array of at least two numbers. Other
            // types pair calorie_value (or "value" when absent) with expect_intake_value. Every
            // number is read with asInt, so fractions are dropped before widening to float.
            if(i==0){
                JsonArrayWrapper values=detailJson.get("value").asArray();
                data.value=new float[]{values.get(0).asInt(),values.get(1).asInt()};
            }else {
                data.value=new float[]{detailJson.has("calorie_value") ?detailJson.get("calorie_value").asInt():detailJson.get("value").asInt(),detailJson.get("expect_intake_value").asInt()};
            }
            data.context=detailJson.get("content").asString();
            data.category=type_name[i];
            dataList.add(data);
        }
        return dataList;
    }
}
