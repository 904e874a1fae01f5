/*
 * Deserializes device JSON into TorraVelDevice with Gson, either one element or a whole array, and
 * replaces an empty internal model with "0000".
 */
package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.measure.TorraVelDevice;
import com.torravel.health.domain.measure.constant.MeasureConst;
import com.torravel.health.domain.other.string.StringUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public class TorraVelDeviceMapper {

    private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    public TorraVelDevice transformDevice(JsonElement json) {
        TorraVelDevice device = gson.fromJson(json, TorraVelDevice.class);
        //修复服务器返回null的bug
        if(StringUtils.isEmpty(device.getInternalModel())){
            device.setInternalModel("0000");
        }
        // Every device produced here is given the already-uploaded status, which overrides any
        // upload status in the JSON.
        device.setUploadStatus(MeasureConst.DEVICE_UPLOAD_STATUS_ALREADY_UPLOAD);
        return device;
    }

    public List<TorraVelDevice> transformList(JsonArray json) {
        // The list is sized to the array length up front and keeps the array's order.
        List<TorraVelDevice> list = new ArrayList<>(json.size());
        for (JsonElement item : json) {
            list.add(transformDevice(item));
        }
        return list;
    }
}
