/*
 * Holds one row of a body-composition report: the measured value, its level among levelNames, the
 * standard level and display data. It turns these into text for the weight unit that SpHelper
 * reports. initWeightUnit converts value and boundaries in place, to jin (times two) or kept in
 * kilograms. After that, valueString formats value by type and unit mode, and levelName picks the
 * label for level. isStand, isLower and isHigh compare level with standIndex unless setStand has
 * fixed the answer, and writeToParcel and the Parcel constructor must keep one field order.
 */
package com.torravel.health.measure.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;
import com.torravel.health.measure.calc.ReportCalc;

public class ReportItemData implements Parcelable {

    /**
     * Values for valueType. VALUE_TYPE_INT makes valueString and valueToShow truncate to a whole
     * number, while VALUE_TYPE_FLOAT, the default, uses the decimal format.
     */
    public static final int VALUE_TYPE_FLOAT = 0;
    public static final int VALUE_TYPE_INT = 1;
    public int type;
    /**
     * Index into levelNames, compared with standIndex to decide whether the item is standard, low
     * or high.
     */
    public int level;
    public int standIndex;
    public String textInfo;
    /**
     * Labels indexed by level. levelName reads this only while valid is true, so it must then be
     * non-null and longer than level.
     */
    public String[] levelNames;
    /**
     * Range limits in the same scale as value. initWeightUnit rewrites the entries with the same
     * conversion it applies to value.
     */
    public float[] boundaries;
    public String name;
    /**
     * When false, valueString and valueStringWithUnit return "- -" and levelName returns an empty
     * string.
     */
    public boolean valid = true;
    public String unit = "";
    public float value;
    public float difValue;
    public boolean isLast;
    /**
     * Sign shown for the weight and fat control types: true prefixes "+" and false prefixes "-",
     * whatever the sign of value.
     */
    public boolean isAdd;
    public int valueType = VALUE_TYPE_FLOAT;

    public int logoResId;
    public int barResId;
    public int pointerResId;
    public int pointerColor;
    public boolean showMark;
    public boolean isSelected = true;

    /**
     * Custom standard result, consulted only once setStand has set standFlag.
     */
    private boolean stand;
    private boolean standFlag;

    public float minValue;
    public float maxValue;


    /**
     * Returns weight text and overwrites unit, but leaves value unchanged. In jin mode, value 60
     * gives getOnePrecision(120) followed by the jin unit. In kilogram mode it gives
     * getTwoPrecision(60) followed by the kilogram unit, and the float is appended as Java's
     * default float text.
     */
    public String initWeightAndUnit() {

        float weight;

        if (SpHelper.getInstance().isJin()) {
            this.unit = "斤";
            weight = NumberUtils.getOnePrecision(value * 2);
        } else {
            this.unit = "公斤";
            weight = NumberUtils.getTwoPrecision(value);
        }
        return weight + unit;
    }


    /**
     * Converts value and boundaries in place, so it should run once per item: in jin mode a second
     * call doubles them again, taking 60 to 120 and then to 240. A null or empty boundaries array
     * is skipped.
     */
    public void initWeightUnit() {
        if (SpHelper.getInstance().isJin()) {
            this.unit = "斤";
            this.value = NumberUtils.getOnePrecision(value * 2);
            if (boundaries != null && boundaries.length > 0) {
                for (int i = 0; i < boundaries.length; i++) {
                    boundaries[i] = NumberUtils.getOnePrecision(boundaries[i] * 2);
                }
            }
        } else {
            this.unit = "公斤";
            this.value = NumberUtils.getTwoPrecision(this.value);
            if (boundaries != null && boundaries.length > 0) {
                for (int i = 0; i < boundaries.length; i++) {
                    boundaries[i] = NumberUtils.getTwoPrecision(boundaries[i]);
                }
            }
        }
    }

    /**
     * Example: level 2 with standIndex 1 is not standard and isHigh returns true. After setStand,
     * the stored flag decides instead, and isLower and isHigh are both false whenever it is true,
     * even if level differs from standIndex.
     */
    public boolean isStand() {
        if (standFlag) {
            return this.stand;
        }

        return level == standIndex;
    }

