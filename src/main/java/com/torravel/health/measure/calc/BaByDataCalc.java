/*
 * Builds eight display strings describing reference ranges for a baby at its current age in whole
 * months. getBabyInfo turns the birthday into that age and routes by sex code to one of two lookup
 * methods. Each lookup picks a twelve-value table for the age bracket, along with the bracket's
 * start and end month. getStringInfo formats the table into labelled ranges and reads the user's
 * weight unit setting from SpHelper at call time. Each table holds three groups of four values,
 * and each group gives a low-high range at the bracket's start followed by one at its end.
 */
package com.torravel.health.measure.calc;

import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.domain.other.number.NumberUtils;
import com.torravel.health.domain.other.sp.SpHelper;

import java.util.Date;

public class BaByDataCalc {

    //根据月数和性别返回身高体重数据
    public static String[] getBabyInfo(int sex, Date birthday) {

        // Elements 0, 1 and 2 of both arrays are used as year, month and day. The current date
        // comes from the device clock on each call, so the result changes as time passes.
        int[] birthDate = DateUtils.getYearMonthDay(birthday);
        int[] otherDate = DateUtils.getYearMonthDay(new Date());
        // The count is the calendar-month difference, lowered by one when today's day of the month
        // is before the birthday's day: born on the 20th and checked on the 10th three calendar
        // months later gives 3 - 1 = 2 full months.
        int differ = (otherDate[0] - birthDate[0]) * 12 + otherDate[1] - birthDate[1];
        if(otherDate[2] < birthDate[2])
            differ -= 1;
        // A birthday in the future would give a negative count, so it is clamped to 0 and treated
        // as birth.
        if(differ < 0)
            differ = 0;

        // Sex code 0 selects getFemaleInfo and 1 selects getMaleInfo. Any other code returns null,
        // so callers must handle a null array.
        switch (sex) {
            case 0:
                return getFemaleInfo(differ);
            case 1:
                return getMaleInfo(differ);
            default:
                return null;
        }
    }

