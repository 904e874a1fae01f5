/*
 * Declares an empty class with no fields or methods.
 */
package com.torravel.health.domain.chart.constant;

public class ChartConst {
}
