/*
 * Binds the member list and the search button of the fragment's layout, and routes search taps to
 * onClickSearchMember. unbind nulls both fields and detaches the button's listener.
 */
package com.torravel.health.airhealth.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

public class SelfCircleMemberFragment_ViewBinding implements Unbinder {
  private SelfCircleMemberFragment target;

  /**
   * The button is kept so unbind can detach its listener after the fields are cleared.
   */
  private View viewsearchMemberBtn;

  public SelfCircleMemberFragment_ViewBinding(final SelfCircleMemberFragment target, View source) {
    this.target = target;

    View view;
    target.memberLv = Utils.findRequiredViewAsType(source, R.id.memberLv, "field 'memberLv'", androidx.recyclerview.widget.RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchMemberBtn, "field 'searchMemberBtn' and method 'onClickSearchMember'");
    target.searchMemberBtn = Utils.castView(view, R.id.searchMemberBtn, "field 'searchMemberBtn'", android.widget.Button.class);
    viewsearchMemberBtn = view;
    // Taps are debounced: a second tap before the main thread runs again is dropped, so the search
    // starts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearchMember();
      }
    });
  }

  @Override
  public void unbind() {
    SelfCircleMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberLv = null;
    target.searchMemberBtn = null;

    // Without this, the button would keep the captured fragment reachable through its listener.
    viewsearchMemberBtn.setOnClickListener(null);
    viewsearchMemberBtn = null;
  }
}