    /**
     * Picks the bracket by age: months 0 to 11 each get their own one-month bracket, and later
     * ages share three-month brackets. Only the bracket bounds and the table differ between
     * branches, and every path ends in getStringInfo.
     */
    private static String[] getFemaleInfo(int month) {

        int start;
        int end;
        double[] data;
        // Single-month brackets set end to month + 1, so month 4 gives a window from 4 to 5
        // months.
        if(month == 0) {
            start = month;
            end = month + 1;

            // Values 0-1, 4-5 and 8-9 are the ranges at the start, and values 2-3, 6-7 and 10-11
            // are those at the end. Each table's end values reappear as the next table's start
            // values; for example, 51.7 and 55.7 here begin temp1.
            double[] temp0 = {48,51.4,51.7,55.7,
                    2.85,3.63,3.74,4.74,
                    32.8,35.2,35,37.4};
            data = temp0;
        }
        else if (month == 1) {
            start = month;
            end = month + 1;
            double[] temp1 = {51.7,55.7,55.3,59.6,
                    3.74,4.74,4.65,5.86,
                    35,37.4,36.8,39.3};
            data = temp1;
        }
        else if(month == 2) {
            start = month;
            end = month + 1;
            double[] temp2 = {55.3,59.6,58.4,62.8,
                    4.65,5.86,5.47,6.87,
                    36.8,39.3,38.3,40.8};
            data = temp2;
        }
        else  if(month == 3) {
            start = month;
            end = month + 1;
            double[] temp3 = {58.4,62.8,61.0,65.4,
                    5.47,6.87,6.11,7.65,
                    38.3,40.8,39.5,41.9};
            data = temp3;
        }
        else if(month == 4) {
            start = month;
            end = month + 1;
            double[] temp4 = {61,65.4,62.9,67.4,
                    6.11,7.65,6.59,8.23,
                    39.5,41.9,40.4,42.9};
            data = temp4;
        }
        else  if(month == 5) {
            start = month;
            end = month + 1;
            double[] temp5 = {62.9,67.4,64.5,69.1,
                    6.59,8.23,6.96,8.68,
                    40.4,42.9,41.2,43.7};
            data = temp5;
        }
        else  if(month == 6) {
            start = month;
            end = month + 1;
            double[] temp6 = {64.5,69.1,65.9,70.6,
                    6.96,8.68,7.28,9.06,
                    41.2,43.7,41.8,44.4};
            data = temp6;
        }
        else if(month == 7) {
            start = month;
            end = month + 1;
            double[] temp7 = {65.9,70.6,67.2,72.1,
                    7.28,9.06,7.55,9.39,
                    41.8,44.4,42.4,44.9};
            data = temp7;
        }
        else  if(month == 8) {
            start = month;
            end = month + 1;
            double[] temp8 = {67.2,72.1,68.5,73.6,
                    7.55,9.39,7.81,9.7,
                    42.4,44.9,42.9,45.4};
            data = temp8;

        }
        else  if(month == 9) {
            start = month;
            end = month + 1;
            double[] temp9 = {68.5,73.6,69.8,75,
                    7.81,9.7,8.03,9.98,
                    42.9,45.4,43.3,45.8};
            data = temp9;

        }
        else if(month == 10) {
            start = month;
            end = month + 1;
            double[] temp10 = {69.8,75,71.1,76.4,
                    8.03,9.98,8.25,10.24,
                    43.3,45.8,43.6,46.2};
            data = temp10;

        }
        else  if(month == 11) {
            start = month;
            end = month + 1;
            double[] temp11 = {71.1,76.4,72.3,77.7,
                    8.25,10.24,8.45,10.48,
                    43.6,46.2,43.9,46.5};
            data = temp11;
        }
        else if(month < 15) {
            start = 12;
            end = 15;
            double[] temp12 = {72.3,77.7,75.6,81.4,
                    8.45,10.48,9.01,11.18,
                    43.9,46.5,44.6,47.2};
            data = temp12;

        }

        else if(month < 18) {
            start = 15;
            end = 18;
            double[] temp15 = {75.6,81.4,78.5,84.6,
                    9.01,11.18,9.57,11.88,
                    44.6,47.2,45.1,47.7};
            data = temp15;

        }
        else if(month < 21) {
            start = 18;
            end = 21;
            double[] temp18 = {78.5,84.6,81.2,87.7,
                    9.57,11.88,10.15,12.61,
                    45.1,47.7,45.6,48.2};
            data = temp18;

        }
        else if(month < 24) {
            start = 21;
            end = 24;
            double[] temp21 = {81.2,87.7,83.8,90.7,
                    10.15,12.61,10.7,13.31,
                    45.6,48.2,46,48.6f};
            data = temp21;

        }

        else if(month < 27) {
            start = 24;
            end = 27;
            double[] temp24 = {83.8,90.7,86.2,93.5,
                    10.7,13.31,11.21,13.97,
                    46,48.6f,46.4,49};
            data = temp24;

        }
        else if(month < 30) {
            start = 27;
            end = 30;
            double[] temp27 = {86.2,93.5,88.4,95.9,
                    11.21,13.97,11.7,14.6,
                    46.4,49,46.7,49.3};
            data = temp27;

        }
        else if(month < 33) {
            start = 30;
            end = 33;
            double[] temp30 = {88.4,95.9,90.5,98.1,
                    11.7,14.6,12.18,15.22,
                    46.7,49.3,47,49.6};
            data = temp30;

        }
        else {
            start = 33;
            end = 36;
            double[] temp33 = {90.5,98.1,92.5,100.1,
                    12.18,15.22,12.65,15.83,
                    47,49.6,47.3,49.8};
            data = temp33;

        }

        return getStringInfo(data,start,end);

    }

