/*
 * Looks up each view that OperationView needs by its id in a source view and assigns it to the
 * matching package-private field of the target, then clears those fields again on unbind.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, so the layout must
 * contain every listed id with a matching view class. unbind works once: it drops the target
 * reference first, so a second call finds null and throws.
 */
package com.torravel.health.mooddiary.view.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class OperationView_ViewBinding implements Unbinder {
  private OperationView target;

  public OperationView_ViewBinding(OperationView target) {
    // The target is itself the root of its inflated views, so it also serves as the view tree to
    // search.
    this(target, target);
  }

  public OperationView_ViewBinding(OperationView target, View source) {
    this.target = target;

    target.moodIv = Utils.findRequiredViewAsType(source, R.id.moodIv, "field 'moodIv'", ImageView.class);
    target.weatherIv = Utils.findRequiredViewAsType(source, R.id.weatherIv, "field 'weatherIv'", ImageView.class);
    target.measuredDataIv = Utils.findRequiredViewAsType(source, R.id.measuredDataIv, "field 'measuredDataIv'", ImageView.class);
    target.shareCircleIv = Utils.findRequiredViewAsType(source, R.id.shareCircleIv, "field 'shareCircleIv'", ImageView.class);
    target.analysisReportTv = Utils.findRequiredViewAsType(source, R.id.analysisReportTv, "field 'analysisReportTv'", TextView.class);
    target.lMood = Utils.findRequiredViewAsType(source, R.id.l_mood, "field 'lMood'", ViewGroup.class);
    target.lWeather = Utils.findRequiredViewAsType(source, R.id.l_weather, "field 'lWeather'", ViewGroup.class);
    target.lReport = Utils.findRequiredViewAsType(source, R.id.l_report, "field 'lReport'", ViewGroup.class);
    target.lShare = Utils.findRequiredViewAsType(source, R.id.l_share, "field 'lShare'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    OperationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moodIv = null;
    target.weatherIv = null;
    target.measuredDataIv = null;
    target.shareCircleIv = null;
    target.analysisReportTv = null;
    target.lMood = null;
    target.lWeather = null;
    target.lReport = null;
    target.lShare = null;
  }
}
