/*
 * Binds the register screen's views to fields of a RegisterActivity and routes their clicks to its
 * handler methods. The constructor looks up each view under a root view, assigns it to the
 * activity's field, and, where a handler exists, attaches a debouncing click listener that calls
 * that handler. Each view that gets a listener is also kept in one of this class's own fields.
 * unbind later clears the activity's fields through those kept references and detaches every
 * listener. The binding holds the activity from construction until unbind, and unbind can run only
 * once.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can detach that
   * listener; views bound only as fields are not kept here.
   */
  private View view2131296534;

  private View view2131296535;

  private View view2131296541;

  private View view2131296544;

  private View view2131296466;

  private View view2131296474;

  private View view2131296338;

  private View view2131297699;

  private View view2131296543;

  private View view2131296540;

  private View view2131296545;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set before
   * this binding is created.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses findRequiredView, which throws if the id is absent under source, and the
   * quoted description names the field and method in that error. As a result, a layout missing any
   * of these ids fails here rather than later with a null field.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.registerHeadIv, "field 'avatarIv' and method 'onClickAvatar'");
    target.avatarIv = Utils.castView(view, R.id.registerHeadIv, "field 'avatarIv'", ImageView.class);
    view2131296534 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    // This view is bound only as a field and gets no listener, so no reference to it is kept for
    // unbind.
    target.accountName = Utils.findRequiredViewAsType(source, R.id.userNameEt, "field 'accountName'", EditText.class);
    // The birthday text view and the birthdayRl row bound further down both call onClickBirthday,
    // so a tap on either opens the same handler.
    view = Utils.findRequiredView(source, R.id.birthdayTv, "field 'birthdayEt' and method 'onClickBirthday'");
    target.birthdayEt = Utils.castView(view, R.id.birthdayTv, "field 'birthdayEt'", TextView.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.heightTv, "field 'heightTv' and method 'onClickHeight'");
    target.heightTv = Utils.castView(view, R.id.heightTv, "field 'heightTv'", TextView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.waistHipTv, "field 'edWaistHip' and method 'onClickWaistHip'");
    target.edWaistHip = Utils.castView(view, R.id.waistHipTv, "field 'edWaistHip'", TextView.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWaistHip();
      }
    });
    // The two sex options are separate layouts with separate handlers; the text and image views
    // inside them are bound below without listeners.
    view = Utils.findRequiredView(source, R.id.l_man, "field 'userMan' and method 'selectSexMan'");
    target.userMan = Utils.castView(view, R.id.l_man, "field 'userMan'", LinearLayout.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSexMan();
      }
    });
    target.manInfo = Utils.findRequiredViewAsType(source, R.id.tv_register_man, "field 'manInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_feman, "field 'userFemale' and method 'selectSexFemale'");
    target.userFemale = Utils.castView(view, R.id.l_feman, "field 'userFemale'", LinearLayout.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSexFemale();
      }
    });
    target.femaleInfo = Utils.findRequiredViewAsType(source, R.id.tv_register_woman, "field 'femaleInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'saveRegister' and method 'onRegisterClick'");
    target.saveRegister = Utils.castView(view, R.id.bt_register, "field 'saveRegister'", Button.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    target.signEt = Utils.findRequiredViewAsType(source, R.id.signEt, "field 'signEt'", EditText.class);
    target.ivRegisterMan = Utils.findRequiredViewAsType(source, R.id.iv_register_man, "field 'ivRegisterMan'", ImageView.class);
    target.ivRegisterChoiceMan = Utils.findRequiredViewAsType(source, R.id.iv_register_choice_man, "field 'ivRegisterChoiceMan'", ImageView.class);
    target.ivRegisterFeman = Utils.findRequiredViewAsType(source, R.id.iv_register_feman, "field 'ivRegisterFeman'", ImageView.class);
    target.ivRegisterChoiceFeman = Utils.findRequiredViewAsType(source, R.id.iv_register_choice_feman, "field 'ivRegisterChoiceFeman'", ImageView.class);
    // This view is both a field and a click target, so it is kept in a view field like the others
    // that have handlers.
    view = Utils.findRequiredView(source, R.id.waistIntroduceView, "field 'waistIntroduceView' and method 'onClickWaistIntroduceView'");
    target.waistIntroduceView = Utils.castView(view, R.id.waistIntroduceView, "field 'waistIntroduceView'", ImageView.class);
    view2131297699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWaistIntroduceView();
      }
    });
    // These three rows are bound only for clicks, with no activity field, so unbind detaches their
    // listeners but nulls no field for them.
    view = Utils.findRequiredView(source, R.id.birthdayRl, "method 'onClickBirthday'");
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.heightRl, "method 'onClickHeight'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.waistHipRl, "method 'onClickWaistHip'");
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWaistHip();
      }
    });
  }

  /**
   * Nulls this.target first, so a second call finds null and throws instead of clearing things
   * twice. The activity's fields are then nulled, and any activity code that touches them after
   * unbind gets a NullPointerException.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.accountName = null;
    target.birthdayEt = null;
    target.heightTv = null;
    target.edWaistHip = null;
    target.userMan = null;
    target.manInfo = null;
    target.userFemale = null;
    target.femaleInfo = null;
    target.saveRegister = null;
    target.signEt = null;
    target.ivRegisterMan = null;
    target.ivRegisterChoiceMan = null;
    target.ivRegisterFeman = null;
    target.ivRegisterChoiceFeman = null;
    target.waistIntroduceView = null;

    // Each anonymous listener holds a reference to the activity, so detaching it stops the views
    // from keeping the activity reachable after unbind.
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131297699.setOnClickListener(null);
    view2131297699 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
