/*
 * Caches per-scale device information in the local DeviceInfo table and refreshes it from the
 * server. Both fetch methods send every stored entry's internal model, scale name and update time
 * as one JSON string. They attach saveDeviceInfoAction with doOnNext, so each response is merged
 * into the table before subscribers see it. Rows are identified by the pair of internal model and
 * scale name: the save action updates a matching row or inserts a new one, and
 * getDeviceInfoWithScaleName reads by the same pair.
 */
package com.torravel.health.domain.measure.repository.impl;

import com.torravel.health.domain.base.dao.DbHelper;
import com.torravel.health.domain.base.http.AjaxParams;
import com.torravel.health.domain.base.http.ApiConnection;
import com.torravel.health.domain.measure.DeviceInfo;
import com.torravel.health.domain.measure.dao.DeviceInfoDao;
import com.torravel.health.domain.measure.mapper.DeviceInfoJsonMapper;
import com.torravel.health.domain.measure.net.DeviceInfoApi;
import com.torravel.health.domain.measure.net.impl.DeviceInfoApiImpl;
import com.torravel.health.domain.measure.repository.DeviceInfoRepository;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.other.string.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import rx.Observable;

import rx.functions.Action1;
public class DeviceInfoRepositoryImpl implements DeviceInfoRepository {

    DeviceInfoApi deviceInfoApi = new DeviceInfoApiImpl(ApiConnection.getInstance());
    SpHelper spHelper = SpHelper.getInstance();
    DeviceInfoDao deviceInfoDao = DbHelper.daoSession.getDeviceInfoDao();
    DeviceInfoJsonMapper deviceInfoJsonMapper = new DeviceInfoJsonMapper();
    /**
     * Accepts the payload bare, under user, under device_data, or under user then device_data. It
     * does nothing when device_list is missing or empty, so this action never clears stored rows.
     */
    Action1<JsonObject> saveDeviceInfoAction = new Action1<JsonObject>() {
        @Override
        public void call(JsonObject r) {
            if (r.has("user")) {
                r = r.get("user").getAsJsonObject();
            }

            if (r.has("device_data")) {
                r = r.get("device_data").getAsJsonObject();
            }

            if (!r.has("device_list")) {
                return;
            }
            JsonArray deviceList = r.get("device_list").getAsJsonArray();
            if (deviceList.size() == 0) {
                return;
            }
            r.get("device_version").getAsString();
            spHelper.getPersistentEditor().apply();
            List<DeviceInfo> deviceInfoList = deviceInfoJsonMapper.transform(deviceList);
            // Upsert per entry: rows for devices absent from this response stay in the table.
            for (int i = 0; i < deviceInfoList.size(); i++) {
                DeviceInfo targetDeviceInfo = deviceInfoList.get(i);
                // These two internal models are only logged in full; the logging does not change
                // what is stored.
                if (targetDeviceInfo.getInternalModel().equals("0151")) {
                    LogUtils.log("设备信息为", "targetDeviceInfo:" + targetDeviceInfo.toString());
                }
                if (targetDeviceInfo.getInternalModel().equals("0067")) {
                    LogUtils.log("设备信息为", "targetDeviceInfo:" + targetDeviceInfo.toString());
                }
                // Matches on both internal model and scale name; when several rows match, only the
                // first one's id is reused.
                List<DeviceInfo> list = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.InternalModel.eq(targetDeviceInfo.getInternalModel()),
                        DeviceInfoDao.Properties.ScaleName.eq(targetDeviceInfo.getScaleName())).build().list();
                if (list == null || list.size() == 0) {
                    deviceInfoDao.insert(targetDeviceInfo);
                } else {
                    // Copying the existing id makes update overwrite that stored row instead of
                    // adding a duplicate.
                    targetDeviceInfo.setId(list.get(0).getId());
                    deviceInfoDao.update(targetDeviceInfo);
                }
            }
        }
    };

    @Override
    public void save(List<DeviceInfo> deviceInfos) {

    }

    @Override
    public List<DeviceInfo> getAllDeviceInfo() {
        return deviceInfoDao.loadAll();
    }

    @Override
    public Observable<JsonObject> getDeviceInfo() {
        // Null arguments add no single-device entry, so only the locally stored entries are sent.
        return deviceInfoApi.getDeviceInfo(getDeviceListParams(null, null, null)).doOnNext(saveDeviceInfoAction);
    }

    @Override
    public Observable<JsonObject> getSingleDeviceInfoFromServer(String scaleName, String internalModel, String mac) {
        // Uses newGetDeviceInfo rather than getDeviceInfo, and the request carries the named
        // device in addition to all stored ones.
        return deviceInfoApi.newGetDeviceInfo(getDeviceListParams(scaleName, internalModel, mac)).doOnNext(saveDeviceInfoAction);
    }

    @Override
    public DeviceInfo getDeviceInfoWithScaleName(String scaleName, String targetInternalModel) {
        //当前设备设置为 0000设备  外部model占位符
        String internalModel = "0000";
        if (targetInternalModel != null) {
            internalModel = targetInternalModel;
        }
        // limit(1) keeps greenDAO's unique() from throwing when several rows share the pair; with
        // no match the result is null, so callers must check for it.
        return deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.ScaleName.eq(scaleName),
                DeviceInfoDao.Properties.InternalModel.eq(internalModel))
                .limit(1).unique();
    }

    @Override
    public Action1<JsonObject> getSaveDeviceInfoAction() {
        return saveDeviceInfoAction;
    }

    /*
    * 把本地所有设备信息（内部型号、秤名、更新时间）和可选的单个设备组装成请求参数
    * */
    private AjaxParams getDeviceListParams(String scaleName, String internalModel, String mac) {
        AjaxParams ajaxParams = new AjaxParams();
        List<DeviceInfo> deviceInfos = getAllDeviceInfo();

        List<Map<String, Object>> deviceArray = new ArrayList<>(deviceInfos.size());
        if (deviceInfos.size() != 0) {
            for (int i = 0; i < deviceInfos.size(); i++) {
                deviceArray.add(simpleTransform(deviceInfos.get(i)));
            }
        }
        // The extra entry is added only when both scaleName and internalModel are non-null, and
        // mac only when non-empty. It is stamped with the current time, so it may repeat a stored
        // pair with a newer time.
        if (scaleName != null && internalModel != null) {
            Map<String, Object> singleDeviceInfo = new HashMap<>();
            singleDeviceInfo.put("internal_model", internalModel);
            singleDeviceInfo.put("scale_name", scaleName);
            if (StringUtils.isNotEmpty(mac)) {
                singleDeviceInfo.put("mac", mac);
            }
            singleDeviceInfo.put("updated_at", DateUtils.currentTime());

            deviceArray.add(singleDeviceInfo);
        }
        // The whole list goes as one JSON string parameter; with no stored devices and no single
        // device it is "[]".
        ajaxParams.put("device_json", new Gson().toJson(deviceArray));
        return ajaxParams;
    }

    /**
     * Only these three fields are sent per stored device, with updated_at taken from the entity's
     * stored update value.
     */
    public Map<String, Object> simpleTransform(DeviceInfo deviceInfo) {
        Map<String, Object> newOne = new HashMap<>();
        newOne.put("internal_model", deviceInfo.getInternalModel());
        newOne.put("scale_name", deviceInfo.getScaleName());
        newOne.put("updated_at", deviceInfo.getUpdate_at());
        return newOne;
    }
}
