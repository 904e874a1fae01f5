/*
 * Connects the yolandaBtn view in ProtocolActivity's layout to onClickYolandaAgreement and passes
 * the tapped view along. No fields of the activity are set. unbind removes the click listener and
 * drops the stored references, and a second call throws.
 */
package com.torravel.health.user.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View yolandaBtnView;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, so a missing view fails with a message pointing at
    // onClickYolandaAgreement.
    view = Utils.findRequiredView(source, R.id.yolandaBtn, "method 'onClickYolandaAgreement'");
    yolandaBtnView = view;
    // Debounced, so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYolandaAgreement(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed before the reference is dropped; otherwise the button would keep a
    // listener that still holds the activity.
    yolandaBtnView.setOnClickListener(null);
    yolandaBtnView = null;
  }
}
