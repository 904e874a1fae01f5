/*
 * Carries one sync reply: the server's last-sync time, a previous flag, older and newer
 * measurement lists, and the ids to delete.
 */
package com.torravel.health.domain.chart;

import com.torravel.health.domain.measure.MeasuredData;

import java.util.ArrayList;

public class NewChartData {

    public String lastAynTime;
    public String previousFlag;
    public ArrayList<MeasuredData> previousList;
    public ArrayList<MeasuredData> lastList;
    public int[] deleteArray;
}
