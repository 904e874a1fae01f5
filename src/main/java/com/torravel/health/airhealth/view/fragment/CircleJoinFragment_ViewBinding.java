/*
 * Binds the institution application form's views to the fragment and wires the send button to its
 * onSendClicked. The progress widget, text fields, send button and two info texts are looked up by
 * id under source. The send button's view is also kept here so unbind can remove its click
 * listener. unbind nulls all eight fields, detaches the listener and may run only once.
 */
package com.torravel.health.airhealth.view.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravanex.tian.R;

public class CircleJoinFragment_ViewBinding implements Unbinder {
  private CircleJoinFragment target;

  /**
   * Kept only so unbind can clear the listener set on the send button.
   */
  private View onSendClickedView;

  public CircleJoinFragment_ViewBinding(final CircleJoinFragment target, View source) {
    this.target = target;

    View view;
    target.applyProgress = Utils.findRequiredViewAsType(source, R.id.applyProgress, "field 'applyProgress'", com.torravel.health.airhealth.widget.ApplyJoinProgressView.class);
    target.joinName = Utils.findRequiredViewAsType(source, R.id.joinName, "field 'joinName'", com.torravel.health.other.widget.edittext.EditTextWithClear.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", com.torravel.health.other.widget.edittext.EditTextWithClear.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", com.torravel.health.other.widget.edittext.EditTextWithClear.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", android.widget.EditText.class);
    // Fetched once as a plain View because it is both stored as the typed sendBtn and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onSendClicked'");
    target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", android.widget.Button.class);
    onSendClickedView = view;
    // The debouncing listener ignores repeat taps in the same frame, so a quick double tap on send
    // calls onSendClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    // The two info texts are bound after the button. If either id is missing, the constructor
    // throws after the listener is already set.
    target.joinOrganizationInfo = Utils.findRequiredViewAsType(source, R.id.joinOrganizationInfo, "field 'joinOrganizationInfo'", android.widget.TextView.class);
    target.joinCircleContactTv = Utils.findRequiredViewAsType(source, R.id.joinCircleContactTv, "field 'joinCircleContactTv'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    CircleJoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyProgress = null;
    target.joinName = null;
    target.contactName = null;
    target.phone = null;
    target.describe = null;
    target.sendBtn = null;
    target.joinOrganizationInfo = null;
    target.joinCircleContactTv = null;

    // Removing the listener stops a tap after unbind from calling into the fragment whose fields
    // are now null.
    onSendClickedView.setOnClickListener(null);
    onSendClickedView = null;
  }
}
