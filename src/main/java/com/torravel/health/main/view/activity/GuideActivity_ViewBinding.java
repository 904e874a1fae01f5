/*
 * Connects GuideActivity's annotated fields and click methods to its layout. The constructor looks
 * up each view by id, fails if one is missing, and stores it in the target's fields. It wraps the
 * register and login clicks in debounced listeners that call the target's methods. unbind reverses
 * this: it clears the fields and detaches the listeners, and may run only once.
 */
package com.torravel.health.main.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept so unbind can remove the register button's click listener.
   */
  private View view2131297300;

  private View view2131297053;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root for all lookups, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.dotZero = Utils.findRequiredView(source, R.id.dotZero, "field 'dotZero'");
    target.dotOne = Utils.findRequiredView(source, R.id.dotOne, "field 'dotOne'");
    target.dotTwo = Utils.findRequiredView(source, R.id.dot_two, "field 'dotTwo'");
    target.dotThree = Utils.findRequiredView(source, R.id.dot_three, "field 'dotThree'");
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onClickRegisterBtn'");
    // The same view serves as both the field and the click source, so it is cast to Button here.
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", Button.class);
    view2131297300 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling onClickRegisterBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegisterBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClickLoginBtn'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginBtn();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call throws instead of
    // clearing them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.dotZero = null;
    target.dotOne = null;
    target.dotTwo = null;
    target.dotThree = null;
    target.registerBtn = null;
    target.loginBtn = null;

    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
  }
}
