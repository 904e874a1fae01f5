/*
 * Builds the waist-to-hip ratio report item from the ratio the measurement model provides. One
 * sex-specific cutoff splits the ratio into two levels, each with its own advice text, and the
 * distance to the cutoff is stored. The display range is fixed at 0.5 to 1.5. Without a ratio, an
 * empty item is returned.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class WaistHipCalc extends ReportCalc {
    public static final String nostandTextInfo = "您囤积的脂肪过多，腰部脂肪会破坏胰岛素系统，而且腰部脂肪的新陈代谢相当快，还会产生不同的激素，导致糖尿病、高血压、高血脂等病症。您可以通过多进行有氧运动（比如上下楼梯）和腹部运动（如仰卧起坐）减少腹部脂肪和增加肌肉来降低腰臀比。";
    public static final String standManTextInfo = "您的腰臀比已达标，如果保持在0.8左右将令您拥有令人羡慕的身材。";
    public static final String standWomanTextInfo = "您的腰臀比已达标，如果保持在0.7左右将令您拥有令人羡慕的身材。";

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel device) {
        ReportItemData reportItemData = new ReportItemData();
        // This returns before type is set, so the caller gets an item with all default fields
        // rather than a typed one.
        if (!measuredData.haveWhr()) {
            return reportItemData;
        }
        float whr = measuredData.getWhr();
        reportItemData.value = whr;
        reportItemData.type = getType();
        reportItemData.minValue = 0.5f;
        reportItemData.maxValue = 1.5f;
        // Men use a cutoff of 0.9 and women 0.8, and only values strictly below the cutoff count
        // as level 0. Example: a woman with 0.85 gets level 1, the shared excess text and difValue
        // 0.05.
        if (measuredData.isManData()) {
            reportItemData.boundaries = new float[]{0.9f};
            if (whr < 0.9) {
                reportItemData.level = 0;
                reportItemData.textInfo = standManTextInfo;
            } else {
                reportItemData.level = 1;
                reportItemData.textInfo = nostandTextInfo;
            }
            // difValue is an absolute distance, so it is positive on either side of the cutoff.
            reportItemData.difValue = NumberUtils.getTwoPrecision(Math.abs(0.9 - whr));
        } else {
            reportItemData.boundaries = new float[]{0.8f};
            if (whr < 0.8) {
                reportItemData.level = 0;
                reportItemData.textInfo = standWomanTextInfo;
            } else {
                reportItemData.level = 1;
                reportItemData.textInfo = nostandTextInfo;
            }
            reportItemData.difValue = NumberUtils.getTwoPrecision(Math.abs(0.8 - whr));
        }
        return reportItemData;
    }


    @Override
    public int getMinAge() {
        return 3;
    }

    @Override
    public String getName() {
        return "腰臀比";
    }

    @Override
    public int getType() {
        return TYPE_WHR;
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar2_1;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"达标", "不达标"};
    }

    @Override
    public boolean alwaysValid() {
        return true;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_waisthip;
    }
}
