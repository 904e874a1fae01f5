/*
 * Rates mineral salt by comparing a bone figure with ranges split by gender and weight.
 * getLevelIndex returns 0, 1 or 2, and calcReportItemData uses that index for the level and for
 * the matching entry of mineralSaltInfo. mineralSaltInfo and getLevelNames line up by index, so
 * reordering one means reordering the other.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class MineralSaltCalc extends ReportCalc {

    private static final String[] mineralSaltInfo = new String[]{"您的无机盐当前充足。", "您的无机盐当前正常。", "您的无机盐当前缺乏。"};

    @Override
    public String getName() {
        return "无机盐状况";
    }

    @Override
    public int getType() {
        return TYPE_MINERAL_SALT;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel dataModel, DeviceInfoModel deviceInfoModel) {
        int levelIndex = getLevelIndex(dataModel);
        ReportItemData reportItemData = new ReportItemData();
        reportItemData.setLevel(levelIndex);
        reportItemData.setLevelNames(getLevelNames());
        reportItemData.setTextInfo(mineralSaltInfo[levelIndex]);
        // Levels 0 and 1 count as standard, so only level 2 is flagged.
        reportItemData.setStand(levelIndex <= 1);
        return reportItemData;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"充足", "正常", "缺乏"};
    }

    @Override
    public int getBarResId() {
        return 0;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_mineralsalt;
    }

    private int getLevelIndex(MeasuredDataModel dataModel) {
        // bone is divided by 10 and passed through getTwoPrecision before any comparison.
        float boneW = NumberUtils.getTwoPrecision(dataModel.bone / 10.0f);
        float weight = dataModel.weight;
        boolean isMan = dataModel.isManData();
        // Each weight band returns 2 below its lower bound, 1 within its bounds (inclusive) and 0
        // above. Example: a man weighing 70 with bone 29 gives 2.9, which lies in the under-75
        // band's 2.7 to 3.1 range, so the method returns 1.
        if (isMan) {
            // A weight of exactly 60 stays in this lightest band, while exactly 75 goes to the
            // heaviest band.
            if (weight <= 60) {
                if (boneW < 2.3f)
                    return 2; //缺乏
                else if (boneW >= 2.3f && boneW <= 2.7f)
                    return 1;
                else
                    return 0;
            } else if (weight < 75) {
                if (boneW < 2.7f)
                    return 2;
                else if (boneW >= 2.7f && boneW <= 3.1f)
                    return 1;
                else
                    return 0;
            } else {
                if (boneW < 3.0f)
                    return 2;
                else if (boneW >= 3.0f && boneW <= 3.4f)
                    return 1;
                else
                    return 0;
            }

        } else {
            // Women use the lower limits of 45 and 60 for their bands; a weight equal to a limit
            // falls in the lighter band.
            if (weight <= 45) {
                if (boneW < 1.6f)
                    return 2;
                else if (boneW >= 1.6f && boneW <= 2.0f)
                    return 1;
                else
                    return 0;
            } else if (weight < 60) {
                if (boneW < 2.0f)
                    return 2;
                else if (boneW >= 2.0f && boneW <= 2.4f)
                    return 1;
                else
                    return 0;
            } else {
                if (boneW < 2.3f)
                    return 2;
                else if (boneW >= 2.3f && boneW <= 2.7f)
                    return 1;
                else
                    return 0;
            }
        }
    }
}
