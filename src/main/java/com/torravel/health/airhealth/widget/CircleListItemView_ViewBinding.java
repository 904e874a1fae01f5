/*
 * Binds a circle list item's image, text and button views to its layout. It sends taps on the two
 * buttons to addCircleBtn and circleDetailBtn, each given the tapped view. The constructor reuses
 * one local view variable for both buttons and keeps each in its own field. unbind nulls the
 * item's fields and detaches both listeners.
 */
package com.torravel.health.airhealth.widget;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravanex.tian.R;

public class CircleListItemView_ViewBinding implements Unbinder {
  private CircleListItemView target;

  /**
   * Each button is kept in its own field because the local view variable is overwritten by the
   * second lookup.
   */
  private View addCircleBtnView;

  private View circleDetailBtnView;

  public CircleListItemView_ViewBinding(final CircleListItemView target, View source) {
    this.target = target;

    View view;
    target.circleHeadIv = Utils.findRequiredViewAsType(source, R.id.circleHeadIv, "field 'circleHeadIv'", com.torravel.health.other.widget.imageview.CircleImageView.class);
    target.circleTypeUrl = Utils.findRequiredViewAsType(source, R.id.circleTypeUrl, "field 'circleTypeUrl'", android.widget.ImageView.class);
    // The titleTv field takes the view with id circleNameTv. Errors name the field, so a missing
    // view is reported as titleTv.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.circleNameTv, "field 'titleTv'", android.widget.TextView.class);
    target.peopleNumberTv = Utils.findRequiredViewAsType(source, R.id.peopleNumberTv, "field 'peopleNumberTv'", android.widget.TextView.class);
    target.introductionTv = Utils.findRequiredViewAsType(source, R.id.introductionTv, "field 'introductionTv'", android.widget.TextView.class);
    // The addBtn field is bound to the id addButton. The handler receives the tapped button itself
    // as its argument.
    view = Utils.findRequiredView(source, R.id.addButton, "field 'addBtn' and method 'addCircleBtn'");
    target.addBtn = Utils.castView(view, R.id.addButton, "field 'addBtn'", android.widget.Button.class);
    addCircleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCircleBtn(p0);
      }
    });
    // From here on, view holds the detail button. The add button survives only in
    // addCircleBtnView.
    view = Utils.findRequiredView(source, R.id.detailButton, "field 'detailBtn' and method 'circleDetailBtn'");
    target.detailBtn = Utils.castView(view, R.id.detailButton, "field 'detailBtn'", android.widget.Button.class);
    circleDetailBtnView = view;
    // Each button has its own debouncing listener, so fast repeated taps on either call its
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleDetailBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleHeadIv = null;
    target.circleTypeUrl = null;
    target.titleTv = null;
    target.peopleNumberTv = null;
    target.introductionTv = null;
    target.addBtn = null;
    target.detailBtn = null;

    // Both listeners are detached so neither button keeps the item view reachable after unbind.
    addCircleBtnView.setOnClickListener(null);
    addCircleBtnView = null;

    circleDetailBtnView.setOnClickListener(null);
    circleDetailBtnView = null;
  }
}
