/*
 * Groups the body-index type codes with their report icons and display labels as parallel arrays
 * in a companion object, so callers read them without an instance. Each TYPE_ value equals its own
 * position in indexTypeAry, so a type code can serve directly as an index into the matching
 * arrays.
 */
package com.torravel.health.chart.model

import com.torravel.health.R

class IndexConstant {
    companion object {
        val TYPE_WEIGHT = 0
        val TYPE_FATWEIGHT = 1
        val TYPE_BODYFAT = 2
        val TYPE_MUSCLE_RATE = 3
        val TYPE_WATER = 4
        val TYPE_PROTEIN = 5
        val TYPE_BONE = 6
        val TYPE_BMR = 7
        val TYPE_MUSCLE = 8
        val TYPE_FFM = 9
        val TYPE_SUBFAT = 10
        val TYPE_VISFAT = 11
        val TYPE_SKELETAL_MUSCLE = 12
        val TYPE_BODYAGE = 13
        val TYPE_BMI = 14

        /**
         * Lists the codes in ascending order from 0 to 14, so iterating it visits each type once
         * and its position matches its code.
         */
        val indexTypeAry = arrayOf(
                TYPE_WEIGHT,
                TYPE_FATWEIGHT,
                TYPE_BODYFAT,
                TYPE_MUSCLE_RATE,
                TYPE_WATER,
                TYPE_PROTEIN,
                TYPE_BONE,
                TYPE_BMR,
                TYPE_MUSCLE,
                TYPE_FFM,
                TYPE_SUBFAT,
                TYPE_VISFAT,
                TYPE_SKELETAL_MUSCLE,
                TYPE_BODYAGE,
                TYPE_BMI
        )

        /**
         * Ordered to match indexTypeAry: imageResArray[TYPE_BMR], that is index 7, gives
         * report_bmr.
         */
        val imageResArray = arrayOf(
                R.drawable.report_weight,
                R.drawable.report_fatweight,
                R.drawable.report_bodyfat,
                R.drawable.report_muscle_rate,
                R.drawable.report_water,
                R.drawable.report_protein,
                R.drawable.report_bone,
                R.drawable.report_bmr,
                R.drawable.report_muscle,
                R.drawable.report_ffm,
                R.drawable.report_subfat,
                R.drawable.report_visfat,
                R.drawable.report_skeletal_muscle,
                R.drawable.report_bodyage,
                R.drawable.report_bmi
        )

        /**
         * Display labels, ordered from TYPE_WEIGHT onward like the other arrays.
         */
        val nameArray = arrayOf(
                "体重",
                "脂肪重量",
                "体脂率",
                "肌肉率",
                "体水分率",
                "蛋白质率",
                "骨量",
                "基础代谢量")
    }
}
