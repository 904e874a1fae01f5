package com.torravel.health.measure.calc;

/**
 * A plain enum with no fields. The constant order fixes each ordinal().
 */
public enum ReportType {
    WEIGHT(),//体重
    BODYFAT(),//脂肪率
    WATER(),//水分
    SUBFAT(),//皮下脂肪
    VISFAT(),//内脏脂肪率
    BMR(),//基础代谢
    BODYAGE(),//人体年龄
    MUSCLE(),//肌肉率
    BONE(),//骨量
    BMI()//BMI
}
