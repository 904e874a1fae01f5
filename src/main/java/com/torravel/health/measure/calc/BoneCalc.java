/*
 * Builds the bone-mass report item for users aged 18 and over. It compares measured bone mass
 * against a pair of thresholds chosen by gender and weight band. It also gives a static estimate
 * of bone mass as a fixed share of a weight value.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class BoneCalc extends ReportCalc {
    public static final String lowString = "您的骨量水平偏低。长期低钙饮食、缺乏运动、过度减肥等都可能引起骨量偏低，多吃含钙高的食物，多晒太阳，多运动及时补钙。";
    public static final String middleString = "您的骨量水平标准。骨量在短期内不会出现明显的变化，您只要保证健康的饮食和适当的锻炼，就可以维持稳定健康的骨量水平。";
    public static final String highString = "您的骨量水平偏高。说明骨骼中包含的钙等无机盐的含量非常充分，但要注意防范肾结石、低血压的风险，尽量避免高钙摄入。";
    public static final String[] textInfos = new String[]{lowString, middleString, highString};

    @Override
    public String getName() {
        return "骨量";
    }

    @Override
    public int getType() {
        return TYPE_BONE;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_bone;
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar3_1;
    }

    @Override
    public int getMinAge() {
        return 18;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel personModel, DeviceInfoModel deviceModel) {
        ReportItemData itemData = new ReportItemData();

        // The stored bone value is divided by 10, so a stored 28 becomes 2.8.
        float boneValue = personModel.bone / 10f;
        boneValue = NumberUtils.getTwoPrecision(boneValue);

        float[] levelSegment;
        if (personModel.isManData()) {
            float weight = personModel.weight;
            // Male weight bands are up to 60, then below 75, then 75 and above. For example, 70 kg
            // with bone 2.8 checks against 2.7 and 3.1.
            if (weight <= 60) {
                levelSegment = new float[]{2.3f, 2.7f};
            } else if (weight < 75) {
                levelSegment = new float[]{2.7f, 3.1f};
            } else {
                levelSegment = new float[]{3.0f, 3.4f};
            }
        } else {
            float weight = personModel.weight;
            // Female bands are up to 45, then below 60, then 60 and above.
            if (weight <= 45) {
                levelSegment = new float[]{1.6f, 2.0f};
            } else if (weight < 60) {
                levelSegment = new float[]{2.0f, 2.4f};
            } else {
                levelSegment = new float[]{2.3f, 2.7f};
            }
        }

        itemData.type = getType();
        initLevel(itemData, levelSegment, new int[]{1, 0}, boneValue, 1);

        // Overwrites whatever value initLevel set with the two-decimal bone mass.
        itemData.value = NumberUtils.getTwoPrecision(boneValue);
        itemData.textInfo = textInfos[itemData.level];

        itemData.initWeightUnit();

        return itemData;
    }

    //骨量计算
    public static float calcBoneForWeightScale(MeasuredDataModel personModel, float whGt67) {

        float boneValue = 0f;
        // Gender 1 uses 5% and other genders use 6%. For example, 60 gives 3.0 for gender 1.
        if (personModel.gender == 1) {
            boneValue = whGt67 * 0.05f;
        } else {
            boneValue = whGt67 * 0.06f;
        }
        return NumberUtils.getOnePrecision(boneValue);
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"偏低", "标准", "偏高"};
    }
}
