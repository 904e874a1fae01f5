/*
 * Supplies scale descriptors (which body metrics a scale model reports), reports and startup
 * configuration. getDeviceInfoWithScaleName first reads the local store. On a miss it makes a
 * server request, then reads the store again; getReportWithMeasuredData and BleCase build on this
 * path. Two hand-built descriptors cover manual input and unrecognised scales. initDeviceInfo
 * turns one server response into side effects (debug logging, a holiday image, saved tasks) and
 * finally maps it into optional version data.
 */
package com.torravel.health.measure.bizcase;

import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torravel.health.domain.base.bizcase.BizCase;
import com.torravel.health.domain.measure.repository.impl.DeviceInfoRepositoryImpl;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.domain.user.repository.impl.UserRepositoryImpl;
import com.torravel.health.main.model.VersionData;
import com.torravel.health.measure.mapper.DeviceInfoModelMapper;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportData;
import com.torravel.health.other.image.ImageUtils;
import com.torravel.health.user.model.UserModel;
import com.torravel.health.user.store.UserStore;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 处理秤行为的一些业务
 */
public class DeviceInfoCase extends BizCase {
    DeviceInfoRepositoryImpl deviceInfoRepository = new DeviceInfoRepositoryImpl();
    UserRepositoryImpl userRepository = new UserRepositoryImpl();
    /**
     * Shared preference helper used to persist the holiday image range and URL.
     */
    SpHelper spHelper = SpHelper.getInstance();

    /**
     * 读取版本信息的闭包
     */
    Func1<JsonObject, VersionData> checkVersionAction = new Func1<JsonObject, VersionData>() {
        @Override
        public VersionData call(JsonObject param) {
            // Returns null, not an error, when the response has no version object or the object
            // lacks "message". A present message still requires download_url, message_flag and
            // show_flag.
            if (!param.has("version")) {
                return null;
            }
            JsonElement jsonElement = param.get("version");

            if (jsonElement.isJsonObject()) {
                JsonObject valueNode = jsonElement.getAsJsonObject();
                if (!valueNode.has("message")) {
                    return null;
                }
                //获取版本信息
                VersionData versionData = new VersionData();
                versionData.message = valueNode.get("message").getAsString();
                versionData.downloadUrl = valueNode.get("download_url").getAsString();
                // Only the value 1 means true for both flags; 0 or any other number gives false.
                versionData.isForce = valueNode.get("message_flag").getAsInt() == 1;
                versionData.needShow = valueNode.get("show_flag").getAsInt() == 1;
                return versionData;
            }
            return null;
        }
    };

    DeviceInfoModelMapper deviceInfoModelMapper = new DeviceInfoModelMapper();

    /**
     * 获取所有的秤信息
     */
    public List<DeviceInfoModel> getAllDeviceInfo() {
        return deviceInfoModelMapper.transform(deviceInfoRepository.getAllDeviceInfo());
    }

    public Observable<DeviceInfoModel> getDeviceInfoWithScaleName(final String scaleName, final String internalModel, final String mac) {
        DeviceInfoModel model = deviceInfoModelMapper.transform(deviceInfoRepository.getDeviceInfoWithScaleName(scaleName, internalModel));
        if (model == null) {
            // The server response itself is ignored. The value emitted is whatever the local store
            // returns after the request, which may still be null, so callers must handle a null
            // item.
            return prepareThread(deviceInfoRepository.getSingleDeviceInfoFromServer(scaleName, internalModel, mac).map(new Func1<JsonObject, DeviceInfoModel>() {
                @Override
                public DeviceInfoModel call(JsonObject jsonNode) {
                    return deviceInfoModelMapper.transform(deviceInfoRepository.getDeviceInfoWithScaleName(scaleName, internalModel));
                }
            }));

        } else {
            return prepareThread(Observable.just(model));
        }
    }

    /**
     * 获取手动录入时候的秤数据
     * 全是数字的一个model
     */
    public DeviceInfoModel getInputDeviceInfo() {
        DeviceInfoModel model = new DeviceInfoModel();
        // Only weight, bmi and whr are switched on (1). The other metrics set here are 0, and
        // visfat keeps its constructed value.
        model.weight = 1;
        model.bmi = 1;
        model.bodyfat = 0;
        model.water = 0;
        model.muscle = 0;
        model.bone = 0;
        model.bmr = 0;
        model.bodyage = 0;
        model.whr = 1;
        return model;
    }

