package com.torravel.health.domain.user.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.user.TorraVelMission;

import java.util.ArrayList;
import java.util.List;

import p4.i_2;
import p4.l_2;
import p4.o_2;

/**
 * @description 任务映射
 */
public class MissionMapper extends BaseJsonMapper<TorraVelMission>{

    /**
     * 预赋值，任务类型
     */
    String taskType;

    /**
     * Reads the task type from the field, not the JSON, so the field must be set first. The list
     * overload does that.
     */
    @Override
    public TorraVelMission transform(o_2 jsonNode) {
        TorraVelMission torraVelMission=new TorraVelMission();
        torraVelMission.setServerId(jsonNode.p("data_id").h());
        torraVelMission.setTaskType(taskType);
        torraVelMission.setName(jsonNode.p("name").i());
        torraVelMission.setBeanCount(jsonNode.p("bean_count").d());
        torraVelMission.setContent(jsonNode.p("content").i());
        torraVelMission.setLogoImage(jsonNode.p("android_icon").i());
        torraVelMission.setLogoBigImage(jsonNode.p("android_c_icon").i());
        torraVelMission.setFlag(jsonNode.p("unique_flag").d());
        return torraVelMission;
    }

    public List<TorraVelMission> transform(i_2 jsArray,String taskType){
        // Set before the loop, and the field keeps this value afterwards, so later single-item
        // calls reuse it. An empty array gives an empty list.
        this.taskType=taskType;
        List<TorraVelMission> torraVelMissionList=new ArrayList<>();
        for (int i=0;i<jsArray.size();i++){
            l_2 elementWrapper=jsArray.o(i);
            torraVelMissionList.add(transform(elementWrapper.f()));
        }
        return torraVelMissionList;
    }
}
