/*
 * Binds the views of an EditUserActivity layout to the activity's fields and routes their clicks
 * to its handler methods. The constructor looks up every required id under a root view, casts it
 * to the field's type and stores it in the activity. For each clickable view it attaches a
 * debouncing listener that calls one activity method, and it keeps that view in a field of its
 * own. unbind() reverses this: it nulls the activity's fields and strips those listeners, and it
 * may run only once per binding. Several views share a handler, so a tap on either a row or its
 * text reaches the same method.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class EditUserActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind(); a null value is what marks the
   * bindings as already cleared.
   */
  private EditUserActivity target;

  /**
   * Each View field below keeps one clickable view so unbind() can detach its listener after the
   * activity's own fields are nulled; lAgeView, lHeightView and lModelView have no matching
   * activity field and exist only for that.
   */
  private View heightTvView;
  private View userHeadView;
  private View ageTvView;
  private View modelOneTvView;
  private View waistHipBarView;
  private View waistHipTvView;
  private View lRegView;
  private View manageGroupLyView;
  private View groupNameTvView;
  private View babyIntroduceClickView;
  private View waistIntroduceClickView;
  private View deleteBtnView;
  private View saveBtnView;
  private View userManView;
  private View userFemaleView;
  private View lAgeView;
  private View lHeightView;
  private View lModelView;

  /**
   * Uses the window's decor view as the search root, so every id must be found somewhere in the
   * activity's whole view tree.
   */
  public EditUserActivity_ViewBinding(EditUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and each required one throws IllegalStateException when its id is
   * absent. A layout missing, say, saveBtn therefore fails here after the earlier fields and
   * listeners have already been set on the target.
   */
  public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message, which names the field and method
    // that could not be bound.
    view = Utils.findRequiredView(source, R.id.heightTv, "field 'heightTv' and method 'onClickChangeHeight'");
    target.heightTv = Utils.castView(view, R.id.heightTv, "field 'heightTv'", TextView.class);
    heightTvView = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a fast double tap runs onClickChangeHeight once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_head, "field 'avatarIv' and method 'onClickChangeHead'");
    target.avatarIv = Utils.castView(view, R.id.user_head, "field 'avatarIv'", ImageView.class);
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeHead();
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no extra reference.
    target.accountLy = Utils.findRequiredViewAsType(source, R.id.accountLy, "field 'accountLy'", LinearLayout.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", TextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.nameLly = Utils.findRequiredViewAsType(source, R.id.nameLly, "field 'nameLly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ageTv, "field 'ageTv' and method 'onClickChangeAge'");
    target.ageTv = Utils.castView(view, R.id.ageTv, "field 'ageTv'", TextView.class);
    ageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeAge();
      }
    });
    view = Utils.findRequiredView(source, R.id.modelOneTv, "field 'modeTv' and method 'onClickChangeModel'");
    target.modeTv = Utils.castView(view, R.id.modelOneTv, "field 'modeTv'", TextView.class);
    modelOneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeModel();
      }
    });
    // waistHipBar and waistHipTv below both forward to onClickChangeWhr, so either one opens the
    // same change.
    view = Utils.findRequiredView(source, R.id.l_Waisthip, "field 'waistHipBar' and method 'onClickChangeWhr'");
    target.waistHipBar = Utils.castView(view, R.id.l_Waisthip, "field 'waistHipBar'", LinearLayout.class);
    waistHipBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeWhr();
      }
    });
    // whrLine is bound as a plain View with no cast, so any view type under this id is accepted.
    target.whrLine = Utils.findRequiredView(source, R.id.whrLine, "field 'whrLine'");
    view = Utils.findRequiredView(source, R.id.waistHipTv, "field 'waistHipTv' and method 'onClickChangeWhr'");
    target.waistHipTv = Utils.castView(view, R.id.waistHipTv, "field 'waistHipTv'", TextView.class);
    waistHipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeWhr();
      }
    });
    target.useTypeName = Utils.findRequiredViewAsType(source, R.id.useTypeName, "field 'useTypeName'", TextView.class);
    target.signEt = Utils.findRequiredViewAsType(source, R.id.signEt, "field 'signEt'", EditText.class);
    target.signNameLly = Utils.findRequiredViewAsType(source, R.id.signNameLly, "field 'signNameLly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.l_reg, "field 'lReg' and method 'onRegisterClick'");
    target.lReg = Utils.castView(view, R.id.l_reg, "field 'lReg'", LinearLayout.class);
    lRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    target.registerTv = Utils.findRequiredViewAsType(source, R.id.registerTv, "field 'registerTv'", TextView.class);
    // manageGroupLy is cast only to ViewGroup, and groupNameTv below calls the same
    // onClickManageGroup handler.
    view = Utils.findRequiredView(source, R.id.manageGroupLy, "field 'manageGroupLy' and method 'onClickManageGroup'");
    target.manageGroupLy = Utils.castView(view, R.id.manageGroupLy, "field 'manageGroupLy'", ViewGroup.class);
    manageGroupLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManageGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.groupNameTv, "field 'groupNameTv' and method 'onClickManageGroup'");
    target.groupNameTv = Utils.castView(view, R.id.groupNameTv, "field 'groupNameTv'", TextView.class);
    groupNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManageGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.babyIntroduceView, "field 'babyIntroduceView' and method 'onClickPromptView'");
    target.babyIntroduceView = Utils.castView(view, R.id.babyIntroduceView, "field 'babyIntroduceView'", ImageView.class);
    // The holder field is babyIntroduceClickView while the activity field is babyIntroduceView;
    // unbind() clears both names.
    babyIntroduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPromptView();
      }
    });
    view = Utils.findRequiredView(source, R.id.waistIntroduceView, "field 'waistIntroduceView' and method 'onClickWaistIntroduceView'");
    target.waistIntroduceView = Utils.castView(view, R.id.waistIntroduceView, "field 'waistIntroduceView'", ImageView.class);
    waistIntroduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWaistIntroduceView();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onClickDeleteBtn'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onClickSaveBtn'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveBtn();
      }
    });
    target.signView = Utils.findRequiredView(source, R.id.signView, "field 'signView'");
    // userMan and userFemale each carry a separate handler, selectSexMan and selectSexFemale; the
    // text and image views after them are bound without listeners.
    view = Utils.findRequiredView(source, R.id.l_man, "field 'userMan' and method 'selectSexMan'");
    target.userMan = Utils.castView(view, R.id.l_man, "field 'userMan'", LinearLayout.class);
    userManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSexMan();
      }
    });
    target.manInfo = Utils.findRequiredViewAsType(source, R.id.tv_register_man, "field 'manInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_feman, "field 'userFemale' and method 'selectSexFemale'");
    target.userFemale = Utils.castView(view, R.id.l_feman, "field 'userFemale'", LinearLayout.class);
    userFemaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSexFemale();
      }
    });
    target.femaleInfo = Utils.findRequiredViewAsType(source, R.id.tv_register_woman, "field 'femaleInfo'", TextView.class);
    target.ivRegisterMan = Utils.findRequiredViewAsType(source, R.id.iv_register_man, "field 'ivRegisterMan'", ImageView.class);
    target.ivRegisterChoiceMan = Utils.findRequiredViewAsType(source, R.id.iv_register_choice_man, "field 'ivRegisterChoiceMan'", ImageView.class);
    target.ivRegisterFeman = Utils.findRequiredViewAsType(source, R.id.iv_register_feman, "field 'ivRegisterFeman'", ImageView.class);
    target.ivRegisterChoiceFeman = Utils.findRequiredViewAsType(source, R.id.iv_register_choice_feman, "field 'ivRegisterChoiceFeman'", ImageView.class);
    // These three rows are bound for clicks only, with no activity field, and they repeat handlers
    // already attached to ageTv, heightTv and modelOneTv.
    view = Utils.findRequiredView(source, R.id.l_age, "method 'onClickChangeAge'");
    lAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeAge();
      }
    });
    view = Utils.findRequiredView(source, R.id.l_height, "method 'onClickChangeHeight'");
    lHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.l_model, "method 'onClickChangeModel'");
    lModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeModel();
      }
    });
  }

  /**
   * Clears the target reference before anything else, so a second call hits the null check and
   * throws instead of dereferencing nulled holder fields.
   */
  @Override
  public void unbind() {
    EditUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping references to views of a layout
    // that is being torn down.
    target.heightTv = null;
    target.avatarIv = null;
    target.accountLy = null;
    target.accountTv = null;
    target.typeName = null;
    target.nameEt = null;
    target.nameLly = null;
    target.ageTv = null;
    target.modeTv = null;
    target.waistHipBar = null;
    target.whrLine = null;
    target.waistHipTv = null;
    target.useTypeName = null;
    target.signEt = null;
    target.signNameLly = null;
    target.lReg = null;
    target.registerTv = null;
    target.manageGroupLy = null;
    target.groupNameTv = null;
    target.babyIntroduceView = null;
    target.waistIntroduceView = null;
    target.deleteBtn = null;
    target.saveBtn = null;
    target.signView = null;
    target.userMan = null;
    target.manInfo = null;
    target.userFemale = null;
    target.femaleInfo = null;
    target.ivRegisterMan = null;
    target.ivRegisterChoiceMan = null;
    target.ivRegisterFeman = null;
    target.ivRegisterChoiceFeman = null;

    // Each anonymous listener captures target, so removing it keeps a surviving view from holding
    // the activity reachable; the holder field is then dropped as well.
    heightTvView.setOnClickListener(null);
    heightTvView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    ageTvView.setOnClickListener(null);
    ageTvView = null;
    modelOneTvView.setOnClickListener(null);
    modelOneTvView = null;
    waistHipBarView.setOnClickListener(null);
    waistHipBarView = null;
    waistHipTvView.setOnClickListener(null);
    waistHipTvView = null;
    lRegView.setOnClickListener(null);
    lRegView = null;
    manageGroupLyView.setOnClickListener(null);
    manageGroupLyView = null;
    groupNameTvView.setOnClickListener(null);
    groupNameTvView = null;
    babyIntroduceClickView.setOnClickListener(null);
    babyIntroduceClickView = null;
    waistIntroduceClickView.setOnClickListener(null);
    waistIntroduceClickView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    userManView.setOnClickListener(null);
    userManView = null;
    userFemaleView.setOnClickListener(null);
    userFemaleView = null;
    lAgeView.setOnClickListener(null);
    lAgeView = null;
    lHeightView.setOnClickListener(null);
    lHeightView = null;
    lModelView.setOnClickListener(null);
    lModelView = null;
  }
}
