/*
 * Feeds a calendar grid with one DiaryCalendarItemView per day cell, each sized to a seventh of
 * the screen width. Data and theme color are pushed in from outside; initThemeColor must precede
 * the first getView for new cells to get the color.
 */
package com.torravel.health.mooddiary.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torravel.health.mooddiary.model.DiaryCalendarData;
import com.torravel.health.mooddiary.view.widget.DiaryCalendarItemView;
import com.torravel.health.other.ui.UIUtils;

import java.util.List;

public class DiaryCalendarAdapter extends BaseAdapter {
  private List<DiaryCalendarData> datas;
  private int itemWidth;
  private Context context;

  int themeColor;

  public DiaryCalendarAdapter(Context context) {
    this.context = context;
    // Integer division drops the remainder, e.g. a 1080 px screen gives 154 px cells, 2 px short
    // of a full row.
    itemWidth = UIUtils.screenWidth / 7;
  }

  @Override
  public int getCount() {
    // A null list yields an empty grid, so the adapter can be attached before initDatas.
    return datas == null ? 0 : datas.size();
  }

  @Override
  public Object getItem(int position) {
    return datas.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    DiaryCalendarItemView view;
    if (convertView == null) {
      view = new DiaryCalendarItemView(context, itemWidth);
      // The color is applied only when a cell is created; recycled cells keep the color they were
      // built with.
      view.initThemeColor(themeColor);
    } else {
      view = (DiaryCalendarItemView) convertView;
    }

    view.initData(datas.get(position));
    return view;
  }

  /**
   * Replaces the list reference and redraws the grid.
   */
  public void initDatas(List<DiaryCalendarData> datas) {
    this.datas = datas;
    notifyDataSetChanged();
  }

  public void initThemeColor(int themeColor) {
    this.themeColor = themeColor;
  }
}
