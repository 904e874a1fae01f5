/*
 * Declares the string keys a data-choosing screen uses for its inputs and its returned choice, on
 * top of the navigation behavior it inherits; the interface adds no methods of its own.
 */
package com.torravel.health.twentyoneplan.view.behavior;

import com.torravel.health.base.view.behavior.INavigateView;

public interface IChooseDataView extends INavigateView {
    //是否从日历界面跳转过来的
    String KEY_IS_FROM_CALENDAR_ACTIVITY="Key_is_from_calendar_activity";
    //待选择的列表
    String KEY_MEASURE_DATA_LIST="key_measure_data_list";
    //选择的结果(文字描述)
    String KEY_CHOSE_MEASURE_DATA="key_chose_measure_data";
    //选择的今天还是明天
    String KEY_TOMORROW_OR_TODAY="key_tomorrow_or_today";
    //选择的日期具体时间
    String KEY_TODAY_DATE="key_today_date";
    //回传的结果
    String KEY_BACK_CHOSE_MEASURE_DATA="key_back_chose_measure_data";

}
