/*
 * Builds the muscle-control report item from the same weight and body-fat comparison as the
 * fat-control item. calcMuscleControl returns a kilogram amount, and calcReportItemData wraps it
 * in text, a level and a stand flag. The standard weight comes from WeightCalc.getStand, and the
 * standard fat is a fixed value per gender. An amount of 0 marks the item as standard.
 */
package com.torravel.health.measure.calc;

import android.graphics.Color;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class MuscleControlCalc extends ReportCalc {

    @Override
    public String getName() {
        return "肌肉控制";
    }

    @Override
    public int getType() {
        return TYPE_MUSCLE_CONTROL;
    }

    @Override
    public boolean isAdvanced() {
        return true;
    }

    private float calcMuscleControl(MeasuredDataModel dataModel) {
        float standWeight = WeightCalc.getStand(dataModel.gender, dataModel.height);
        float weight = dataModel.weight;
        float fat = dataModel.bodyfat;
        float standFat = getStandFat(dataModel);
        float result = 0;
        // When weight is over standard and fat is more than one point above standard, the amount
        // is a third of the excess fat mass. A man weighing 80 at 25% fat has 8.0 kg excess,
        // giving about 2.67 before getOnePrecision. When weight is more than 1 under standard and
        // fat is low, the amount is two thirds of the gap: 55 against 65 gives about 6.67. Any
        // other case returns 0.
        if (weight > standWeight && fat > standFat + 1) {
            float fatInKg = (fat - standFat) / 100 * weight;
            fatInKg = NumberUtils.getOnePrecision(fatInKg);
            result = NumberUtils.getOnePrecision(fatInKg * 1.0f / 3);
        } else if (weight < standWeight - 1 && fat < standFat) {
            float muscleInKg = standWeight - weight;
            muscleInKg = NumberUtils.getOnePrecision(muscleInKg) * 2 / 3;
            result = NumberUtils.getOnePrecision(muscleInKg);
        }
        return result;
    }

    private float getStandFat(MeasuredDataModel dataModel) {
        float fat = 0;
        // Men get 15 and everyone else gets 22, matching the percentage units of bodyfat.
        if (dataModel.isManData()) {
            fat = 15;
        } else {
            fat = 22;
        }
        return fat;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel dataModel, DeviceInfoModel deviceInfoModel) {
        ReportItemData result = new ReportItemData();
        result.setType(getType());
        result.setValue(calcMuscleControl(dataModel));
        boolean isJin = SpHelper.getInstance().isJin();
        result.setUnit(SpHelper.getInstance().getWeightUnit());
        float value = result.getValue();
        // Doubling this local copy changes only the figure in the sentence, not what setValue
        // stored.
        if (isJin)
            value *= 2;
        result.setTextInfo("根据健康的肌肉控制方式，建议您当前需要增加"
                + value + result.getUnit() +  "肌肉");
        // An amount of 0 replaces the sentence built above.
        if(result.getValue() == 0){
            result.setTextInfo("根据健康的肌肉控制方式，您维持当前肌肉控制即可。");
        }
        // Levels 0 and 1 index getLevelNames, so a non-zero amount shows the first name.
        if (result.getValue() != 0) {
            result.setLevel(0);
            result.setStand(false);
        } else {
            result.setLevel(1);
            result.setStand(true);
        }
        result.setPointerColor(Color.argb(255, 99, 201, 23));
        result.initWeightUnit();
        return result;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"不达标", "标准"};
    }

    @Override
    public int getBarResId() {
        return 0;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_muscle_control;
    }
}
