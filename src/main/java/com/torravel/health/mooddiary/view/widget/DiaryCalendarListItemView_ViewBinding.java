/*
 * Fills DiaryCalendarListItemView's six view fields by id lookups under a source view, and clears
 * them again on unbind. Each lookup throws with the field name when the id is absent or the view
 * has another type. There are no click bindings, so unbind only nulls the fields; calling it a
 * second time throws IllegalStateException.
 */
package com.torravel.health.mooddiary.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class DiaryCalendarListItemView_ViewBinding implements Unbinder {
  private DiaryCalendarListItemView target;

  public DiaryCalendarListItemView_ViewBinding(DiaryCalendarListItemView target) {
    // The item view doubles as the search root, which matches its constructor inflating the layout
    // into itself.
    this(target, target);
  }

  public DiaryCalendarListItemView_ViewBinding(DiaryCalendarListItemView target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.moodIv = Utils.findRequiredViewAsType(source, R.id.moodIv, "field 'moodIv'", ImageView.class);
    target.weatherIv = Utils.findRequiredViewAsType(source, R.id.weatherIv, "field 'weatherIv'", ImageView.class);
    target.hdIv = Utils.findRequiredViewAsType(source, R.id.hdIv, "field 'hdIv'", ImageView.class);
    target.imageMarkIv = Utils.findRequiredViewAsType(source, R.id.imageMarkIv, "field 'imageMarkIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DiaryCalendarListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.moodIv = null;
    target.weatherIv = null;
    target.hdIv = null;
    target.imageMarkIv = null;
    target.contentTv = null;
  }
}
