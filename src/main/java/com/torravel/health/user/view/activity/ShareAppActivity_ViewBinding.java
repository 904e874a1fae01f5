/*
 * Binds the invite screen's views to fields of a ShareAppActivity and routes the share button's
 * clicks to onClickShareBtn. The constructor finds each required view under a root view and
 * assigns it. Only the share button gets a debouncing listener, and that view is kept so unbind
 * can detach the listener and null the activity's fields.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.titlebar.TitleBar;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  /**
   * Keeps the share button so unbind can remove its listener, which holds a reference to the
   * activity.
   */
  private View view2131297439;

  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    // Searches from the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if its id is missing, so a layout without any of these views
   * fails while binding.
   */
  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
    target.inviteCodeTv = Utils.findRequiredViewAsType(source, R.id.inviteCodeTv, "field 'inviteCodeTv'", TextView.class);
    target.beanContentTv = Utils.findRequiredViewAsType(source, R.id.beanContentTv, "field 'beanContentTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'shareBtn' and method 'onClickShareBtn'");
    target.shareBtn = Utils.castView(view, R.id.shareBtn, "field 'shareBtn'", SolidBgBtnTextView.class);
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareBtn();
      }
    });
  }

  /**
   * Clears target first so a second call throws. Nulling the fields means activity code that uses
   * them after this point gets a NullPointerException.
   */
  @Override
  public void unbind() {
    ShareAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.headIv = null;
    target.inviteCodeTv = null;
    target.beanContentTv = null;
    target.contentTv = null;
    target.shareBtn = null;

    view2131297439.setOnClickListener(null);
    view2131297439 = null;
  }
}
