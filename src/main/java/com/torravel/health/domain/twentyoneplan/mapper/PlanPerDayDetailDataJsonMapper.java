/*
 * Turns the details_list array into PlanPerDayDetailData entries, one per slot, where the slot
 * index picks both the key to unwrap and the category label. Slot i must hold an object under
 * type_key[i], so the array order on the wire is fixed: measurement first, then the meals, then
 * the two exercise kinds.
 */
package com.torravel.health.domain.twentyoneplan.mapper;

import com.torravel.health.domain.twentyoneplan.PlanPerDayDetailData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class PlanPerDayDetailDataJsonMapper {

    /**
     * type_key and type_name are parallel arrays of nine entries, so index i of one matches index
     * i of the other.
     */
    private String[] type_key=new String[]{"measurement","breakfast","morning_tea","lunch","afternoon_tea","dinner","supper","aerobic","anaerobic"};
    private String[] type_name=new String[]{"测量","早餐","上午茶","午餐","下午茶","晚餐","夜宵","有氧运动","无氧运动"};

    public List<PlanPerDayDetailData> transformPerDetailList(JsonObject jsonNode){
        List<PlanPerDayDetailData> dataList=new ArrayList<PlanPerDayDetailData>();
        JsonArray detailsArray=jsonNode.get("details_list").getAsJsonArray();
        // At most nine entries are read: a twelve-element array yields nine items, and a
        // three-element one yields three.
        for (int i = 0; i <detailsArray.size()&&i<=type_name.length-1; i++) {
            JsonObject detailJson=detailsArray.get(i).getAsJsonObject().get(type_key[i]).getAsJsonObject();
            PlanPerDayDetailData data=new PlanPerDayDetailData();

            // Index 0 is the measurement, whose "value" is an array of at least two numbers. Other
            // types pair calorie_value (or "value" when absent) with expect_intake_value. Every
            // number is read with asFloat, so fractions are kept.
            if(i==0){
                JsonArray values=detailJson.get("value").getAsJsonArray();
                // Only the first two numbers are kept, and any further ones are ignored.
                data.value=new float[]{values.get(0).getAsFloat(),values.get(1).getAsFloat()};
            }else {
                data.value=new float[]{detailJson.has("calorie_value") ?detailJson.get("calorie_value").getAsFloat():detailJson.get("value").getAsFloat(),detailJson.get("expect_intake_value").getAsFloat()};
            }
            data.context=detailJson.get("content").getAsString();
            data.category=type_name[i];
            dataList.add(data);
        }
        return dataList;
    }
}
