package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.string.StringUtils;

import json.JsonBinder;
import json.JsonBinderBuilder;
import json.JsonNode;

/**
 * 测量数据的实体映射工具
 *
 */
public class MeasuredDataJsonMapper extends BaseJsonMapper<MeasuredData> {

    JsonBinder gson = new JsonBinderBuilder().setDatePattern("yyyy-MM-dd HH:mm:ss").build();

    @Override
    public MeasuredData transform(JsonNode json) {
        // Fields are bound directly, and dates use yyyy-MM-dd HH:mm:ss.
        MeasuredData measuredData = gson.fromJson(json, MeasuredData.class);
        //修复服务器返回null的bug
        if(StringUtils.isEmpty(measuredData.getInternalModel())){
            measuredData.setInternalModel("0000");
        }
        // birthday is converted separately and overrides the bound value only when the key exists.
        if (json.has("birthday")) {
            measuredData.setBirthday(DateUtils.stringToDate(json.get("birthday").asText()));
        }
        return measuredData;
    }

}