    public boolean isLower() {
        return !isStand() && level < standIndex;
    }

    public boolean isHigh() {
        return !isStand() && level > standIndex;
    }

    public boolean isAdvanced() {
        return type == ReportCalc.TYPE_BODYSHAPE || type == ReportCalc.TYPE_FFM;
    }

    /**
     * 是否使用自定义的标准
     */
    public void setStand(boolean stand) {
        standFlag = true;
        this.stand = stand;
    }

    public String levelName() {
        // Throws if valid is true while levelNames is null or level is outside its range.
        return valid ? levelNames[level] : "";
    }

    public String valueStringWithUnit() {
        if (!valid) {
            return "- -";
        }
        return valueString() + unit;
    }

    /**
     * 显示值，对kg或者斤都适配
     */
    public String valueToShow(float item) {

        //这些值 单位是公斤的时候 需要进行特殊处理
        if (this.type == ReportCalc.TYPE_WEIGHT && SpHelper.getInstance().isKg()) {
            // Weight in kg mode gets two decimals and no conversion.
            return NumberUtils.format2(item);
        }

        // Kilogram-mode weight returns before this check, and WHR uses format2 in both unit modes.
        if (this.type == ReportCalc.TYPE_WHR) {
            return NumberUtils.format2(item);
        }

        //其他的 单位是斤的时候 需要进行特殊处理
        if (SpHelper.getInstance().isJin()) {
            // Unlike valueString, this doubles the argument itself, so item is expected on the
            // kilogram scale: a bone value of 3 in jin mode gives format(6). All other types pass
            // through unconverted.
            if (type == ReportCalc.TYPE_WEIGHT || type == ReportCalc.TYPE_BONE
                    || type == ReportCalc.TYPE_SKELETAL_MUSCLE) {
                return NumberUtils.format(item * 2);
            }
        }

        if (valueType == VALUE_TYPE_INT) {
            // The cast truncates toward zero, so 72.9 shows as "72".
            return String.valueOf((int) item);
        }
        //默认保留一位小数
        return String.valueOf(NumberUtils.getOnePrecision(item));

    }

