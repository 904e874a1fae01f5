/*
 * Assigns the grid, title text and header image of a WeatherPictureView from the views with ids
 * moodGv, diaryTv and moodTitleIv found in the source view. It throws if any of them is missing or
 * has the wrong type. unbind nulls those three fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.torravel.health.mooddiary.view.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class WeatherPictureView_ViewBinding implements Unbinder {
  private WeatherPictureView target;

  public WeatherPictureView_ViewBinding(WeatherPictureView target) {
    this(target, target);
  }

  public WeatherPictureView_ViewBinding(WeatherPictureView target, View source) {
    this.target = target;

    target.weatherGv = Utils.findRequiredViewAsType(source, R.id.moodGv, "field 'weatherGv'", GridView.class);
    target.weatherTv = Utils.findRequiredViewAsType(source, R.id.diaryTv, "field 'weatherTv'", TextView.class);
    target.weatherIv = Utils.findRequiredViewAsType(source, R.id.moodTitleIv, "field 'weatherIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeatherPictureView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weatherGv = null;
    target.weatherTv = null;
    target.weatherIv = null;
  }
}
