/*
 * Converts server JSON task records into TorraVelMission objects. The array overload first stores
 * its task type in the taskType field and then runs the per-object transform on each element, so
 * every mission built in one call carries that same type.
 */
package com.torravel.health.domain.user.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.user.TorraVelMission;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
/**
 * @description 任务映射
 */
public class MissionMapper extends BaseJsonMapper<TorraVelMission>{

    /**
     * 预赋值，任务类型
     */
    String taskType;

    /**
     * All eight keys must be present and non-null, or the chained getter throws. The task type
     * comes from the field, not from the JSON.
     */
    @Override
    public TorraVelMission transform(JsonObject jsonNode) {
        TorraVelMission torraVelMission=new TorraVelMission();
        torraVelMission.setServerId(jsonNode.get("data_id").getAsLong());
        torraVelMission.setTaskType(taskType);
        torraVelMission.setName(jsonNode.get("name").getAsString());
        torraVelMission.setBeanCount(jsonNode.get("bean_count").getAsInt());
        torraVelMission.setContent(jsonNode.get("content").getAsString());
        torraVelMission.setLogoImage(jsonNode.get("android_icon").getAsString());
        torraVelMission.setLogoBigImage(jsonNode.get("android_c_icon").getAsString());
        torraVelMission.setFlag(jsonNode.get("unique_flag").getAsInt());
        return torraVelMission;
    }

    public List<TorraVelMission> transform(JsonArray jsArray,String taskType){
        this.taskType=taskType;
        List<TorraVelMission> torraVelMissionList=new ArrayList<>();
        // Every element must be a JSON object, or getAsJsonObject throws IllegalStateException.
        // The output keeps the array order.
        for (int i=0;i<jsArray.size();i++){
            JsonElement elementWrapper=jsArray.get(i);
            torraVelMissionList.add(transform(elementWrapper.getAsJsonObject()));
        }
        return torraVelMissionList;
    }
}
