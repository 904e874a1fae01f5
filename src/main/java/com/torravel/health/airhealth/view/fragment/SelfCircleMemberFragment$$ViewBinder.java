/*
 * Butter Knife view binder for SelfCircleMemberFragment: bind assigns the member list and the
 * search button from the inflated source, throwing if either id is missing, and routes search
 * button taps to onClickSearchMember through a debouncing listener that ignores rapid repeat taps;
 * unbind clears both fields.
 */
package com.torravel.health.airhealth.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

public class SelfCircleMemberFragment$$ViewBinder<T extends SelfCircleMemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.memberLv, "field 'memberLv'");
    target.memberLv = finder.castView(view, R.id.memberLv, "field 'memberLv'");
    view = finder.findRequiredView(source, R.id.searchMemberBtn, "field 'searchMemberBtn' and method 'onClickSearchMember'");
    target.searchMemberBtn = finder.castView(view, R.id.searchMemberBtn, "field 'searchMemberBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickSearchMember();
      }
    });
  }

  @Override public void unbind(T target) {
    target.memberLv = null;
    target.searchMemberBtn = null;
  }
}
