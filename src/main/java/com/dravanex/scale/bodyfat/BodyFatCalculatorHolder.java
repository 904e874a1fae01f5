/*
 * Process-wide holder for the chosen grading. The volatile field makes a calculator set on one
 * thread visible to readers on others, and readers must put the default in place of null
 * themselves.
 */
package com.dravanex.scale.bodyfat;

/**
 * The grading the app has chosen; null means {@link DefaultBodyFatCalculator}.
 */
public class BodyFatCalculatorHolder {
    private static final BodyFatCalculatorHolder INSTANCE = new BodyFatCalculatorHolder();
    private volatile BodyFatCalculator calculator;

    public static BodyFatCalculatorHolder getInstance() {
        return INSTANCE;
    }

    public BodyFatCalculator getCalculator() {
        return calculator;
    }

    public void setCalculator(BodyFatCalculator calculator) {
        this.calculator = calculator;
    }
}
