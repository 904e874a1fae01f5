package com.torravel.health.measure.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.measure.TorraVelDevice;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.measure.model.TorraVelDeviceModel;

public class TorraVelDeviceModelMapper extends BaseModelMapper<TorraVelDeviceModel, TorraVelDevice> {
    @Override
    public TorraVelDeviceModel transform(TorraVelDevice torraVelDevice) {
        if(torraVelDevice == null) return null;
        TorraVelDeviceModel model = new TorraVelDeviceModel();
        model.scaleType = torraVelDevice.getScaleType();
        model.scaleName = torraVelDevice.getScaleName();
        model.internalModel = torraVelDevice.getInternalModel();
        model.mac = torraVelDevice.getMac();
        model.alias = torraVelDevice.getAlias();
        // The bind time is kept both as the source text and as a Date parsed with yyyy-MM-dd
        // HH:mm:ss. Without a string, both stay at the model's initial values.
        if(torraVelDevice.getBindTimeStr()!=null){
            model.bindTimeStr = torraVelDevice.getBindTimeStr();
            model.bindTime = DateUtils.stringToDate(model.bindTimeStr, "yyyy-MM-dd HH:mm:ss");
        }
        // Upload status and the battery flag are overwritten only when non-null; otherwise the
        // model's initial values remain.
        if(torraVelDevice.getUploadStatus()!=null){
            model.uploadStatus = torraVelDevice.getUploadStatus();
        }
        if(torraVelDevice.getIsBatteryScale()!=null){
            model.isBatteryScale = torraVelDevice.getIsBatteryScale();
        }
        model.deviceType=torraVelDevice.getDeviceType();
        return model;
    }
}
