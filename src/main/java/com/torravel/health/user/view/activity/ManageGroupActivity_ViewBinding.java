/*
 * Binds ManageGroupActivity's title bar, add-group row and drag list from its layout. It wires the
 * row's click to onManageClick through a debouncing listener and clears all of it in unbind, which
 * throws if called a second time.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.titlebar.TitleBar;
import com.torravel.health.user.view.widget.DragListView;

public class ManageGroupActivity_ViewBinding implements Unbinder {
  private ManageGroupActivity target;

  /**
   * Kept so that unbind can remove the row's click listener.
   */
  private View manageGroupRlView;

  public ManageGroupActivity_ViewBinding(ManageGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ManageGroupActivity_ViewBinding(final ManageGroupActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // One lookup both fills the manageGroupRl field and receives the click handler.
    view = Utils.findRequiredView(source, R.id.manageGroupRl, "field 'manageGroupRl' and method 'onManageClick'");
    target.manageGroupRl = Utils.castView(view, R.id.manageGroupRl, "field 'manageGroupRl'", RelativeLayout.class);
    manageGroupRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManageClick();
      }
    });
    target.dragList = Utils.findRequiredViewAsType(source, R.id.dragList, "field 'dragList'", DragListView.class);
  }

  @Override
  public void unbind() {
    ManageGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.manageGroupRl = null;
    target.dragList = null;

    manageGroupRlView.setOnClickListener(null);
    manageGroupRlView = null;
  }
}
