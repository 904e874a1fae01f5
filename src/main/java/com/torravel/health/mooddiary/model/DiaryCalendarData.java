/*
 * Holds one calendar cell: its label, date, selection state, whether it falls in the shown month,
 * and that day's diaries.
 */
package com.torravel.health.mooddiary.model;

import java.util.Date;
import java.util.List;

public class DiaryCalendarData {
    public String dayText;
    public Date date;
    public boolean selected;
    public boolean inMonth = true;//是否为本月的日期
    public List<DiaryModel> datas;
}
