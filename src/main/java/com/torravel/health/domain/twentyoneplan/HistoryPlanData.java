/*
 * Pairs a plan count with a list of plan totals, kept as separate fields.
 */
package com.torravel.health.domain.twentyoneplan;

import java.util.List;

public class HistoryPlanData {
    public int twentyOnePlanNums;
    public List<TwentyOnePlanTotalData> twentyOnePlanTotalDatas;
}