    /**
     * Formats the stored value, which initWeightUnit may already have converted, so it never
     * doubles. Checks run in order: invalid, then kilogram-mode weight and WHR, then the control
     * types for the current mode, then the kilogram list, then the integer or default format.
     */
    public String valueString() {
        if (!valid) {
            return "- -";
        }
        //特殊适配 保留2位小数
        if ((type == ReportCalc.TYPE_WEIGHT && SpHelper.getInstance().isKg())
                || type == ReportCalc.TYPE_WHR) {
            return NumberUtils.format2(value);
        }
        if (SpHelper.getInstance().isKg()) {
            if (type == ReportCalc.TYPE_WEIGHT_CONTROL || type == ReportCalc.TYPE_FAT_CONTROL) {
                // Weight and fat control take the sign from isAdd, not value. A zero value shows
                // as text instead of a number.
                if (value != 0) {
                    // Example in kilogram mode: fat control with value 2.5 and isAdd false gives
                    // "-" followed by format2(2.5).
                    if (isAdd) {
                        return "+" + NumberUtils.format2(value);
                    } else {
                        return "-" + NumberUtils.format2(value);
                    }
                } else {
                    return "无需控制";
                }
            } else if (type == ReportCalc.TYPE_MUSCLE_CONTROL) {
                // Muscle control always gets "+", since isAdd is not consulted here.
                if (value != 0) {
                    return "+" + NumberUtils.format2(value);
                } else {
                    return "无需控制";
                }
            } else if (type == ReportCalc.TYPE_WEIGHT || type == ReportCalc.TYPE_FFM ||
                    type == ReportCalc.TYPE_BFW || type == ReportCalc.TYPE_WATER_CONTENT
                    || type == ReportCalc.TYPE_BONE || type == ReportCalc.TYPE_PROTEI_NMASS
                    || type == ReportCalc.TYPE_SKELETAL_MUSCLE || type == ReportCalc.TYPE_WHR) {
                return NumberUtils.format2(value);
            }
        } else {
            // In jin mode, weight, FFM, BFW, water content, protein mass, bone and skeletal muscle skip
            // the two-decimal branch and fall through to the default format (WHR returned above).
            if (type == ReportCalc.TYPE_WEIGHT_CONTROL || type == ReportCalc.TYPE_FAT_CONTROL) {
                if (value != 0) {
                    if (isAdd) {
                        return "+" + NumberUtils.format(value);
                    } else {
                        return "-" + NumberUtils.format(value);
                    }
                } else {
                    return "无需控制";
                }
            } else if (type == ReportCalc.TYPE_MUSCLE_CONTROL) {
                if (value != 0) {
                    return "+" + NumberUtils.format(value);
                } else {
                    return "无需控制";
                }
            }
        }

        // Reached by every type not returned above, including the weight-like types in jin mode.
        if (valueType == VALUE_TYPE_INT) {
            return String.valueOf((int) value);
        }
        //默认保留一位小数
        return NumberUtils.format(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes must stay in the same order as the Parcel constructor reads them. isSelected,
     * minValue and maxValue are not written, so an unparceled copy has true, 0 and 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.level);
        dest.writeInt(this.standIndex);
        dest.writeString(this.textInfo);
        dest.writeStringArray(this.levelNames);
        dest.writeFloatArray(this.boundaries);
        dest.writeString(this.name);
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
        dest.writeString(this.unit);
        dest.writeFloat(this.value);
        dest.writeFloat(this.difValue);
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
        dest.writeInt(this.valueType);
        dest.writeInt(this.logoResId);
        dest.writeInt(this.barResId);
        dest.writeInt(this.pointerResId);
        dest.writeInt(this.pointerColor);
        dest.writeByte(this.showMark ? (byte) 1 : (byte) 0);
        dest.writeByte(this.stand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.standFlag ? (byte) 1 : (byte) 0);
    }

    /**
     * A new item starts valid, with an empty unit, the float value type and standFlag false, so
     * isStand compares level with standIndex.
     */
    public ReportItemData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. createStringArray and
     * createFloatArray return null for arrays that were written as null.
     */
    protected ReportItemData(Parcel in) {
        this.type = in.readInt();
        this.level = in.readInt();
        this.standIndex = in.readInt();
        this.textInfo = in.readString();
        this.levelNames = in.createStringArray();
        this.boundaries = in.createFloatArray();
        this.name = in.readString();
        this.valid = in.readByte() != 0;
        this.unit = in.readString();
        this.value = in.readFloat();
        this.difValue = in.readFloat();
        this.isLast = in.readByte() != 0;
        this.isAdd = in.readByte() != 0;
        this.valueType = in.readInt();
        this.logoResId = in.readInt();
        this.barResId = in.readInt();
        this.pointerResId = in.readInt();
        this.pointerColor = in.readInt();
        this.showMark = in.readByte() != 0;
        this.stand = in.readByte() != 0;
        this.standFlag = in.readByte() != 0;
    }

    /**
     * Android rebuilds items from a Parcel through this public static CREATOR field.
     */
    public static final Creator<ReportItemData> CREATOR = new Creator<ReportItemData>() {
        @Override
        public ReportItemData createFromParcel(Parcel source) {
            return new ReportItemData(source);
        }

        @Override
        public ReportItemData[] newArray(int size) {
            return new ReportItemData[size];
        }
    };

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTextInfo(String textInfo) {
        this.textInfo = textInfo;
    }

    public void setPointerColor(int pointerColor) {
        this.pointerColor = pointerColor;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setLevelNames(String[] levelNames) {
        this.levelNames = levelNames;
    }

    /**
     * Stores the caller's array itself, so initWeightUnit later changes that same array.
     */
    public void setBoundaries(float[] boundaries) {
        this.boundaries = boundaries;
    }
}
