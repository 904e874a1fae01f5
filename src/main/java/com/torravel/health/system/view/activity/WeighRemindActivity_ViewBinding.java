/*
 * Connects the activity's nine row views and three tap areas to a root view. Each view is looked
 * up by id and cast, and a missing view fails with the field or method name in the message. Each
 * tap area gets a debouncing listener that calls the matching onClickTime method. unbind releases
 * all of these once and refuses a second call.
 */
package com.torravel.health.system.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

public class WeighRemindActivity_ViewBinding implements Unbinder {
  private WeighRemindActivity target;

  private View onClickOneView;

  private View onClickTwoView;

  private View onClickThreeView;

  /**
   * Uses the window's decor view as the root, so it has to run after the activity's content view
   * is set, or the lookups fail.
   */
  public WeighRemindActivity_ViewBinding(WeighRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeighRemindActivity_ViewBinding(final WeighRemindActivity target, View source) {
    this.target = target;

    // Reused for each tap area; each one is also kept in its own field so unbind can detach its
    // listener.
    View view;
    target.timeOne = Utils.findRequiredViewAsType(source, R.id.showTimeTv1, "field 'timeOne'", TextView.class);
    target.timeTwo = Utils.findRequiredViewAsType(source, R.id.showTimeTv2, "field 'timeTwo'", TextView.class);
    target.timeThree = Utils.findRequiredViewAsType(source, R.id.showTimeTv3, "field 'timeThree'", TextView.class);
    target.statusOne = Utils.findRequiredViewAsType(source, R.id.showStatusTv1, "field 'statusOne'", TextView.class);
    target.statusTwo = Utils.findRequiredViewAsType(source, R.id.showStatusTv2, "field 'statusTwo'", TextView.class);
    target.statusThree = Utils.findRequiredViewAsType(source, R.id.showStatusTv3, "field 'statusThree'", TextView.class);
    target.switchOne = Utils.findRequiredViewAsType(source, R.id.switchButton1, "field 'switchOne'", SwitchButton.class);
    target.switchTwo = Utils.findRequiredViewAsType(source, R.id.switchButton2, "field 'switchTwo'", SwitchButton.class);
    target.switchThree = Utils.findRequiredViewAsType(source, R.id.switchButton3, "field 'switchThree'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.onClickOne, "method 'onClickTimeOne'");
    onClickOneView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a rapid double tap
    // reaches onClickTimeOne once and opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.onClickTwo, "method 'onClickTimeTwo'");
    onClickTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.onClickThree, "method 'onClickTimeThree'");
    onClickThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeThree();
      }
    });
  }

  @Override
  public void unbind() {
    WeighRemindActivity target = this.target;
    // Clearing target first makes a second unbind fail at once with IllegalStateException instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeOne = null;
    target.timeTwo = null;
    target.timeThree = null;
    target.statusOne = null;
    target.statusTwo = null;
    target.statusThree = null;
    target.switchOne = null;
    target.switchTwo = null;
    target.switchThree = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // inner listeners that reference the activity.
    onClickOneView.setOnClickListener(null);
    onClickOneView = null;
    onClickTwoView.setOnClickListener(null);
    onClickTwoView = null;
    onClickThreeView.setOnClickListener(null);
    onClickThreeView = null;
  }
}
