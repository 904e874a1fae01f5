/*
 * Category codes 1 to 10 for the measured items, plus 11 for no category. Interface fields are
 * implicitly public static final.
 */
package com.torravel.health.measure.calc;

public interface CategorySelect {
    /**
     * 定义枚举的类型
     */
    public int ENUM_WEIGHT = 1;
    public int ENUM_BODYFAT = 2;
    public int ENUM_WATER = 3;
    public int ENUM_SUBFAT = 4;
    public int ENUM_VISFAT = 5;
    public int ENUM_BMR = 6;
    public int ENUM_BODYAGE = 7;
    public int ENUM_MUSCLE = 8;
    public int ENUM_BONE = 9;
    public int ENUM_BMI = 10;

    public int ENUM_NULL = 11;

}