    public Observable<ReportData> getReportWithMeasuredData(final MeasuredDataModel data, final UserModel user) {
        return getDeviceInfoWithScaleName(data.scaleName, data.internalModel, data.mac).flatMap(new Func1<DeviceInfoModel, Observable<ReportData>>() {
            @Override
            public Observable<ReportData> call(DeviceInfoModel deviceInfoModel) {

                // A null descriptor from the lookup is replaced with the unknown placeholder, so
                // ReportData always gets one.
                if (deviceInfoModel == null) {
                    deviceInfoModel = getUnknownDeviceInfo();
                }

                final ReportData reportData = new ReportData(data, deviceInfoModel);

                // A supplied user is used as is and emitted at once. Otherwise the user detail for
                // data.userId is fetched through UserStore and attached before emitting.
                if (user != null) {
                    reportData.user = user;
                    return Observable.just(reportData);
                }
                return UserStore.INSTANCE.getUserDetail(data.userId, null, true).map(new Func1<UserModel, ReportData>() {
                    @Override
                    public ReportData call(UserModel userModel) {
                        reportData.user = userModel;
                        return reportData;
                    }
                });
            }
        });
    }

    /**
     * 没有预先录入信息的秤的返回值
     */
    public DeviceInfoModel getUnknownDeviceInfo() {
        DeviceInfoModel model = new DeviceInfoModel();
        // Every metric is set to 1, including visfat. The name "QN-Scale" and model "0000" mark it
        // as the placeholder, unlike getInputDeviceInfo, which leaves its name unset.
        model.weight = 1;
        model.bmi = 1;
        model.bodyfat = 1;
        model.visfat = 1;
        model.water = 1;
        model.muscle = 1;
        model.bone = 1;
        model.bmr = 1;
        model.bodyage = 1;
        model.whr = 1;
        model.scaleName = "QN-Scale";
        model.internalModel = "0000";
        return model;
    }

    /**
     * 初始化秤信息
     */
    public Observable<VersionData> initDeviceInfo() {
        return prepareThread(deviceInfoRepository.getDeviceInfo().doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonElement) {
                {
                    {
                        // A missing debug_flag counts as off; only a value of 1 turns BLE debug
                        // logging on.
                        LogUtils.initBleDebug(jsonElement.has("debug_flag") ? jsonElement.get("debug_flag").getAsInt() == 1 : false);
                        if (jsonElement.has("holiday_images")) {
                            JsonArray jArray = jsonElement.get("holiday_images").getAsJsonArray();
                            if (jArray.size() != 0) {
                                //这里只是展示数组的第一个图片
                                JsonObject holiday = jsonElement.getAsJsonArray("holiday_images").get(0).getAsJsonObject();
                                SharedPreferences.Editor editor = spHelper.getPersistentEditor();
                                Date beginDate = DateUtils.stringToDate(holiday.get("start_date").getAsString());
                                Date endDate = DateUtils.stringToDate(holiday.get("end_date").getAsString());
                                //结束时间至当天晚间12:00
                                long todayEndTime = endDate.getTime() + 86400000L;

                                //截至日期已经过去
                                if (todayEndTime <= System.currentTimeMillis()) {
                                    // These early returns only end this action; the task handling
                                    // and version mapping below still run on the same response.
                                    return;
                                }
                                editor.putLong("key_holiday_image_date_start", beginDate.getTime());
                                editor.putLong("key_holiday_image_date_end", todayEndTime);
                                //找到最小的
                                JsonArray images = holiday.getAsJsonArray("holiday_image");
                                if (images == null || images.size() == 0) {
                                    return;
                                }
                                //获取最小的图片
                                int minPosition = -1;
                                int min = Integer.MAX_VALUE;
                                // Each size reads "W*H", and the split escapes * because it is a
                                // regex operator. "720*1280" gives 921600; the smallest area wins,
                                // and on a tie the earlier image stays. An empty or missing
                                // holiday_image array ends this action before the loop.
                                for (int i = 0; i < images.size(); i++) {
                                    JsonObject image = images.get(i).getAsJsonObject();
                                    String size = image.get("size").getAsString();
                                    String[] sizes = size.split("\\*");
                                    int value = Integer.parseInt(sizes[0].trim()) * Integer.parseInt(sizes[1].trim());
                                    if (min > value) {
                                        min = value;
                                        minPosition = i;
                                    }
                                }
                                // minPosition is always set here, because the array is non-empty
                                // and any parsed area is below Integer.MAX_VALUE.
                                String imageUrl = images.get(minPosition).getAsJsonObject().get("file_url").getAsString();
                                editor.putString("key_holiday_image_url", imageUrl);
                                editor.apply();
                                // The URL is saved before the download starts, so the stored URL
                                // does not depend on the download succeeding.
                                ImageUtils.downloadImage(imageUrl);
                            }
                        }
                    }
                }
            }
        }).doOnNext(new Action1<JsonObject>() {
            @Override
            public void call(JsonObject jsonElement) {
                // Runs after the holiday handling on every response; a task object, when present,
                // is handed to the user repository's saveMissionAction.
                if (jsonElement.has("task")) {
                    userRepository.saveMissionAction.call(jsonElement.getAsJsonObject("task"));
                }
            }
        }).map(checkVersionAction));
    }
}
