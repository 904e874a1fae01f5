/*
 * Connects the eight row views of the share-report content row to the fields of a
 * ResultShareAdapter.ContentViewHolder, and clears those fields again on unbind. The constructor
 * looks up each view by id in the inflated row and stores it directly on the holder. unbind is the
 * only way back, and it can run once.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class ResultShareAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set back to null by unbind, and that null is what marks
   * the bindings as cleared.
   */
  private ResultShareAdapter.ContentViewHolder target;

  public ResultShareAdapter$ContentViewHolder_ViewBinding(
      ResultShareAdapter.ContentViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if the id is missing from the
    // row layout or the view is not of the expected class, so a bad layout shows up when the row
    // is created rather than when it is bound.
    target.mShareHiddenLineUp = Utils.findRequiredViewAsType(source, R.id.share_hidden_line_up, "field 'mShareHiddenLineUp'", LinearLayout.class);
    target.mShareStandardUp = Utils.findRequiredViewAsType(source, R.id.share_standard_up, "field 'mShareStandardUp'", ImageView.class);
    target.mShareResultIndicatorName = Utils.findRequiredViewAsType(source, R.id.share_result_indicator_name, "field 'mShareResultIndicatorName'", TextView.class);
    target.mShareIndicatorStandard = Utils.findRequiredViewAsType(source, R.id.share_indicator_standard, "field 'mShareIndicatorStandard'", LinearLayout.class);
    target.mShareStandardDown = Utils.findRequiredViewAsType(source, R.id.share_standard_down, "field 'mShareStandardDown'", ImageView.class);
    target.mShareResultNonstandardName = Utils.findRequiredViewAsType(source, R.id.share_result_nonstandard_name, "field 'mShareResultNonstandardName'", TextView.class);
    target.mShareIndicatorNonstandard = Utils.findRequiredViewAsType(source, R.id.share_indicator_nonstandard, "field 'mShareIndicatorNonstandard'", LinearLayout.class);
    target.mShareHiddenLineDown = Utils.findRequiredViewAsType(source, R.id.share_hidden_line_down, "field 'mShareHiddenLineDown'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResultShareAdapter.ContentViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so a later call hits the check
    // above.
    this.target = null;

    target.mShareHiddenLineUp = null;
    target.mShareStandardUp = null;
    target.mShareResultIndicatorName = null;
    target.mShareIndicatorStandard = null;
    target.mShareStandardDown = null;
    target.mShareResultNonstandardName = null;
    target.mShareIndicatorNonstandard = null;
    target.mShareHiddenLineDown = null;
  }
}
