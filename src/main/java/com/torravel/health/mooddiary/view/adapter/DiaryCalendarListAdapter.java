/*
 * Supplies list rows for a day's diaries in the calendar view, each a DiaryCalendarListItemView
 * showing one DiaryModel. One image-mark bitmap, decoded at construction and recolored by
 * initThemeColor, is shared by all rows and shown only for diaries that have images.
 */
package com.torravel.health.mooddiary.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torravel.health.R;
import com.torravel.health.mooddiary.model.DiaryModel;
import com.torravel.health.mooddiary.view.widget.DiaryCalendarListItemView;
import com.torravel.health.other.image.ImageUtils;

import java.util.List;

public class DiaryCalendarListAdapter extends BaseAdapter {
  private List<DiaryModel> datas;
  private Context context;
  private int themeColor;
  private Bitmap imageMark;

  public DiaryCalendarListAdapter(Context context) {
    this.context = context;
    // Decoded once and shared by every row instead of per bind.
    imageMark = BitmapFactory.decodeResource(context.getResources(), R.drawable.diary_image_mark);
  }

  @Override
  public int getCount() {
    // A null list gives zero rows until setData is called.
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
    DiaryCalendarListItemView view;
    if (convertView == null) {
      view = new DiaryCalendarListItemView(context);
      // The theme color reaches only newly created rows; recycled rows keep theirs.
      view.initThemeColor(themeColor);
    } else {
      view = (DiaryCalendarListItemView) convertView;
    }

    DiaryModel diary = datas.get(position);
    view.setDiary(diary);

    // Visibility is set in both branches because a recycled row may still show the mark from a
    // diary with images.
    if (diary.hasImage()) {
      view.getImageMarkIv().setVisibility(View.VISIBLE);
      view.getImageMarkIv().setImageBitmap(imageMark);
    } else {
      view.getImageMarkIv().setVisibility(View.GONE);
    }

    return view;
  }

  public void initThemeColor(int themeColor) {
    this.themeColor = themeColor;
    // Recolors the bitmap held at this moment; rows already bound keep the bitmap they were given
    // until they are bound again.
    imageMark = ImageUtils.replaceColorPix(themeColor, imageMark);
  }

  public void setData(List<DiaryModel> datas) {
    this.datas = datas;
    notifyDataSetChanged();
  }
}
