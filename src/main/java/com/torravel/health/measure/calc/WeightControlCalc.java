/*
 * Advises how much weight to lose or gain by comparing weight with WeightCalc's standard and body
 * fat with a fixed standard fat of 15 or 22. calcWeightControl returns the amount and sets the
 * isAdd field as a side effect, so calcReportItemData calls it before copying isAdd into the
 * result and choosing the gain or loss sentence. A zero amount means no change is advised and
 * yields level 1 and standard; any other amount yields level 0.
 */
package com.torravel.health.measure.calc;

import android.graphics.Color;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class WeightControlCalc extends ReportCalc {
    /**
     * Set only by calcWeightControl, and only when it returns a nonzero amount. It must be read after that
     * call.
     */
    public boolean isAdd;

    private float calcWeightControl(MeasuredDataModel model) {
        final float weightStand = WeightCalc.getStand(model.gender, model.height);
        float weight = model.weight;
        float fat = model.bodyfat;
        float standFat = getStandFat(model);
        // Loss is two thirds of the excess fat mass. For example, weight 80, fat 25 and standard
        // fat 15 give 10 / 100 * 80 = 8.0, and 8.0 * 2 / 3 rounds to 5.3.
        if (weight > weightStand && fat > standFat + 1) {
            float value;
            value = (fat - standFat) / 100f * weight;
            value = NumberUtils.getOnePrecision(value);
            value = NumberUtils.getOnePrecision(value * 2f / 3f);
            isAdd = false;
            return value;
        } else if (weight < weightStand - 1 && fat < standFat) {
            float valueT = weightStand - weight;
            valueT = NumberUtils.getOnePrecision(valueT);
            isAdd = true;
            return valueT;
        }
        return 0;
    }

    private float getStandFat(MeasuredDataModel model) {
        if (model.isManData()) {
            return 15;
        } else {
            return 22;
        }
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel model, DeviceInfoModel deviceInfoModel) {
        ReportItemData result = new ReportItemData();
        result.type = getType();
        result.value = calcWeightControl(model);
        result.unit = SpHelper.getInstance().getWeightUnit();
        result.isAdd = isAdd;
        float providerValue = result.value;
        // Only the displayed number is doubled for the jin setting, while result.value keeps the
        // computed amount; for example, 5.3 shows as 10.6.
        if (SpHelper.getInstance().isJin()){
            providerValue*=2;
        }
        if (isAdd) {
            result.textInfo = "根据健康的体重控制方式，建议您当前需要增加" + providerValue + result.unit + "体重";
        } else {
            result.textInfo = "根据健康的体重控制方式，建议您当前需要减少" + providerValue + result.unit + "体重";
        }
        if (result.value == 0) {
            result.textInfo = "根据健康的体重控制方式，您维持当前体重控制即可。";
        }
        if (result.value != 0) {
            result.level = 0;
            result.setStand(false);
        } else {
            result.level = 1;
            result.setStand(true);
        }
        result.pointerColor = Color.argb(255, 99, 201, 23);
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
    public boolean isAdvanced() {
        return true;
    }

    @Override
    public int getType() {
        return TYPE_WEIGHT_CONTROL;
    }

    @Override
    public String getName() {
        return "体重控制";
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_weight_control;
    }
}
