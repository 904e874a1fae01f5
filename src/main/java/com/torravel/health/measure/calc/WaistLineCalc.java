/*
 * Rates the measured waistline against a standard derived from height and sex, widened into a band
 * of plus or minus 5 percent. This gives three levels that drive a text and the bar boundaries.
 * The private getLevel rounds the band edges before comparing, and calcReportItemData then passes
 * the same rounded edges to the inherited initLevel. A zero waistline yields an item with only its
 * type.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class WaistLineCalc extends ReportCalc {

    /**
     * 参考正常值
     * 男: 身高cm/2-11
     * 女: 身高cm/2-14
     */
    private final static String[] waistLineInfo = {"偏低", "标准", "偏高"};

    @Override
    public String[] getLevelNames() {
        return new String[]{"偏低", "标准", "偏高"};
    }

    @Override
    public String getName() {
        return "腰围";
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar3_1;
    }

    @Override
    public int getType() {
        return TYPE_WAIST_LINE;
    }

    @Override
    public boolean alwaysValid() {
        return true;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_waist_line;
    }

    /**
     * Returns 0 below the rounded lower edge, 1 from that edge up to but not including the rounded
     * upper edge, and 2 otherwise. The result therefore always indexes waistLineInfo.
     */
    private int getLevel(int waistline, float std, float threshold) {
        //需要先四舍五入比较
        int level = 0;
        float upP = NumberUtils.getPrecision(waistline, 0);
        float stdP = NumberUtils.getPrecision(std, 0);
        float thresholdP = NumberUtils.getPrecision(threshold, 0);

        if (upP < stdP) {
            level = 0;
        } else if (waistline >= stdP && waistline < thresholdP) {
            level = 1;
        } else {
            level = 2;
        }
        return level;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel device) {
        ReportItemData reportItemData = new ReportItemData();
        int waistline = measuredData.waistline;
        if (waistline != 0) {
            float std = 0;
            //参考正常值
            float halfHeight = measuredData.height / 2f;
            if (measuredData.isManData()) {//男性
                std = halfHeight - 11f;
            } else {
                std = halfHeight - 14f;
            }

            //自定义沟道
            double dif = (std * 0.05);
            float threshold = (float) (std + dif);
            std = (float) (std - dif);


            int level = getLevel(waistline, std, threshold);
            reportItemData.value = waistline;
            reportItemData.unit = "cm";
            reportItemData.type = getType();
            reportItemData.level = level;
            reportItemData.levelNames = getLevelNames();

            // The text is built from the level getLevel returned, before initLevel runs below.
            reportItemData.textInfo = "腰围是经脐点(om)的腰部水平围长，是反映脂肪总量和脂肪分布的综合指标，当前您的腰围是（" + waistLineInfo[level] + "）的。";

            //临界值
            initLevel(reportItemData, new float[]{NumberUtils.getPrecision(std, 0), NumberUtils.getPrecision(threshold, 0)}, new int[]{1, 0}, waistline, 1);

        } else {
            reportItemData.type = getType();
        }
        return reportItemData;
    }

}
