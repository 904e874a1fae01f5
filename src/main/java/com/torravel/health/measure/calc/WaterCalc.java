/*
 * Builds the body-water-percentage report item: it picks sex-specific bounds (55 and 65 for man
 * data, 45 and 60 otherwise), passes them with the measured water percentage to the inherited
 * initLevel, and then uses the resulting level to set the standard flag and choose one of three
 * advice texts.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class WaterCalc extends ReportCalc {
    public static final String heightString = "身体水分含量高，细胞活性高。充足的水分能帮助您更好地消化食物和吸收养分，并促进代谢，带走废物和毒素。";
    public static final String lowString = "体水分率偏低，规律的饮食习惯和每天喝足8杯水可以维持正常的体水分水平，充足的水分可以促进代谢，带走废物和身体毒素。";
    public static final String middleString = "身体水分率处于标准值，适量饮水，适当运动，均衡饮食，保持身体水分的平衡。";
    /**
     * Ordered low, middle, high because calcReportItemData indexes it with result.level, so this
     * order must match the level numbering and the three names in getLevelNames.
     */
    public static final String[] textInfos = {lowString, middleString, heightString};

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel model, DeviceInfoModel deviceInfoModel) {
        ReportItemData result = new ReportItemData();
        result.unit = "%";
        float[] standValues;
        if (model.isManData()) {
            standValues = new float[]{55, 65};
        } else {
            standValues = new float[]{45, 60};
        }
        int[] lineColors = new int[]{1, 0};
        result.type = getType();
        initLevel(result, standValues, lineColors, model.water, 1);
        // Level 0 is the only level not marked standard, so both the middle and the high band
        // count as standard.
        result.setStand(result.level > 0);
        result.textInfo = textInfos[result.level];
        return result;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"偏低", "标准", "充足"};
    }

    @Override
    public int getType() {
        return TYPE_WATER;
    }

    @Override
    public String getName() {
        return "体水分率";
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_water;
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar3_3;
    }

}
