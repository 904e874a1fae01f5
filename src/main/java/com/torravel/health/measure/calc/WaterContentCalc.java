/*
 * Converts the measured water percentage into a water mass and rates that mass against a band
 * derived from body weight. calcWaterContent turns a percentage into a mass. initValues applies it
 * to the sex-specific percentage bounds. calcReportItemData passes the measured mass and those
 * mass bounds to initLevel, then fills the advice sentence from the resulting level.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class WaterContentCalc extends ReportCalc {
    private static final String desc = "您的含水量为 XX公斤 ，处于YY状态，适量饮水，适当运动，均衡饮食，保持身体水分平衡。";

    /**
     * Rounds to two decimals; for example, weight 70 and water 55 give 70 * 55 / 100 = 38.5.
     */
    public static float calcWaterContent(float weight, float water) {
        return NumberUtils.getTwoPrecision(weight * water / 100);
    }

    /**
     * Returns the lower and upper mass bounds for this weight; for example, man data at weight 70
     * gives 38.5 and 45.5.
     */
    private float[] initValues(MeasuredDataModel model) {
        float waterValue;
        float weight = model.weight;
        if (model.isManData()) {
            waterValue = calcWaterContent(weight, 55);
            float waterValue2 = calcWaterContent(weight, 65);
            return new float[]{waterValue, waterValue2};
        } else {
            waterValue = calcWaterContent(weight, 45);
            float waterValue2 = calcWaterContent(weight, 60);
            return new float[]{waterValue, waterValue2};
        }
    }


    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel model, DeviceInfoModel deviceInfoModel) {
        ReportItemData result = new ReportItemData();
        if (SpHelper.getInstance().isJin()) {
            result.unit = "斤";
        } else {
            result.unit = "公斤";
        }
        result.value = calcWaterContent(model.weight, model.water);
        float[] values = initValues(model);
        int[] colors = new int[]{1, 0};
        initLevel(result, values, colors, calcWaterContent(model.weight, model.water), 1);
        result.setStand(result.level > 0);
        // Both placeholders are replaced: the mass with the text from initWeightAndUnit, and the
        // state with the level name. This means result.level must index the three names.
        result.textInfo = desc
                .replace("XX公斤", result.initWeightAndUnit())
                .replace("YY", getLevelNames()[result.level]);
        result.initWeightUnit();
        return result;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"偏低", "标准", "充足"};
    }

    @Override
    public int getType() {
        return TYPE_WATER_CONTENT;
    }

    @Override
    public String getName() {
        return "含水量";
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_water_content;
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar3_3;
    }
}
