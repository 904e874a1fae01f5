/*
 * Computes discounted prices from static settings shared by all callers and set beforehand: a
 * count-to-multiplier table, a threshold with a flat cut, and a mode.
 */
package com.torravel.health.domain.measure;

import com.torravel.health.domain.other.number.NumberUtils;

public class IndexDiscountMethod {
    public static final int SAVING_RANGE_ZERO = 0;
    public static final int SAVING_RANGE_ONE = 1;
    public static final int SAVING_RANGE_TWO = 2;

    public static Float[][] numArray;
    public static int fullMoney;
    public static float fullDiscount;
    // Selects the discount rule, one of the SAVING_RANGE_* values
    public static int savingRange;

    /**
     * Mode 0 applies the multiplier then the threshold cut, mode 1 only the multiplier, mode 2
     * only the cut, other modes nothing; price 100, multiplier 0.8, fullMoney 50, fullDiscount 10
     * gives 70 in mode 0.
     */
    public static float getMoneyAfterDiscount(int n, float price) {
        float luckyMoney = price;

        if (savingRange == SAVING_RANGE_ZERO) {
            luckyMoney = getDiscountSale(n) * price;
            if (luckyMoney >= fullMoney) {
                luckyMoney -= fullDiscount;
            }
        } else if (savingRange == SAVING_RANGE_ONE) {
            luckyMoney = getDiscountSale(n) * price;
        } else if (savingRange == SAVING_RANGE_TWO) {
            if (luckyMoney >= fullMoney) {
                luckyMoney -= fullDiscount;
            }
        }
        if (luckyMoney == price) {
            return luckyMoney;
        }
        return NumberUtils.get(luckyMoney, 2);
    }

    /**
     * Multiplier for an exact count match in row 0, else the last multiplier when n exceeds the
     * last count, else 1.
     */
    public static float getDiscountSale(int n) {
        Float[] sList = numArray[0];
        for (int i = 0; i < sList.length; i++) {
            if (sList[i] == n) {
                return numArray[1][i];
            }
        }
        if (n > sList[sList.length - 1]) {
            return numArray[1][sList.length - 1];
        }
        return 1;
    }

    public static float getDiscountMoney(int n, float price) {
        return NumberUtils.getTwoPrecision(price - getMoneyAfterDiscount(n, price));
    }
}
