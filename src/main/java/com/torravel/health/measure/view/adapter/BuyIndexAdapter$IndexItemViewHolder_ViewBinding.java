/*
 * Connects an IndexItemViewHolder's fields to the child views of its item layout and routes clicks
 * on five of those views to the holder's click methods. The constructor looks up each view by id
 * and assigns it to the holder's matching field. For each clickable view it also keeps its own
 * reference and attaches a DebouncingOnClickListener that calls the matching holder method. unbind
 * clears the holder's fields and detaches those listeners; a second call throws, because the
 * holder reference has already been cleared.
 */
package com.torravel.health.measure.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class BuyIndexAdapter$IndexItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private BuyIndexAdapter.IndexItemViewHolder target;

  /**
   * Clickable views are kept here as well as on the holder, because unbind clears the holder's
   * fields first and still needs these to remove the listeners.
   */
  private View chooseIvClick;

  private View indexNameFlyClick;

  private View dayUseTvClick;

  private View monthUseTvClick;

  private View foreverUseTvClick;

  @UiThread
  public BuyIndexAdapter$IndexItemViewHolder_ViewBinding(BuyIndexAdapter.IndexItemViewHolder target, View view) {
    this.target = target;

    View view2;
    // The lookup fails with an exception that includes this description if the id is missing from
    // the layout; view2 is reused for each clickable view in turn.
    view2 = Utils.findRequiredView(view, R.id.chooseIv, "field 'chooseIv' and method 'onClickChooseIv'");
    target.chooseIv = Utils.castView(view2, R.id.chooseIv, "field 'chooseIv'", ImageView.class);
    chooseIvClick = view2;
    // The listener captures the constructor's target parameter and filters out repeated rapid
    // clicks before calling the handler.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChooseIv();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.indexNameFly, "field 'indexNameFly' and method 'onClickIndexNameFly'");
    target.indexNameFly = Utils.castView(view2, R.id.indexNameFly, "field 'indexNameFly'", FrameLayout.class);
    indexNameFlyClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIndexNameFly();
      }
    });
    // Views without click handlers are found and cast in one step and are not kept by this object.
    target.indexIcon = Utils.findRequiredViewAsType(view, R.id.indexIcon, "field 'indexIcon'", ImageView.class);
    target.validTimeTv = Utils.findRequiredViewAsType(view, R.id.validTimeTv, "field 'validTimeTv'", TextView.class);
    target.indexNameTv = Utils.findRequiredViewAsType(view, R.id.indexNameTv, "field 'indexNameTv'", TextView.class);
    target.extendIv = Utils.findRequiredViewAsType(view, R.id.extendIv, "field 'extendIv'", ImageView.class);
    // No cast is needed here because the holder's field is declared as a plain View.
    target.framelayoutView = Utils.findRequiredView(view, R.id.framelayoutView, "field 'framelayoutView'");
    target.introductionRly = Utils.findRequiredViewAsType(view, R.id.introductionRly, "field 'introductionRly'", ViewGroup.class);
    target.introductionTv = Utils.findRequiredViewAsType(view, R.id.introductionTv, "field 'introductionTv'", TextView.class);
    view2 = Utils.findRequiredView(view, R.id.dayUseTv, "field 'dayUseTv' and method 'onClickDayUseTv'");
    target.dayUseTv = Utils.castView(view2, R.id.dayUseTv, "field 'dayUseTv'", TextView.class);
    dayUseTvClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDayUseTv();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.monthUseTv, "field 'monthUseTv' and method 'onClickMonthUseTv'");
    target.monthUseTv = Utils.castView(view2, R.id.monthUseTv, "field 'monthUseTv'", TextView.class);
    monthUseTvClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMonthUseTv();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.foreverUseTv, "field 'foreverUseTv' and method 'onClickForeverUseTv'");
    target.foreverUseTv = Utils.castView(view2, R.id.foreverUseTv, "field 'foreverUseTv'", TextView.class);
    foreverUseTvClick = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForeverUseTv();
      }
    });
    target.relativeLine = Utils.findRequiredView(view, R.id.relativeLine, "field 'relativeLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyIndexAdapter.IndexItemViewHolder target = this.target;
    // A second unbind, or an unbind after a failed one, finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseIv = null;
    target.indexNameFly = null;
    target.indexIcon = null;
    target.validTimeTv = null;
    target.indexNameTv = null;
    target.extendIv = null;
    target.framelayoutView = null;
    target.introductionRly = null;
    target.introductionTv = null;
    target.dayUseTv = null;
    target.monthUseTv = null;
    target.foreverUseTv = null;
    target.relativeLine = null;

    // Removing each listener drops the anonymous object that refers to the holder, so the view no
    // longer keeps the holder reachable.
    chooseIvClick.setOnClickListener(null);
    chooseIvClick = null;
    indexNameFlyClick.setOnClickListener(null);
    indexNameFlyClick = null;
    dayUseTvClick.setOnClickListener(null);
    dayUseTvClick = null;
    monthUseTvClick.setOnClickListener(null);
    monthUseTvClick = null;
    foreverUseTvClick.setOnClickListener(null);
    foreverUseTvClick = null;
  }
}