    /**
     * Uses the same bracket layout and chaining of end values to start values as getFemaleInfo,
     * with its own set of tables.
     */
    private static String[] getMaleInfo(int month) {

        int start;
        int end;
        double[] data;
        if(month == 0) {
            start = month;
            end = month + 1;
            // Literals with an f suffix are float values widened to double, so they carry float
            // rounding. Every value passes through NumberUtils.getOnePrecision before it is shown.
            double[] temp0 = {48.6f,52.2f,52.7f,56.9f,
                    2.93f,3.73f,3.99f,5.07f,
                    33.3f,35.7f,35.7f,38.2f};
            data = temp0;
        }
        else if (month == 1) {
            start = month;
            end = month + 1;
            double[] temp1 = {52.7f,56.9f,56.5,61.0,
                    3.99f,5.07f,5.05f,6.38f,
                    35.7f,38.2f,37.6f,40.2f};
            data = temp1;
        }
        else if(month == 2) {
            start = month;
            end = month + 1;
            double[] temp2 = {56.5,61,59.7f,64.3f,
                    5.05f,6.38f,5.97f,7.51f,
                    37.6f,40.2f,39.2f,41.8f};
            data = temp2;
        }
        else  if(month == 3) {
            start = month;
            end = month + 1;
            double[] temp3 = {59.7f,64.3f,62.3f,66.9f,
                    5.97f,7.51f,6.64f,8.34f,
                    39.2f,41.8f,40.4f,43.1f};
            data = temp3;
        }
        else if(month == 4) {
            start = month;
            end = month + 1;
            double[] temp4 = {62.3,66.9,64.4,69.1,
                    6.64,8.34,7.14,8.95,
                    40.4,43.1,41.5,44.1};
            data = temp4;
        }
        else  if(month == 5) {
            start = month;
            end = month + 1;
            double[] temp5 = {64.4,69.1,66,70.8,
                    7.14,8.95,7.51,9.41,
                    41.5,44.1,42.3,44.9};
            data = temp5;
        }
        else  if(month == 6) {
            start = month;
            end = month + 1;
            double[] temp6 = {66,70.8,67.4,72.3,
                    7.51,9.41,7.83,9.79,
                    42.3,44.9,42.9,45.5};
            data = temp6;
        }
        else if(month == 7) {
            start = month;
            end = month + 1;
            double[] temp7 = {67.4,72.3,68.7,73.7,
                    7.83,9.79,8.09,10.11,
                    42.9,45.5,43.5,46.1};
            data = temp7;
        }
        else  if(month == 8) {
            start = month;
            end = month + 1;
            double[] temp8 = {68.7,73.7,70.1,75.2,
                    8.09,10.11,8.35,10.42,
                    43.5,46.1,44,46.6};
            data = temp8;

        }
        else  if(month == 9) {
            start = month;
            end = month + 1;
            double[] temp9 = {70.1,75.2,71.4,76.6,
                    8.35,10.42,8.58,10.71,
                    44,46.6,44.4,47};
            data = temp9;

        }
        else if(month == 10) {
            start = month;
            end = month + 1;
            double[] temp10 = {71.4,76.6,72.7,78,
                    8.58,10.71,8.8,10.98,
                    44.4,47,44.8,47.4};
            data = temp10;

        }
        else  if(month == 11) {
            start = month;
            end = month + 1;
            double[] temp11 = {72.7,78.0,73.8,79.3,
                    8.8,10.98,9,11.23,
                    44.8,47.4,45.1,47.7};
            data = temp11;
        }
        else if(month < 15) {
            start = 12;
            end = 15;
            double[] temp12 = {73.8,79.3,76.9,82.8,
                    9.0,11.23,9.57,11.93,
                    45.1,47.7,45.7,48.4};
            data = temp12;

        }

        else if(month < 18) {
            start = 15;
            end = 18;
            double[] temp15 = {76.9,82.8,79.6,85.8,
                    9.57,11.93,10.12,12.61,
                    45.7,48.4,46.3,48.9};
            data = temp15;

        }
        else if(month < 21) {
            start = 18;
            end = 21;
            double[] temp18 = {79.6,85.8,82.3,89.0,
                    10.12,12.61,10.69,13.33,
                    46.3,48.9,46.7,49.4};
            data = temp18;

        }
        else if(month < 24) {
            start = 21;
            end = 24;
            double[] temp21 = {82.3,89,85.1,92.1,
                    10.69,13.33,11.24,14.01,
                    46.7,49.4,47.1,49.8};
            data = temp21;

        }

        else if(month < 27) {
            start = 24;
            end = 27;
            double[] temp24 = {85.1,92.1,87.5,94.8,
                    11.24,14.01,11.75,14.64,
                    47.1,49.8,47.5,50.1};
            data = temp24;

        }
        else if(month < 30) {
            start = 27;
            end = 30;
            double[] temp27 = {87.5,94.8,89.6,97.1,
                    11.75,14.64,12.22,15.24,
                    47.5,50.1,47.8,50.4};
            data = temp27;

        }
        else if(month < 33) {
            start = 30;
            end = 33;
            double[] temp30 = {89.6,97.1,91.6,99.3,
                    12.22,15.24,12.68,15.82,
                    47.8,50.4,48,50.6};
            data = temp30;

        }
        else {
            start = 33;
            end = 36;
            double[] temp33 = {91.6,99.3,93.7,101.4,
                    12.68,15.82,13.13,16.39,
                    48,50.6,48.3,50.9};
            data = temp33;

        }

        return getStringInfo(data,start,end);

    }

