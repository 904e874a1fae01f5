/*
 * Base class for the report calculators. Each subclass turns a MeasuredDataModel into a
 * ReportItemData and supplies its name, type id, logo, bar drawable and level names. A subclass
 * that grades a value passes it to initLevel together with ascending boundaries and a standard
 * index. initLevel counts how many boundaries the value passes to get a level, stores the signed
 * distance to the standard range, then sets the display range and rounding from the item's type.
 * initPointer is a separate static step: it reads barResId and level from the item, so it needs a
 * level that is already stored and a bar it recognises.
 */
package com.torravel.health.measure.calc;

import android.graphics.Color;

import com.torravel.health.R;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;

public abstract class ReportCalc {

    /**
     * Type ids returned by getType; the last switch in the private initLevel reads some of them to
     * pick display ranges.
     */
    public static final int TYPE_BODYSHAPE = 0;//身体类型
    public static final int TYPE_FFM = 1;//去脂体重
    public static final int TYPE_WEIGHT = 2;//体重
    public static final int TYPE_BMI = 3;//BMI
    public static final int TYPE_BODYFAT = 4;//体脂率
    public static final int TYPE_SUBFAT = 5;//皮下脂肪
    public static final int TYPE_VISFAT = 6;//内脏脂肪
    public static final int TYPE_WATER = 7;//水分比例
    public static final int TYPE_MUSCLE = 8;//肌肉比例
    public static final int TYPE_SKELETAL_MUSCLE = 9;//骨骼肌
    public static final int TYPE_BONE = 10;//骨量
    public static final int TYPE_PROTEIN = 11;//蛋白质
    public static final int TYPE_BMR = 12;//基础代谢
    public static final int TYPE_BODYAGE = 13;//身体年龄
    public static final int TYPE_WHR = 14;//腰臀比
    public static final int TYPE_DEPTH_REPORT = 15;//测量深度报告
    public static final int TYPE_BFW = 16;
    public static final int TYPE_OBESITY_DEGREE = 17;//肥胖度
    public static final int TYPE_WEIGHT_CONTROL = 18;//体重控制
    public static final int TYPE_FAT_CONTROL = 19;//减脂控制
    public static final int TYPE_MUSCLE_CONTROL = 20;//健身控制
    public static final int TYPE_BEST_VISUAL = 21;//最美比例
    public static final int TYPE_STANDARD_WEIGHT = 22;//标准体重
    public static final int TYPE_PROTEI_NMASS = 23;//蛋白质重量
    public static final int TYPE_MINERAL_SALT = 24;//无机盐重量
    public static final int TYPE_BASAL_METABOLIC_RATE = 25;//基础代谢率
    public static final int TYPE_WAIST_LINE = 26;//腰围线
    public static final int TYPE_HIP = 27;//臀围
    public static final int TYPE_WHTR = 28;
    public static final int TYPE_SCORE = 29;//身体评分
    public static final int TYPE_GOAL = 30;//目标
    public static final int TYPE_MUSCLE_RATE = 31;//肌肉率
    public static final int TYPE_WATER_CONTENT = 32;//体内水分

    /**
     * These decide which level takes a value exactly equal to a boundary: DIRECTION_LEFT keeps it
     * in the level below, DIRECTION_RIGHT moves it to the level above.
     */
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    /**
     * Nine body-shape drawables in the same order as resShapeShadeIds, so one index picks the
     * matching _2 and _1 pair.
     */
    public static int[] resShowShapeIds = new int[]{
            R.drawable.app_imgs_bodyshape_invisible_fat_2,      //bodyshape_1
            R.drawable.app_imgs_bodyshape_pianpang_2,           //bodyshape_2
            R.drawable.app_imgs_bodyshape_fat_2,                //bodyshape_3
            R.drawable.app_imgs_bodyshape_pianmuscle_2,         //bodyshape_4
            R.drawable.app_imgs_bodyshape_standard_2,           //bodyshape_5
            R.drawable.app_imgs_bodyshape_more_muscle_2,        //bodyshape_6
            R.drawable.app_imgs_bodyshape_pianshou_2,           //bodyshape_7
            R.drawable.app_imgs_bodyshape_standard_muscle_2,    //bodyshape_8
            R.drawable.app_imgs_bodyshape_lack_sport_2,         //bodyshape_9
    };
    public static int[] resShapeShadeIds = new int[]{
            R.drawable.app_imgs_bodyshape_invisible_fat_1,      //bodyshape_1
            R.drawable.app_imgs_bodyshape_pianpang_1,           //bodyshape_2
            R.drawable.app_imgs_bodyshape_fat_1,                //bodyshape_3
            R.drawable.app_imgs_bodyshape_pianmuscle_1,         //bodyshape_4
            R.drawable.app_imgs_bodyshape_standard_1,           //bodyshape_5
            R.drawable.app_imgs_bodyshape_more_muscle_1,        //bodyshape_6
            R.drawable.app_imgs_bodyshape_pianshou_1,           //bodyshape_7
            R.drawable.app_imgs_bodyshape_standard_muscle_1,    //bodyshape_8
            R.drawable.app_imgs_bodyshape_lack_sport_1,         //bodyshape_9
    };

