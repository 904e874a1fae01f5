/*
 * Builds the skeletal-muscle-rate item for users aged 18 and over. It picks two percentage
 * boundaries by gender and lets the inherited initLevel set the level from the measured muscle
 * value. It then appends the fixed description to the text for that level.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class MuscleCalc extends ReportCalc {

    private static final String desc = "\n骨骼肌率：人体有多个肌肉组成，其中骨胳肌是可以通过锻炼增加的肌肉。";
    private static final String highString = "如果脂肪比例正常，您是一个比较喜欢运动的人，适当的骨胳肌比率能够显示您健壮的体形，但过高的骨胳肌比率可能会影响您的灵活性。如果脂肪比例偏低，您的身材可能偏瘦，平衡身体各项参数，您就能拥有健康标准的身材。";
    private static final String lowString = "您的骨胳肌比率低于理想范围，跟多静态活动、不运动有关，会导致基础代谢率降低，腰酸背痛，力量下降，外在表现是发胖，也容易诱发心血管疾病。";
    private static final String middleString = "您的骨胳肌比率处于标准范围。运动量过少或者节食会导致肌肉流失，请保持适当的运动量和合理的饮食。";
    /**
     * The array is ordered low, middle, high to match getLevelNames, because the level set by
     * initLevel indexes it. A level outside 0 to 2 would throw.
     */
    public static final String[] textInfos = new String[]{lowString, middleString, highString};

    @Override
    public String getName() {
        return "骨骼肌率";
    }

    @Override
    public int getType() {
        return TYPE_MUSCLE;
    }

    @Override
    public int getMinAge() {
        return 18;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel dataModel, DeviceInfoModel deviceInfoModel) {
        ReportItemData result = new ReportItemData();
        result.setUnit("%");

        float[] boundaries;
        int[] levelClassificies;

        if (dataModel.isManData()) {
            // Men's boundaries sit 9 points above women's, and both genders pass the same level
            // mapping to initLevel.
            boundaries = new float[]{49, 59};
            levelClassificies = new int[]{1, 0};
        } else {
            boundaries = new float[]{40, 50};
            levelClassificies = new int[]{1, 0};
        }

        result.setType(getType());
        float muscle = dataModel.muscle;
        initLevel(result, boundaries, levelClassificies, muscle, 1);

        // desc starts with a newline, so the description sits on its own line under the level
        // text.
        result.setTextInfo(textInfos[result.getLevel()] + desc);
        return result;
    }

    @Override
    public String[] getLevelNames() {
        return new String[]{"偏低", "标准", "偏高"};
    }

    @Override
    public int getBarResId() {
        return R.drawable.bar3_1;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_muscle;
    }
}
