/*
 * Attaches a WebProgress dialog's logo image, loading text and cancel button to their views by ID
 * within a root view, and sends cancel-button clicks to the dialog's onCancelBtnClick through a
 * debouncing listener. unbind undoes this once, clearing the three fields and the click listener.
 */
package com.torravel.health.other.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class WebProgress_ViewBinding implements Unbinder {
  private WebProgress target;

  /**
   * Holds the cancel button so unbind can detach its click listener after the dialog's field has
   * been cleared.
   */
  private View view2131363076;

  public WebProgress_ViewBinding(WebProgress target) {
    // With no root given, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebProgress_ViewBinding(final WebProgress target, View source) {
    this.target = target;

    View view;
    target.mProgressLogoIv = Utils.findRequiredViewAsType(source, R.id.ProgressLogoIv, "field 'mProgressLogoIv'", ImageView.class);
    target.mLoadingTv = Utils.findRequiredViewAsType(source, R.id.LoadingTv, "field 'mLoadingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn' and method 'onCancelBtnClick'");
    target.mCancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'mCancelBtn'", Button.class);
    view2131363076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebProgress target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressLogoIv = null;
    target.mLoadingTv = null;
    target.mCancelBtn = null;

    view2131363076.setOnClickListener(null);
    view2131363076 = null;
  }
}
