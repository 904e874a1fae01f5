/*
 * Rates obesity degree as the percentage by which measured weight exceeds a standard weight for
 * the person's gender and height, kept between 0 and 100. The value, four rounded thresholds and
 * one flag per threshold go to the inherited initLevel, which sets the item's level. The other
 * methods supply the name, type, drawables, five level names, a minimum age of 10 and an
 * always-valid flag.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

//肥胖度
public class ObesityDegreeCalc extends ReportCalc {

    /**
     * Five advice texts, ordered from underweight through ideal weight to severely overweight.
     */
    private static final String [] contentInfo={
            "长期体重过轻会导致一系统列问题，如脱发、厌食症等，身体机能会下降，需要加强营养，多吃高蛋白食物，摄入更多的热量以增加体重。",
            "体重偏低，身体消瘦，建议加强营养，平衡饮食，多吃高蛋白食物，摄入更多的热量以增加体重。",
            "恭喜您拥有理想的体重，保持合理健康的生活方式，适量参加运动，您就可以维持标准体重了。",
            "体重偏重，略显肥胖，建议一周进行３-５次有氧运动，减少主食（米饭面食等）的摄入，增加高纤维粗粮比例。",
            "体重严重超标，建议低脂、低胆固醇、高纤维膳食，补充多种维生素，增加运动量进行体重控制。",};

    @Override
    public String getName() {
        return "肥胖度";
    }

    @Override
    public int getType() {
        return TYPE_OBESITY_DEGREE;
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar5_obesitydegree;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_obesitydegree;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel deviceInfo) {
        ReportItemData itemData = new ReportItemData();
        itemData.unit = "%";
        float standardWeight = WeightCalc.getStand(measuredData.gender, measuredData.height);
        // Percentage over the standard weight: a weight of 66 with a standard of 60 gives 6 * 100
        // / 60 = 10.0.
        itemData.value = NumberUtils.getOnePrecision((measuredData.weight - standardWeight) * 100 / standardWeight);
        // Capped at 100, and any weight below the standard is floored to 0 rather than shown as a
        // negative value.
        if (itemData.value > 100) {
            itemData.value = 100f;
        }
        if (itemData.value < 0) {
            itemData.value = 0;
        }
        // Four thresholds divide the value into five ranges, matching the five level names.
        float[] seg = new float[]{15.000001f, 32, 52, 74};
        for(int i=0;i<seg.length;i++){
            seg[i] = NumberUtils.getTwoPrecision(seg[i]);
        }

        // One flag per threshold, passed with the thresholds to initLevel.
        int[] stds = new int[]{1, 1, 0, 1};
        itemData.type = getType();
        if (itemData.value < 0) {
            initLevel(itemData, seg, stds, 0, 0);
        } else {
            initLevel(itemData, seg, stds, itemData.value, 0);
        }
        itemData.textInfo="判断是否肥胖的指标";
        itemData.valid=measuredData.isValid();
        return itemData;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"标准","超重","轻度肥胖","中度肥胖","严重肥胖"};
    }


    /**
     * 得到理想的体重
     *
     * @param height 身高
     * @return 身高减去105
     */
    public static int getIdeaWeight(int height) {
        // For a height of 170 this gives 65; calcReportItemData uses WeightCalc.getStand instead.
        return height - 105;
    }

    @Override
    public int getMinAge() {
        return 10;
    }

    @Override
    public boolean alwaysValid() {
        return true;
    }
}
