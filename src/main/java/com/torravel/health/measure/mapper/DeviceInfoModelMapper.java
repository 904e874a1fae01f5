package com.torravel.health.measure.mapper;

import com.torravel.health.base.mapper.BaseModelMapper;
import com.torravel.health.domain.measure.DeviceInfo;
import com.torravel.health.measure.model.DeviceInfoModel;

public class DeviceInfoModelMapper extends BaseModelMapper<DeviceInfoModel, DeviceInfo> {
    @Override
    public DeviceInfoModel transform(DeviceInfo deviceInfo) {
        // A null device yields a null model, so callers must check the result.
        if (deviceInfo == null) {
            return null;
        }
        DeviceInfoModel model = new DeviceInfoModel();
        model.scaleName = deviceInfo.getScaleName();
        model.internalModel = deviceInfo.getInternalModel();
        model.logo = deviceInfo.getLogo();
        model.brand = deviceInfo.getBrand();
        model.company = deviceInfo.getCompany();
        model.companyAddress = deviceInfo.getCompanyAddress();
        model.companyContact = deviceInfo.getCompanyContact();
        model.icon = deviceInfo.getIcon();
        model.brandUrl = deviceInfo.getBrandUrl();
        model.companyIntroduce = deviceInfo.getCompanyIntroduce();
        model.scaleFlag=deviceInfo.getScaleFlag();
        // When the source has no scale type, the model keeps whatever value DeviceInfoModel starts
        // with instead of being overwritten with null.
        if(deviceInfo.getScaleType()!=null) {
            model.scaleType = deviceInfo.getScaleType();
        }
        model.showName = deviceInfo.getShowName();
        model.reportType = deviceInfo.getReportType();
        model.decoderType = deviceInfo.getDecoderType();
        model.method = deviceInfo.getMethod();

        // A missing sale flag becomes 0: getSaleFlag() returning null gives saleFlag 0, while 1
        // stays 1. Device type below is defaulted the same way.
        model.saleFlag= deviceInfo.getSaleFlag()==null?0:deviceInfo.getSaleFlag();
        model.bodyshape = deviceInfo.getBodyshape();
        model.ffm = deviceInfo.getFfm();
        model.weight = deviceInfo.getWeight();
        model.bmi = deviceInfo.getBmi();
        model.bodyfat = deviceInfo.getBodyfat();
        model.subfat = deviceInfo.getSubfat();
        model.visfat = deviceInfo.getVisfat();
        model.water = deviceInfo.getWater();
        model.muscle = deviceInfo.getMuscle();
        model.bone = deviceInfo.getBone();
        model.skeletalMuscle = deviceInfo.getSkeletalMuscle();
        model.protein = deviceInfo.getProtein();
        model.bmr = deviceInfo.getBmr();
        model.bodyage = deviceInfo.getBodyage();
        model.whr = deviceInfo.getWhr();
        // The model field fattyLiver is fed from getFatty, and updateTime below from getUpdate_at,
        // so the names differ between the two sides.
        model.fattyLiver = deviceInfo.getFatty();
        model.deviceType = deviceInfo.getDeviceType() == null ? 0 : deviceInfo.getDeviceType();
        model.customField = deviceInfo.getCustomField();

        model.updateTime = deviceInfo.getUpdate_at();
        // app_id is overwritten only when present, like scaleType above.
        if (deviceInfo.getApp_id() != null) {
            model.app_id = deviceInfo.getApp_id();
        }
        return model;
    }
}
