/*
 * Rates muscle as a percentage of body weight against one standard chosen by gender and height.
 * initValues turns a fixed standard muscle mass into a percentage of the measured weight.
 * calcReportItemData converts skeletalMuscle the same way and passes both figures to the inherited
 * initLevel. The resulting level then decides the stand flag and the level name placed into the
 * text.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class MuscleRateCalc extends ReportCalc {

    private static final String desc = "您的肌肉率为 XX% ，处于YY状态，拥有更多的肌肉能让您展示更好体型。";

    @Override
    public String getName() {
        return "肌肉率";
    }

    @Override
    public int getType() {
        return TYPE_MUSCLE_RATE;
    }

    /**
     * Converts a mass to a percentage of weight: 49.4 at weight 70 gives 70.57 before
     * getOnePrecision. A weight of 0 makes the float division give infinity or NaN rather than
     * throw.
     */
    private float initValue(float weight, float value) {
        return NumberUtils.getOnePrecision(value / weight * 100);
    }

    private float[] initValues(MeasuredDataModel dataModel) {
        float[] values;
        float weight = dataModel.weight;
        if (dataModel.isManData()) {
            int height = dataModel.height;
            // The height bands exclude their limits, so men of exactly 160 or 170 fall in the
            // middle band.
            if (height < 160) {
                values = new float[]{initValue(weight, 38.5f)};
            } else if (height > 170) {
                values = new float[]{initValue(weight, 49.4f)};
            } else {
                values = new float[]{initValue(weight, 44)};
            }
        } else {
            int height = dataModel.height;
            // Women use 150 and 160 as limits in the same way, so those exact heights fall in the
            // middle band.
            if (height < 150) {
                values = new float[]{initValue(weight, 29.1f)};
            } else if (height > 160) {
                values = new float[]{initValue(weight, 36.5f)};
            } else {
                values = new float[]{initValue(weight, 32.9f)};
            }
        }
        return values;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel dataModel, DeviceInfoModel deviceInfoModel) {
        ReportItemData result = new ReportItemData();
        result.setUnit("%");
        float weight = dataModel.weight;
        float[] values = initValues(dataModel);

        // A single boundary with a single mapping entry leaves two possible levels, matching the
        // two names in getLevelNames.
        initLevel(result, values, new int[]{1}, initValue(weight, dataModel.skeletalMuscle), 1);
        // Only level 0 counts as below standard.
        result.setStand(result.getLevel() > 0);
        // XX is filled with the value that initLevel stored, and YY with the name of the level it
        // chose.
        result.setTextInfo(desc.replace("XX", String.valueOf(result.getValue())).replace("YY",getLevelNames()[result.getLevel()]));
        // The boundaries are cleared after initLevel has used them, so the item leaves without
        // them.
        result.setBoundaries(null);
        return result;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"不达标", "达标"};
    }

    @Override
    public int getBarResId() {
        return 0;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_muscle_rate;
    }
}