    /**
     * Returns an array of eight strings. Slots 0 to 3 describe the bracket start: the label, the
     * weight from values 4-5, the cm range from values 0-1 and the cm range from values 8-9. Slots
     * 4 to 7 describe the bracket end the same way, using values 6-7, 2-3 and 10-11.
     */
    private static String[] getStringInfo(double[] data, int start, int end) {

        String[] info = new String[8];

        String[] temp = new String[data.length];
        // Every table value is formatted once here; the kilogram branch and the cm ranges pick
        // these strings by index.
        for(int i = 0; i < data.length; i++)
            temp[i] = String.valueOf(NumberUtils.getOnePrecision(data[i]));

        // A start of 0 is labelled as birth rather than as month zero.
        if(start == 0) {

            info[0] = "出生";

        } else
            info[0] = String.valueOf(start) + "月";
        // The unit preference is read on every call, so the same table yields kilograms or jin
        // depending on the current setting.
        boolean isKg = SpHelper.getInstance().isKg();
        if(isKg) {

            info[1] = temp[4] + "-" + temp[5] + "公斤";
            info[5] = temp[6] + "-" + temp[7] + "公斤";
        } else {
            // Jin values are computed from the raw doubles, since one kilogram is two jin: 2.85 kg
            // becomes 5.7 jin before formatting.
            info[1] = NumberUtils.getOnePrecision(data[4] * 2) + "-" +
                    NumberUtils.getOnePrecision(data[5] * 2) + "斤";
            info[5] = NumberUtils.getOnePrecision(data[6] * 2) + "-" + NumberUtils.getOnePrecision(data[7] * 2) + "斤";
        }
        // Both cm ranges come from value groups 0-3 and 8-11 and are labelled cm whatever the
        // setting. Only the weight group 4-7 depends on the unit preference.
        info[2] = temp[0] + "-" + temp[1] + "cm";
        info[6] = temp[2] + "-" + temp[3] + "cm";

        info[3] = temp[8] + "-" + temp[9] + "cm";
        info[7] = temp[10] + "-" + temp[11] + "cm";

        // Month labels use the bracket bounds rather than the exact age, so month 13 shows 12月 at
        // the start and 15月 at the end.
        info[4] = String.valueOf(end) + "月";

        return info;
    }
}
