/*
 * Builds the body-fat report item and scores a body-fat percentage. calcReportItemData picks
 * thresholds by gender and device flags, lets initLevel set the value and level, then derives fat
 * weight and advice text. It also stores isHmStandInterval, which getBarResId and getLevelNames
 * read afterwards, so those two return the four-level variants until a calculation has run.
 * getScore is static and separate from the rest: it maps a percentage to a score around a gender
 * standard.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public class BodyfatCalc extends ReportCalc {
    public static final float BODYFAT_MAX = 45f;
    public static final float BODYFAT_STAND_MAN = 16f;
    public static final float BODYFAT_STAND_WOMAN = 26f;
    public static final float BODYFAT_MIN = 5.0f;
    public static final String lowString = "当身体摄取到优质营养，并且令到小肠绒毛正常运作，就可以达到正常的脂肪比例。为了增重，食物最好以易消化、高蛋白、高热量为原则。";
    public static final String heightString = "要匀称不显胖，每日有氧运动要持续30分钟，体脂率才会开始燃烧，快走、慢跑、游泳、爬楼梯、骑自行车都是很好的选择。";
    public static final String middleString = "目前您的体脂率处于标准范围，保持好的饮食方式和生活习惯是保持健康身材的最佳途径。";
    public static final String degString = "您的体内囤积了太多脂肪，必须检测血压、血糖、肝功能等情况，是否潜藏危害。赶快开始您的减肥大战，坚持饮食控制、运动及改变生活方式。";
    /**
     * Advice texts in level order: low, standard, high, severely high. The entry is picked by
     * itemData.level.
     */
    public static final String[] textInfos = new String[]{lowString, middleString, heightString, degString};

    /**
     * Set by each calcReportItemData call from the device, and read later by the bar and
     * level-name getters.
     */
    public boolean isHmStandInterval;

    @Override
    public String getName() {
        return "体脂率";
    }

    @Override
    public int getType() {
        return TYPE_BODYFAT;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_bodyfat;
    }

    @Override
    public int getBarResId() {
        return isHmStandInterval ? R.drawable.bar3_1 : R.drawable.bar4;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel personModel, DeviceInfoModel deviceInfo) {
        isHmStandInterval = deviceInfo.isHmStandardInterval();

        ReportItemData itemData = new ReportItemData();
        itemData.unit = "%";
        float[] levelSegment;
        // One flag per threshold. The default three-entry form matches the three-threshold
        // segments below.
        int[] isStandFlag = new int[]{1, 0, 0};
        if (personModel.isManData()) {
            if (isHmStandInterval) {
                levelSegment = new float[]{18, 24};
                isStandFlag = new int[]{1, 1};
            } else {
                // With the device's report-standard flag, only the middle male threshold changes:
                // 17 instead of 21.
                levelSegment = deviceInfo.isMeiDaoReportStandard()
                        ? new float[]{11f, 17f, 26f}
                        : new float[]{11f, 21f, 26f};
            }
        } else {
            if (isHmStandInterval) {
                levelSegment = new float[]{20, 24};
                isStandFlag = new int[]{1, 1};
            } else {
                // The same flag moves the middle female threshold from 31 to 27.
                levelSegment = deviceInfo.isMeiDaoReportStandard()
                        ? new float[]{21f, 27f, 36f}
                        : new float[]{21f, 31f, 36f};
            }
        }

        itemData.type = getType();
        initLevel(itemData, levelSegment, isStandFlag, personModel.bodyfat, 1);

        // Reads itemData.value as initLevel left it. For example, 20% of 70 kg gives 14.0 kg of
        // fat.
        float fatWeight = itemData.value / 100 * personModel.weight;//算出脂肪重量
        fatWeight = NumberUtils.getPrecision(fatWeight, 2);
        String unit;
        if (SpHelper.getInstance().isJin()) {
            // Jin is taken as twice the kilogram figure, at one decimal, so 14.0 kg becomes 28.0.
            fatWeight = NumberUtils.getPrecision(fatWeight * 2f, 1);
            unit = "斤";
        } else {
            unit = "公斤";
        }

        itemData.textInfo = "您的脂肪重量是" + fatWeight + unit + "," + textInfos[itemData.level];
        return itemData;
    }

    /**
     * Runs the full report calculation just to get the level, which also resets isHmStandInterval.
     */
    public int getLevel(MeasuredDataModel model, DeviceInfoModel device) {
        ReportItemData itemData = calcReportItemData(model, device);
        return itemData.level;
    }

    public static float getScore(float value, int gender) {
        // Gender 1 uses the male standard of 16. Any other gender uses 26.
        float standValue = (gender == 1) ? BODYFAT_STAND_MAN : BODYFAT_STAND_WOMAN;

        if (value == standValue) {
            return 100;
        } else if (value > standValue) {
            //以下代码是值域为最高值到标准值
            return (value > BODYFAT_MAX)//偏离大于最大值偏离分数给50
                    ? 50f
                    : Calc.calcScore(standValue, value, BODYFAT_MAX);//非偏离值的分数
        } else {
            //以下代码是值域最低值到标准值
            return (value <= BODYFAT_MIN)
                    ? (0 < value && value <= BODYFAT_MIN) ? 10 : 0
                    : Calc.calcScore(standValue, value, BODYFAT_MIN);
        }
    }

    @Override
    public String[] getLevelNames() {
        return isHmStandInterval ? new String[]{"偏瘦", "正常", "肥胖"} : new String[]{"偏低", "标准", "偏高", "严重偏高"};//该项特殊处理
    }
}
