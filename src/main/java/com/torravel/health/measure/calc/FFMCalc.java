/*
 * Builds the advanced fat-free-mass report item. Its value is shown in jin or kilograms, it is
 * always marked standard, and it uses a fixed green pointer with no bar image. It also provides a
 * static fat-free-mass formula from weight and body-fat percentage.
 */
package com.torravel.health.measure.calc;

import android.graphics.Color;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class FFMCalc extends ReportCalc {
    @Override
    public boolean isAdvanced() {
        return true;
    }
    @Override
    public String getName() {
        return "去脂体重";
    }

    @Override
    public int getType() {
        return TYPE_FFM;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_ffm;
    }

    @Override
    public int getBarResId(){
        // Zero means this item has no level bar image.
        return 0;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel personModel, DeviceInfoModel deviceModel) {
        ReportItemData itemData = new ReportItemData();

        if (SpHelper.getInstance().isJin()) {
            itemData.unit = "斤";
            // Jin is twice the kilogram figure, rounded to one decimal. Kilograms keep two
            // decimals.
            itemData.value = NumberUtils.getOnePrecision(personModel.ffm * 2f);
        } else {
            itemData.unit = "公斤";
            itemData.value = NumberUtils.getTwoPrecision(personModel.ffm);
        }

        itemData.type = TYPE_FFM;
        itemData.textInfo = "去脂体重是指除脂肪以外身体其他成分的重量，肌肉是其中的主要部分。通过该指标可以看出您锻炼的效果，也可以看出您减肥的潜力哦！";
        itemData.setStand(true);
        // Fully opaque green.
        itemData.pointerColor = Color.argb(255, 99, 201, 23);
        itemData.type = getType();
        return itemData;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"标准"};//该项特殊处理
    }

    public static float calcFfm(MeasuredDataModel personModel) {
        // Only the fat mass is rounded before subtracting. For example, 70 kg at 20% gives 70 -
        // 14.00 = 56.
        return personModel.weight - NumberUtils.getTwoPrecision(personModel.weight * (personModel.bodyfat / 100f));
    }
}
