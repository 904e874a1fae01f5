package com.torravel.health.domain.measure.mapper;

import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.measure.DeviceInfo;
import com.torravel.health.domain.other.string.StringUtils;

import json.JsonNode;

/**
 * 设备信息的实体映射工具
 *
 */
public class DeviceInfoJsonMapper extends BaseJsonMapper<DeviceInfo> {

    @Override
    public DeviceInfo transform(JsonNode json) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setScaleName(json.get("scale_name").asText());
        deviceInfo.setInternalModel(json.get("internal_model").asText());
        // scale_type is set only when its text is non-empty. Otherwise the default stays.
        if(StringUtils.isNotEmpty(json.get("scale_type").asText())){
            deviceInfo.setScaleType(json.get("scale_type").asInt());
        }

        //获取设备品牌信息
        final JsonNode brand_info = json.getObject("brand_info");
        deviceInfo.setLogo(brand_info.get("logo").asText());
        deviceInfo.setIcon(brand_info.get("logo_ico").asText());
        deviceInfo.setBrand(brand_info.get("brand").asText());
        deviceInfo.setCompany(brand_info.get("company_name").asText());
        deviceInfo.setCompanyAddress(brand_info.get("company_address").asText());
        deviceInfo.setCompanyContact(brand_info.get("company_contact").asText());
        deviceInfo.setCompanyIntroduce(brand_info.get("company_description").asText());
        deviceInfo.setBrandUrl(brand_info.get("brand_url").asText());
        deviceInfo.setCustomField(brand_info.get("custom_fields").asText());
        //读取枚举的分配标记
        deviceInfo.setScaleFlag(Integer.parseInt(json.get("enable_flag").asText()));
        //读取最后更新的时间
        deviceInfo.setUpdate_at(json.get("updated_at").asText());

        // A missing app_id or device_type becomes 0.
        if (json.has("app_id")) {
            deviceInfo.setApp_id(json.get("app_id").asInt());
        } else {
            deviceInfo.setApp_id(0);
        }
        //json数据中是否存在设备类型
        if (json.has("device_type")) {
            deviceInfo.setDeviceType(json.get("device_type").asInt());
        } else {
            deviceInfo.setDeviceType(0);
        }

        // An empty ble_profile_version gives decoder type 0.
        if(!json.get("ble_profile_version").asText().equals("")){
            deviceInfo.setDecoderType(json.get("ble_profile_version").asInt());
        }else {
            deviceInfo.setDecoderType(0);
        }

        deviceInfo.setShowName(json.get("model").asText());

        deviceInfo.setReportType(json.get("report_type").asInt());
        //服务器可能没有改参数，兼容处理
        if (json.has("sale_flag")){
            deviceInfo.setSaleFlag(json.get("sale_flag").asInt());
        }
        // An empty method string maps to 0. Any other text must be an integer, or parsing throws.
        String methodStr=json.get("method").asText();

        if (methodStr.length()==0){
            deviceInfo.setMethod(0);
        }else {
            deviceInfo.setMethod(Integer.parseInt(methodStr));
        }

        // parameter holds one integer per body measurement item. Only fatty_liver_risk may be
        // absent, and then it defaults to 0.
        JsonNode paramNode = json.get("parameter").asObject();
        deviceInfo.setBodyshape(paramNode.get("body_shape").asInt());
        deviceInfo.setFfm(paramNode.get("fat_free_weight").asInt());
        deviceInfo.setWeight(paramNode.get("weight").asInt());
        deviceInfo.setBmi(paramNode.get("bmi").asInt());
        deviceInfo.setBodyfat(paramNode.get("bodyfat").asInt());
        deviceInfo.setSubfat(paramNode.get("subfat").asInt());
        deviceInfo.setVisfat(paramNode.get("visfat").asInt());
        deviceInfo.setWater(paramNode.get("water").asInt());
        deviceInfo.setMuscle(paramNode.get("muscle").asInt());
        deviceInfo.setBone(paramNode.get("bone").asInt());
        deviceInfo.setSkeletalMuscle(paramNode.get("sinew").asInt());
        deviceInfo.setProtein(paramNode.get("protein").asInt());
        deviceInfo.setBmr(paramNode.get("bmr").asInt());
        deviceInfo.setBodyage(paramNode.get("bodyage").asInt());
        deviceInfo.setWhr(paramNode.get("whr").asInt());
        if (paramNode.has("fatty_liver_risk")) {
            deviceInfo.setFatty(paramNode.get("fatty_liver_risk").asInt());
        }else {
            deviceInfo.setFatty(0);
        }
        return deviceInfo;
    }
}
