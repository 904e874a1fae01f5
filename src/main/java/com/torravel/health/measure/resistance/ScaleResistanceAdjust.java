/*
 * Corrects the impedance values a Bluetooth scale reports at its two frequencies (fields 50 and
 * 500). For a known device and a light weight, both values are zeroed. For methods 3 and 4 with
 * user info and an empty token, zero readings are rebuilt from the user's stored history, and
 * nonzero readings are passed through MeasuredDataModel.getResistanceAfterCal. userId and
 * resistanceState are instance fields written by adjustResistance and read by the helpers, so
 * calls on one instance must not overlap.
 */
package com.torravel.health.measure.resistance;

import android.text.TextUtils;

import com.torravel.health.domain.measure.MeasuredData;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.bizcase.BleCase;
import com.torravel.health.measure.model.TorraVelDeviceModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.store.MeasuredDataStore;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.ScaleUserInfo;
import com.dravanex.scale.model.ScaleResult;

import java.util.Date;

import adjust.ResistanceAdjuster;

/**
 * 对秤返回的电阻值进行调整
 */

public class ScaleResistanceAdjust implements ResistanceAdjuster {
    private static final String TAG = "ScaleResistanceAdjust";
    /**
     * Used only to look up the device record by MAC.
     */
    private BleCase mbleCase = new BleCase();
    /**
     * Comes from the last ScaleUserInfo seen. It keeps its old value when a result has no user
     * info.
     */
    private long userId;
    /**
     * Reset to 0 for each method 3/4 result, written only by 50-frequency averaging, then copied
     * into the scale data.
     */
    private int resistanceState;
    /**
     * 30 × 60 × 1000 = 1,800,000 ms.
     */
    private static final long HALF_HOUR_MILLIS = 30 * 60 * 1000;


    //计算调整后的电阻值
    private int avgResistance(Date measureDate, int resistance, boolean is500) {
        int avgRes = new MeasuredDataModel().getResistanceAfterCal(measureDate, 30, resistance,  false,userId, is500);

        // Only the 50-frequency result is recorded, and it is taken before the fallback below.
        // With no history and a raw 480, the state becomes -1 while 480 is returned.
        if (!is500) {
            resistanceState = avgRes;
        }
        //这里说明没有获取到对应数据
        if (avgRes == -1) {
            avgRes = resistance;
        }
        return avgRes;
    }

    private int zeroAdjust(BleScaleData scaleData, int scaleType, boolean is500) {
        boolean isUsedAvgRes = false;
        MeasuredDataStore measuredDataStore = MeasuredDataStore.INSTANCE;
        MeasuredData lastMeasuredModel = measuredDataStore.getLastValidMeasureData(userId);
        int resistance;
        // Each zeroAdjust call draws its own offset, so the 50 and 500 values get independent
        // offsets.
        int random = NumberUtils.getRangeRandom(20);
        int lowerResistance;//最低标准电阻
        // Scale type 0 uses a floor of 500; every other type uses 400.
        switch (scaleType) {
            case 0:
                lowerResistance = 500;
                break;
            default:
                lowerResistance = 400;
        }
        if (lastMeasuredModel != null) {
            // Time since the last valid stored measurement. At 20 minutes (1,200,000 < 1,800,000),
            // the stored computed value is reused as is, with no offset and no averaging.
            long timeDif = scaleData.getMeasureTime().getTime() - lastMeasuredModel.getDate().getTime();
            // 测量时间小于30分钟，直接用之前计算出来的电阻
            if (timeDif < HALF_HOUR_MILLIS) {
                resistance = is500 ? lastMeasuredModel.getResistance500() : lastMeasuredModel.getResistance();
                LogUtils.saveBleLog(TAG, "使用30分中内的有效值的最近一次的计算电阻值--timeDif:" + timeDif);
            } else {
                // For older history, the last truly valid record's raw value plus the offset is
                // used, and that sum is then averaged.
                MeasuredData lastValidMeasuredModel = measuredDataStore.getLastTrueValidMeasureData(userId);
                //利用上次的真实电阻值加随机偏移进行调整
                if (lastValidMeasuredModel != null) {
                    resistance = (is500 ? lastValidMeasuredModel.getResistance500TrueValue() : lastValidMeasuredModel.getResistanceTrueValue()) + random;
                    isUsedAvgRes = true;
                    LogUtils.saveBleLog(TAG, "使用最近一次真实有效的真实电阻值--random:" + random);
                } else {
                    resistance = lowerResistance + random;
                }
            }
        } else {
            // With no stored measurement at all, the result is floor plus offset and is not
            // averaged.
            resistance = lowerResistance + random;
        }
        LogUtils.saveBleLog(TAG, "需要调整电阻的特殊型号且此次称返回的电阻值错误,人为调整后返回电阻值为calcResistance:" + resistance + ";random:" + random);
        if (isUsedAvgRes) {
            resistance = avgResistance(scaleData.getMeasureTime(), resistance, is500);
        }
        return resistance;
    }

    @Override
    public ScaleResult adjustResistance(ScaleResult scaleResult) {
        BleScaleData scaleData = scaleResult.getBleScaleData();
        String mac = scaleData.getMac();
        TorraVelDeviceModel deviceModel = mbleCase.getDeviceWithMac(mac);
        // && binds tighter than ||, so the data is zeroed only for a known device where the model
        // is 019F and under 32.5, or where any model is under 25.0. A 019F at 30 kg is zeroed;
        // another model at 30 kg is not; an unknown MAC never is.
        if (deviceModel != null && ("019F".equals(deviceModel.deviceInfo.internalModel) && scaleData.getWeight() < 32.5 || scaleData.getWeight() < 25.0)) {
            scaleData.setResistance50(0);
            scaleData.setResistance500(0);
            return scaleResult;
        }
        // Only methods 3 and 4 are adjusted; any other method returns the data unchanged.
        switch (scaleData.getMethod()) {
            case 3:
            case 4:
                resistanceState = 0;
                ScaleUserInfo userInfo = scaleResult.getUserInfo();
                if (userInfo != null)
                    userId = Long.parseLong(userInfo.getUserId());
                LogUtils.log(TAG, "adjustResistance--userId:" + userId);
                // Missing user info or a non-empty user token returns the data unadjusted, after
                // userId has already been updated.
                if (userInfo == null || !TextUtils.isEmpty(userInfo.getUserToken())) {
                    return scaleResult;
                }
                // Only when a measurement happened and both values are 0. A reading with one value
                // zero takes the averaging path with that 0.
                boolean isZero = scaleData.isHasMeasured() && (scaleData.getResistance50() == 0 && scaleData.getResistance500() == 0);
                if (isZero) {
                    //电阻为0时人为调整
                    scaleData.setResistance50(zeroAdjust(scaleData, userInfo.getScaleType(), false));
                    scaleData.setResistance500(zeroAdjust(scaleData, userInfo.getScaleType(), true));
                } else {
                    scaleData.setResistance50(avgResistance(scaleData.getMeasureTime(), scaleData.getResistance50(), false));
                    scaleData.setResistance500(avgResistance(scaleData.getMeasureTime(), scaleData.getResistance500(), true));
                }
                // After the zero path with recent history, this stays 0, because averaging never
                // ran.
                scaleData.setResistanceState(resistanceState);
                break;
        }
        return scaleResult;
    }

    @Override
    public ScaleResult eightElectrodesAdjustResistance(ScaleResult scaleResult, boolean haveHeightData, ScaleUserInfo scaleUserInfo) {
        return null;
    }

    public boolean shouldOfferEightResData(String mac, String modeName, String internalModel, int scaleType) {
        return false;
    }

}
