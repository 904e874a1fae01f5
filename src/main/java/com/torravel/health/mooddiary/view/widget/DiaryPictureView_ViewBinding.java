/*
 * Binds DiaryPictureView's grid, title text and title image fields by id under a source view,
 * throwing with the field name if any one is missing. unbind nulls the fields and may run only
 * once. The text field is found by the diaryTv id and the image field by moodTitleIv.
 */
package com.torravel.health.mooddiary.view.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class DiaryPictureView_ViewBinding implements Unbinder {
  private DiaryPictureView target;

  public DiaryPictureView_ViewBinding(DiaryPictureView target) {
    this(target, target);
  }

  public DiaryPictureView_ViewBinding(DiaryPictureView target, View source) {
    this.target = target;

    target.moodGv = Utils.findRequiredViewAsType(source, R.id.moodGv, "field 'moodGv'", GridView.class);
    target.moodTv = Utils.findRequiredViewAsType(source, R.id.diaryTv, "field 'moodTv'", TextView.class);
    target.moodIv = Utils.findRequiredViewAsType(source, R.id.moodTitleIv, "field 'moodIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiaryPictureView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moodGv = null;
    target.moodTv = null;
    target.moodIv = null;
  }
}