    /**
     * Pointer colours that initPointer pairs with bar segments; each bar lists its colours in
     * level order.
     */
    public static final int COLOR_LOWEST = Color.argb(255, 169, 140, 233);//身体指针最小颜色
    public static final int COLOR_LOWER = Color.argb(255, 57, 190, 231);//身体指针较小颜色
    public static final int COLOR_STAND = Color.argb(255, 170, 204, 29);//身体指针标准色
    public static final int COLOR_HIGHER = Color.argb(255, 241, 196, 15);//身体指针较大颜色
    public static final int COLOR_HIGHEST = Color.argb(255, 231, 76, 60);//身体指针最大颜色
    public static final int COLOR_SUFFICIENT = Color.argb(255, 83, 165, 5);//身体指针充足色(深绿色)
    public static final int COLOR_ORANGE_HIGHEST = Color.argb(255, 247, 147, 30);//身体指针最大色(橙色)
    public static final int COLOR_CLARET_SUFFICIENT = Color.argb(255, 172, 39, 0);//身体指针充足色(暗红色)

    /**
     * ScoreCalc and StandWeightCalc build their items without calling initLevel, so they never set
     * level, boundaries or difValue.
     */
    public abstract ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel deviceInfoModel);

    public abstract String getName();

    public abstract int getType();

    public abstract int getLogoResId();

    /**
     * Bar drawable id; initPointer accepts only the bar ids listed in its switch.
     */
    public abstract int getBarResId();

    /**
     * Labels indexed like ReportItemData.level, e.g. SkeletalMuscleCalc's two names match the two
     * segments of bar2.
     */
    public abstract String[] getLevelNames();

    /**
     * Default minimum age; SkeletalMuscleCalc overrides it with 18.
     */
    public int getMinAge() {
        return 10;
    }

    /**
     * Default false; StandWeightCalc overrides it with true.
     */
    public boolean isAdvanced() {
        return false;
    }

    public boolean alwaysValid() {
        return false;
    }

    /**
     * 根据指针外观，填充指针资源id，和指针指向的颜色
     */
    public static void initPointer(ReportItemData data) {
        int[] pointerResIds;
        int[] pointerColors;
        // The bar drawable fixes the segment count, and both arrays hold one drawable and one
        // colour per segment, lowest level first.
        switch (data.barResId) {
            case R.drawable.bar2:
                pointerResIds = new int[]{R.drawable.bar_purple, R.drawable.bar_cyan};
                pointerColors = new int[]{COLOR_LOWER, COLOR_STAND};
                break;
            case R.drawable.bar2_1:
                pointerResIds = new int[]{R.drawable.bar_cyan, R.drawable.bar_yellow};
                pointerColors = new int[]{COLOR_STAND, COLOR_HIGHER};
                break;
            case R.drawable.bar3_1:
                pointerResIds = new int[]{R.drawable.bar_purple, R.drawable.bar_cyan, R.drawable.bar_yellow};
                pointerColors = new int[]{COLOR_LOWER, COLOR_STAND, COLOR_HIGHER};
                break;
            case R.drawable.bar3_2:
                pointerResIds = new int[]{R.drawable.bar_cyan, R.drawable.bar_yellow, R.drawable.bar_red};
                pointerColors = new int[]{COLOR_STAND, COLOR_HIGHER, COLOR_HIGHEST};
                break;
            case R.drawable.bar3_3:
                pointerResIds = new int[]{R.drawable.bar_purple, R.drawable.bar_cyan, R.drawable.bar_dark_green};
                pointerColors = new int[]{COLOR_LOWER, COLOR_STAND, COLOR_SUFFICIENT};
                break;
            case R.drawable.bar4:
                pointerResIds = new int[]{R.drawable.bar_purple, R.drawable.bar_cyan, R.drawable.bar_yellow, R.drawable.bar_red};
                pointerColors = new int[]{COLOR_LOWER, COLOR_STAND, COLOR_HIGHER, COLOR_HIGHEST};
                break;
            case R.drawable.bar5:
                pointerResIds = new int[]{
                        R.drawable.bar_blackish,    //0
                        R.drawable.bar_purple,      //1
                        R.drawable.bar_cyan,        //2
                        R.drawable.bar_yellow,      //3
                        R.drawable.bar_red          //4
                };
                pointerColors = new int[]{COLOR_LOWEST, COLOR_LOWER, COLOR_STAND, COLOR_HIGHER, COLOR_HIGHEST};
                break;
            case R.drawable.bar5_obesitydegree:
                pointerResIds = new int[]{
                        R.drawable.bar_cyan,        //0
                        R.drawable.bar_yellow,      //1
                        R.drawable.bar_orange,      //2
                        R.drawable.bar_red,         //3
                        R.drawable.bar_claret};     //4
                pointerColors = new int[]{COLOR_STAND, COLOR_HIGHER, COLOR_ORANGE_HIGHEST, COLOR_HIGHEST, COLOR_CLARET_SUFFICIENT};
                break;
            case R.drawable.bar6:
                pointerResIds = new int[]{
                        R.drawable.bar_purple,
                        R.drawable.bar_cyan,
                        R.drawable.bar_yellow,
                        R.drawable.bar_orange,
                        R.drawable.bar_red,
                        R.drawable.bar_claret};
                pointerColors = new int[]{
                        COLOR_LOWER,
                        COLOR_STAND,
                        COLOR_HIGHER,
                        COLOR_ORANGE_HIGHEST,
                        COLOR_HIGHEST,
                        COLOR_CLARET_SUFFICIENT};
                break;
            default:
                throw new RuntimeException("获取资源时，未知的参数异常");
        }
        // data.level must already be set and must be below the segment count: bar2 accepts 0 or 1,
        // and level 2 on bar2 throws ArrayIndexOutOfBoundsException.
        data.pointerResId = pointerResIds[data.level];
        data.pointerColor = pointerColors[data.level];
    }

    /**
     * The raw floats are stored on the item first because the type switch later reads
     * data.boundaries for several ranges; every boundary gets DIRECTION_RIGHT.
     */
    protected void initLevel(ReportItemData data, float[] boundaries, float value, int standIndex) {
        data.boundaries = boundaries;
        initLevel(data, toBoundary(boundaries), value, standIndex);
    }

    /**
     * 以 direction = 1 为默认值，转为边界参数
     */
    protected Boundary[] toBoundary(float[] values) {
        // The grading loop stops at the first boundary above the value, so the values are expected
        // in ascending order.
        Boundary[] boundaries = new Boundary[values.length];
        for (int i = 0; i < values.length; i++) {
            boundaries[i] = new Boundary(values[i]);
        }
        return boundaries;
    }

    /**
     * Same as the other overload, but each boundary carries its own direction, e.g.
     * SkeletalMuscleCalc passes {1} so that an equal value counts as passed.
     */
    protected void initLevel(ReportItemData data, float[] boundaries, int[] directions, float value, int standIndex) {
        data.boundaries = boundaries;
        initLevel(data, toBoundary(boundaries, directions), value, standIndex);
    }

    protected Boundary[] toBoundary(float[] values, int[] directions) {
        // A length mismatch throws IllegalArgumentException before any Boundary is built.
        if (values.length != directions.length) {
            throw new IllegalArgumentException("values 和 directions 的长度必须相等");
        }
        Boundary[] boundaries = new Boundary[values.length];
        for (int i = 0; i < values.length; i++) {
            boundaries[i] = new Boundary(values[i], directions[i]);
        }
        return boundaries;
    }

    /**
     * 根据边界计算等级、与标准的差值，并按类型初始化显示范围
     */
    private void initLevel(ReportItemData data, Boundary[] boundaries, float value, int standIndex) {
        // standIndex is both the level treated as standard and the index of the boundary that
        // closes that level from above.
        data.standIndex = standIndex;
        int level = 0;
        // level ends as the number of boundaries passed, from 0 to boundaries.length. With {18.5,
        // 24}, all DIRECTION_RIGHT: 17 gives 0, 20 gives 1, and 24 gives 2.
        for (int i = 0; i < boundaries.length; i++) {
            Boundary boundary = boundaries[i];
            float boundaryValue = boundary.value;
            // && binds tighter than ||, so an exact match stops the loop only at a DIRECTION_LEFT
            // boundary.
            if (value < boundaryValue || value == boundaryValue && boundary.direction == DIRECTION_LEFT) {
                break;
            }
            ++level;
        }
        // Above the standard level the difference is the value minus the standard's upper
        // boundary: {18.5, 24} with standIndex 1 and value 26 gives 2.
        if (level > standIndex) {//超标
            data.difValue = NumberUtils.getTwoPrecision(value - boundaries[standIndex].value);
        } else {//不足，差额是取不足的数，距离正常的数，相减一下的结果
            // Otherwise the standard level's lower boundary is used, or boundary 0 when standIndex
            // is 0. A value inside the standard range then gets a negative difference: 20 gives
            // 18.5 - 20 = -1.5, and 17 gives 1.5.
            float standValue = boundaries[standIndex == 0 ? 0 : standIndex - 1].value;
            data.difValue = NumberUtils.getTwoPrecision(standValue - value);
        }
        // value and level are stored before the switch, which may replace value with a rounded
        // copy for some types.
        data.value = value;
        data.level = level;

        // Reads data.type, so the caller sets it before grading; types not listed keep their
        // existing minValue, maxValue and value.
        switch (data.type) {//根据不同的ReportCalc，初始化范围
            case TYPE_WEIGHT:
                data.minValue = 0;
                // The upper bound is 200 when SpHelper's isJin() is true, otherwise 100.
                data.maxValue = SpHelper.getInstance().isJin() ? 200 : 100;
                break;
            case TYPE_SUBFAT:
                // The range runs from half the lowest boundary to twice the highest, e.g.
                // boundaries {10, 20} give 5 to 40.
                data.minValue = NumberUtils.getOnePrecision(data.boundaries[0] / 2);
                data.maxValue = NumberUtils.getOnePrecision(data.boundaries[data.boundaries.length - 1] * 2);
                data.value = NumberUtils.getOnePrecision(value);
                break;
            case TYPE_VISFAT:
                data.minValue = 0;
                data.maxValue = 20;
                break;
            case TYPE_BODYFAT:
                data.minValue = 5;
                data.maxValue = 75;
                data.value = NumberUtils.getOnePrecision(value);
                break;
            case TYPE_MUSCLE:
                data.minValue = NumberUtils.getOnePrecision(data.boundaries[0] / 2);
                data.maxValue = 70;
                data.value = NumberUtils.getOnePrecision(value);
                break;
            case TYPE_PROTEIN:
                data.minValue = NumberUtils.getOnePrecision(data.boundaries[0] / 2);
                data.maxValue = NumberUtils.getOnePrecision(data.boundaries[data.boundaries.length - 1] * 2);
                data.value = NumberUtils.getOnePrecision(value);
                break;
            case TYPE_BONE:
                data.minValue = NumberUtils.getOnePrecision(data.boundaries[0] / 2);
                data.maxValue = NumberUtils.getOnePrecision(data.boundaries[data.boundaries.length - 1] * 2);
                break;
            case TYPE_SKELETAL_MUSCLE:
                data.value = NumberUtils.getTwoPrecision(value);
                break;
            case TYPE_BMI:
                data.minValue = 0;
                data.maxValue = 50;
                data.value = NumberUtils.getOnePrecision(value);
                break;
            case TYPE_WATER:
                data.minValue = NumberUtils.getOnePrecision(data.boundaries[0] / 2);
                data.maxValue = 80;
                data.value = NumberUtils.getOnePrecision(value);
                break;
            case TYPE_MUSCLE_RATE:
                // Only the lower bound is derived here; maxValue is left as it was.
                data.minValue = NumberUtils.getOnePrecision(data.boundaries[0] / 2);
                data.value = NumberUtils.getOnePrecision(value);
                break;
            case TYPE_WHR:
                data.minValue = 0.5F;
                data.maxValue = 1.5F;
                break;
        }
    }

    /**
     * A boundary value plus the side that an exactly equal value falls on; the constructors
     * without a direction use DIRECTION_RIGHT.
     */
    public static class Boundary {
        int direction;
        float value;

        public Boundary() {
            direction = DIRECTION_RIGHT;
        }

        public Boundary(float value) {
            direction = DIRECTION_RIGHT;
            this.value = value;
        }

        public Boundary(float value, int direction) {
            this.value = value;
            this.direction = direction;
        }
    }

}
