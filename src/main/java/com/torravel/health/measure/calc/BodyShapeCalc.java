/*
 * Classifies body shape from bodyfat, BMI and gender into one of nine indexes, then uses that
 * index to pick a name, advice text, bar image and pointer color for the report item.
 * calcBodyShapeType maps the scale library's shape code to an index into levelNames. shapeInfo and
 * resIds follow the same order, so all three arrays must stay aligned. calcBodyType folds the same
 * index into three groups by name.
 */
package com.torravel.health.measure.calc;

import android.graphics.Color;

import com.torravel.health.R;
import com.torravel.health.measure.model.DeviceInfoModel;
import com.torravel.health.measure.model.MeasuredDataModel;
import com.torravel.health.measure.model.ReportItemData;
import com.dravanex.scale.model.BleScaleData;

public class BodyShapeCalc extends ReportCalc {

    public static int calcBodyShapeType(double bodyfat, double bmi, int gender) {
        BleScaleData scaleData = new BleScaleData();
        int shape = scaleData.calcBodyShape(bodyfat, bmi, gender);
        // Shape codes 2 through 9 map to the indexes below, for example code 5 becomes index 3;
        // code 1 and any code outside 2 to 9 fall to index 0.
        switch (shape - 1) {
            case 1: {
                return 8;
            }
            case 2: {
                return 6;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 3;
            }
            case 5: {
                return 2;
            }
            case 6: {
                return 1;
            }
            case 7: {
                return 7;
            }
            case 8: {
                return 5;
            }
            default: {
                return 0;
            }
        }
    }

    private static final String[] levelNames = {"隐形肥胖型", "偏胖型", "肥胖型",
            "偏瘦肌肉型", "标准型", "非常肌肉型", "偏瘦型", "标准肌肉型", "运动不足型"};

    private int[] resIds = new int[]{
            R.drawable.bodyshape7, R.drawable.bodyshape8, R.drawable.bodyshape9, R.drawable.bodyshape2, R.drawable.bodyshape4, R.drawable.bodyshape6, R.drawable.bodyshape1, R.drawable.bodyshape5, R.drawable.bodyshape3
    };

    private static final String[] shapeInfo = new String[]{
            "您的体型属于隐形肥胖型，得多进行有氧运动，否则很容易成为真胖子了。",
            "您的体型属于偏胖型，控制饮食和加强有氧运动能够助您降低脂肪。",
            "您的体型属于肥胖型，控制饮食和加强有氧运动能够助您降低脂肪。",
            "您的体型属于偏瘦肌肉型，继续保持。",
            "您的体型属于标准型，继续保持。",
            "您的体型属于非常肌肉型，继续保持。",
            "您的体型属于偏瘦型，需要加强营养了。",
            "您的体型属于标准肌肉型，继续保持。",
            "您的体型属于运动不足型，需要运动起来了。"};

    /**
     * Indexes 4, 5 and 7 are the three standard shapes in levelNames; only these mark the item as
     * standard.
     */
    private static boolean standShape(int type) {
        return type == 4 || type == 5 || type == 7;
    }

    /**
     * Needs ints ascending with at least three entries. With {10, 20, 30}: 5 gives 0, 10 and 20
     * give 1, 25 gives 2 and 31 gives 3.
     */
    private static int getLevelIndex(int[] ints, float v) {
        if (v < ints[0]) {
            return 0;
        } else if (v <= ints[1]) {
            return 1;
        } else if (v <= ints[2]) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Indexes 0 to 2, the fat shapes, get the warm color; 3, 6 and 8 get the blue one. The rest,
     * the standard indexes 4, 5 and 7, keep the green default.
     */
    private int getPointerColor(int level) {
        int color = Color.argb(0xff, 0x63, 0xc9, 0x17);//标准
        if (level == 0 || level == 1 || level == 2) {
            color = Color.argb(255, 255, 0xc0, 40);//偏高
        } else if (level == 3 || level == 6 || level == 8) {
            color = Color.argb(255, 0xa6, 0xb9, 0xf4);
        }
        return color;
    }

    @Override
    public String getName() {
        return "体型";
    }

    @Override
    public int getType() {
        return TYPE_BODYSHAPE;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.report_bodyshape;
    }

    @Override
    public ReportItemData calcReportItemData(MeasuredDataModel measuredData, DeviceInfoModel deviceInfo) {
        int level = calcBodyShapeType(measuredData.bodyfat, measuredData.bmi, measuredData.gender);
        ReportItemData itemData = new ReportItemData();

        itemData.level = level;
        itemData.levelNames = levelNames;
        itemData.textInfo = shapeInfo[level];
        itemData.barResId = resIds[level];

        itemData.setStand(standShape(level));
        itemData.pointerColor = getPointerColor(level);

        itemData.type = getType();
        return itemData;
    }

    public int calcBodyType(MeasuredDataModel measuredData) {
        // Matches on the name string rather than the index: the standard shapes return 0, the
        // three fat shapes 1 and the remaining three -1. Renaming an entry in levelNames without
        // updating these cases sends it to the fallback 0.
        String range = levelNames[calcBodyShapeType(measuredData.bodyfat, measuredData.bmi, measuredData.gender)];

        switch (range) {
            case "标准肌肉型":
            case "标准型":
            case "非常肌肉型":
                return 0;
            case "隐形肥胖型":
            case "偏胖型":
            case "肥胖型":
                return 1;
            case "偏瘦型":
            case "偏瘦肌肉型":
            case "运动不足型":
                return -1;
        }
        return 0;
    }

    @Override
    public int getBarResId() {
        return 0;
    }

    @Override
    public String[] getLevelNames() {
        // Returns a fresh array with the same contents and order as levelNames.
        return new String[]{"隐形肥胖型", "偏胖型", "肥胖型",
                "偏瘦肌肉型", "标准型", "非常肌肉型", "偏瘦型", "标准肌肉型", "运动不足型"};
    }

    @Override
    public boolean isAdvanced() {
        return true;
    }
}
