/*
 * Binds the fragment's eight view fields to its layout and routes taps on the send button to
 * onSendClicked. The constructor finds each view by id and casts it. The send button is looked up
 * once and used both for its field and for the listener. unbind nulls every field and detaches
 * that listener, so neither the fragment nor the button keeps hold of the other.
 */
package com.torravel.health.airhealth.view.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravanex.tian.R;

public class HealthExpertsFragment_ViewBinding implements Unbinder {
  private HealthExpertsFragment target;

  /**
   * The send button is kept here so unbind can detach its listener whatever has happened to the
   * fragment's sendBtn field.
   */
  private View onSendClickedView;

  public HealthExpertsFragment_ViewBinding(final HealthExpertsFragment target, View source) {
    this.target = target;

    View view;
    target.applyProgress = Utils.findRequiredViewAsType(source, R.id.applyProgress, "field 'applyProgress'", com.torravel.health.airhealth.widget.ApplyJoinProgressView.class);
    target.joinType = Utils.findRequiredViewAsType(source, R.id.joinType, "field 'joinType'", android.widget.EditText.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", com.torravel.health.other.widget.edittext.EditTextWithClear.class);
    target.joinPhone = Utils.findRequiredViewAsType(source, R.id.joinPhone, "field 'joinPhone'", com.torravel.health.other.widget.edittext.EditTextWithClear.class);
    // The error text names both the field and the method, so a layout without sendBtn reports
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onSendClicked'");
    target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", android.widget.Button.class);
    onSendClickedView = view;
    // ButterKnife's debouncing listener ignores taps until the main thread has run once more, so a
    // fast double tap calls onSendClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    target.expertJoinDescribe = Utils.findRequiredViewAsType(source, R.id.expertJoinDescribe, "field 'expertJoinDescribe'", android.widget.TextView.class);
    target.hitTypeInfo = Utils.findRequiredViewAsType(source, R.id.hitTypeInfo, "field 'hitTypeInfo'", android.widget.TextView.class);
    target.hitNumberInfo = Utils.findRequiredViewAsType(source, R.id.hitNumberInfo, "field 'hitNumberInfo'", android.widget.TextView.class);
  }

  @Override
  public void unbind() {
    HealthExpertsFragment target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyProgress = null;
    target.joinType = null;
    target.contactName = null;
    target.joinPhone = null;
    target.sendBtn = null;
    target.expertJoinDescribe = null;
    target.hitTypeInfo = null;
    target.hitNumberInfo = null;

    // Detaching the listener releases the anonymous listener, which captured target, so the button
    // no longer refers to the fragment.
    onSendClickedView.setOnClickListener(null);
    onSendClickedView = null;
  }
}
