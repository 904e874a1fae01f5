/*
 * Deserializes a measurement object reflectively with Gson, then corrects two fields. An empty
 * internal model becomes "0000". A birthday, when present, is parsed again with DateUtils and
 * overwrites whatever Gson set.
 */
package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.string.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

/**
 * 测量数据的实体映射工具
 *
 */
public class MeasuredDataJsonMapper extends BaseJsonMapper<MeasuredData> {

    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    @Override
    public MeasuredData transform(JsonObject json) {
        // Date fields in MeasuredData use the yyyy-MM-dd HH:mm:ss pattern set on the Gson builder.
        MeasuredData measuredData = gson.fromJson(json, MeasuredData.class);
        //修复服务器返回null的bug
        if(StringUtils.isEmpty(measuredData.getInternalModel())){
            measuredData.setInternalModel("0000");
        }
        if (json.has("birthday")) {
            measuredData.setBirthday(DateUtils.stringToDate(json.get("birthday").getAsString()));
        }
        return measuredData;
    }

}
