/*
 * Converts a device JSON object into DeviceInfo by copying the top-level device fields, the nested
 * brand_info object and the nested parameter object. Optional keys such as app_id, device_type and
 * fatty_liver_risk are checked with has and default to 0. Number fields that may arrive as empty
 * strings (scale_type, ble_profile_version, method) are tested for emptiness before parsing. A
 * missing key elsewhere makes get return null, so the following call fails.
 */
package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.measure.DeviceInfo;
import com.torravel.health.domain.other.string.StringUtils;

import com.google.gson.JsonObject;

/**
 * 设备信息的实体映射工具
 *
 */
public class DeviceInfoJsonMapper extends BaseJsonMapper<DeviceInfo> {

    @Override
    public DeviceInfo transform(JsonObject json) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setScaleName(json.get("scale_name").getAsString());
        deviceInfo.setInternalModel(json.get("internal_model").getAsString());
        // The value is read as a string first, so an empty string skips the integer parse and
        // leaves scaleType unset.
        if(StringUtils.isNotEmpty(json.get("scale_type").getAsString())){
            deviceInfo.setScaleType(json.get("scale_type").getAsInt());
        }

        //获取设备品牌信息
        final JsonObject brand_info = json.getAsJsonObject("brand_info");
        deviceInfo.setLogo(brand_info.get("logo").getAsString());
        deviceInfo.setIcon(brand_info.get("logo_ico").getAsString());
        deviceInfo.setBrand(brand_info.get("brand").getAsString());
        deviceInfo.setCompany(brand_info.get("company_name").getAsString());
        deviceInfo.setCompanyAddress(brand_info.get("company_address").getAsString());
        deviceInfo.setCompanyContact(brand_info.get("company_contact").getAsString());
        deviceInfo.setCompanyIntroduce(brand_info.get("company_description").getAsString());
        deviceInfo.setBrandUrl(brand_info.get("brand_url").getAsString());
        deviceInfo.setCustomField(brand_info.get("custom_fields").getAsString());
        //读取枚举的分配标记
        deviceInfo.setScaleFlag(Integer.parseInt(json.get("enable_flag").getAsString()));
        //读取最后更新的时间
        deviceInfo.setUpdate_at(json.get("updated_at").getAsString());

        if (json.has("app_id")) {
            deviceInfo.setApp_id(json.get("app_id").getAsInt());
        } else {
            deviceInfo.setApp_id(0);
        }
        //json数据中是否存在设备类型
        if (json.has("device_type")) {
            deviceInfo.setDeviceType(json.get("device_type").getAsInt());
        } else {
            deviceInfo.setDeviceType(0);
        }

        // An empty ble_profile_version becomes decoder type 0; otherwise the text must be numeric
        // for getAsInt to succeed.
        if(!json.get("ble_profile_version").getAsString().equals("")){
            deviceInfo.setDecoderType(json.get("ble_profile_version").getAsInt());
        }else {
            deviceInfo.setDecoderType(0);
        }

        deviceInfo.setShowName(json.get("model").getAsString());

        deviceInfo.setReportType(json.get("report_type").getAsInt());
        //服务器可能没有改参数，兼容处理
        if (json.has("sale_flag")){
            // Unlike app_id and device_type, an absent sale_flag leaves the field untouched rather
            // than setting 0.
            deviceInfo.setSaleFlag(json.get("sale_flag").getAsInt());
        }
        String methodStr=json.get("method").getAsString();

        // An empty method string maps to 0; for example "" gives 0 and "2" gives 2.
        if (methodStr.length()==0){
            deviceInfo.setMethod(0);
        }else {
            deviceInfo.setMethod(Integer.parseInt(methodStr));
        }

        // Every metric in the parameter object is read as an int and passed to the matching
        // setter. The key sinew feeds setSkeletalMuscle and fat_free_weight feeds setFfm.
        JsonObject paramNode = json.get("parameter").getAsJsonObject();
        deviceInfo.setBodyshape(paramNode.get("body_shape").getAsInt());
        deviceInfo.setFfm(paramNode.get("fat_free_weight").getAsInt());
        deviceInfo.setWeight(paramNode.get("weight").getAsInt());
        deviceInfo.setBmi(paramNode.get("bmi").getAsInt());
        deviceInfo.setBodyfat(paramNode.get("bodyfat").getAsInt());
        deviceInfo.setSubfat(paramNode.get("subfat").getAsInt());
        deviceInfo.setVisfat(paramNode.get("visfat").getAsInt());
        deviceInfo.setWater(paramNode.get("water").getAsInt());
        deviceInfo.setMuscle(paramNode.get("muscle").getAsInt());
        deviceInfo.setBone(paramNode.get("bone").getAsInt());
        deviceInfo.setSkeletalMuscle(paramNode.get("sinew").getAsInt());
        deviceInfo.setProtein(paramNode.get("protein").getAsInt());
        deviceInfo.setBmr(paramNode.get("bmr").getAsInt());
        deviceInfo.setBodyage(paramNode.get("bodyage").getAsInt());
        deviceInfo.setWhr(paramNode.get("whr").getAsInt());
        if (paramNode.has("fatty_liver_risk")) {
            deviceInfo.setFatty(paramNode.get("fatty_liver_risk").getAsInt());
        }else {
            deviceInfo.setFatty(0);
        }
        return deviceInfo;
    }
}
