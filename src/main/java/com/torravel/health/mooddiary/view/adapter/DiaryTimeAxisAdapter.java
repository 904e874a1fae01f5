/*
 * Drives the diary time-axis list: each row is a DiaryTimeAxisView showing one group of diaries.
 * Three bitmaps are decoded, tinted with the theme color and scaled once in the constructor, then
 * shared by all rows. As the list scrolls, the year of the first visible group is reported to a
 * DiaryTimeAxisScrollListener, which also receives the diary clicks each row forwards through this
 * adapter.
 */
package com.torravel.health.mooddiary.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.torravel.health.R;
import com.torravel.health.domain.other.date.DateUtils;
import com.torravel.health.mooddiary.model.DiaryModel;
import com.torravel.health.mooddiary.widget.DiaryTimeAxisView;
import com.torravel.health.other.image.ImageUtils;

import java.util.List;

public class DiaryTimeAxisAdapter extends BaseAdapter implements AbsListView.OnScrollListener, DiaryTimeAxisView.DiaryClickListener {
  /**
   * One inner list per row; the date of each inner list's first diary decides that row's year.
   */
  List<List<DiaryModel>> diarys;

  int themeColor;

  String curYear;

  Bitmap dayCircleBg;
  Bitmap historyDataMark;
  /**
   * Marker for diaries that contain images.
   */
  Bitmap imageMark;//含有图片标志

  Context context;

  DiaryTimeAxisScrollListener diaryTimeAxisScrollListener;

  public DiaryTimeAxisAdapter(List<List<DiaryModel>> diarys, DiaryTimeAxisScrollListener diaryTimeAxisScrollListener, Context context, int themeColor) {
    this.diarys = diarys;
    this.context = context;
    this.diaryTimeAxisScrollListener = diaryTimeAxisScrollListener;

    // The day-circle background is tinted except its white pixels, and the history marker is
    // tinted then shrunk to 70% of its size.
    dayCircleBg = BitmapFactory.decodeResource(context.getResources(), R.drawable.diary_day_circle_bg);
    dayCircleBg = ImageUtils.replaceColorPixExceptWhite(dayCircleBg, themeColor);
    historyDataMark = BitmapFactory.decodeResource(context.getResources(), R.drawable.diary_locatioon_blue);
    historyDataMark = ImageUtils.replaceColorPix2(historyDataMark, themeColor);
    historyDataMark = ImageUtils.scaleBitmap(historyDataMark, 0.7f);
    imageMark = BitmapFactory.decodeResource(context.getResources(), R.drawable.diary_image_mark);
    imageMark = ImageUtils.replaceColorPix(themeColor, imageMark);
    // Reports the starting year before any scroll, which requires at least one group with at least
    // one diary. curYear is still null afterwards, so the first onScroll reports the same year
    // again.
    diaryTimeAxisScrollListener.onYearChanged(DateUtils.dateToString(diarys.get(0).get(0).date, "yyyy年"));
    this.themeColor = themeColor;
  }

  @Override
  public int getCount() {
    return diarys.size();
  }

  @Override
  public Object getItem(int position) {
    return diarys.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    DiaryTimeAxisView view;
    if (convertView == null) {
      // The row gets this adapter as its click listener, which is how clicks reach onDiaryClick
      // below.
      view = new DiaryTimeAxisView(context, this, dayCircleBg, historyDataMark, imageMark);
      view.initThemeColor(themeColor);
    } else {
      view = (DiaryTimeAxisView) convertView;
    }

    view.setDiarys(diarys.get(position));
    return view;
  }

  @Override
  public void onDiaryClick(DiaryModel diaryModel) {
    // Passes the clicked diary straight to the outer listener.
    diaryTimeAxisScrollListener.onDiaryClick(diaryModel);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {

  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Guards against a first visible position past the data, such as when the list is empty.
    if (firstVisibleItem < diarys.size()) {
      String newYear = DateUtils.dateToString(diarys.get(firstVisibleItem).get(0).date, "yyyy年");
      // Calls the listener only when the year differs from the last one reported, so scrolling
      // through rows of the same year stays quiet.
      if (!newYear.equals(curYear)) {
        curYear = newYear;
        if (diaryTimeAxisScrollListener != null) {
          diaryTimeAxisScrollListener.onYearChanged(newYear);
        }
      }
    }
  }

  /**
   * Receives the year label, formatted with the pattern "yyyy年", and diary clicks from the
   * time-axis list.
   */
  public interface DiaryTimeAxisScrollListener {
    void onYearChanged(String year);

    void onDiaryClick(DiaryModel diaryModel);
  }
}
