/*
 * Binds the views of a PersonalCenterActivity layout to that activity's fields and click handlers,
 * and clears those fields again. bind looks up each id in source through the finder, stores the
 * view in the target field when there is one, and attaches a DebouncingOnClickListener that
 * forwards taps to the target's handler method. Views that only take clicks are looked up but not
 * stored. unbind nulls the twelve stored fields and leaves the click listeners on the views. bind
 * has to run before the activity reads any of these fields.
 */
package com.torravel.health.user.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dravanex.tian.R;

/**
 * The type parameter lets this binder serve PersonalCenterActivity and its subclasses; it writes
 * the fields directly, so they must stay visible to this package.
 */
public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for ids. Each description string names the field or
   * method and is used in the finder's error when a required view is missing or has the wrong
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userHeadIv, "field 'userHeadIv' and method 'onClickUserHead'");
    target.userHeadIv = finder.castView(view, R.id.userHeadIv, "field 'userHeadIv'");
    // The debouncing listener runs onClickUserHead once for a quick burst of taps instead of once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickUserHead();
      }
    });
    // The two name views are stored but get no click handler.
    view = finder.findRequiredView(source, R.id.userNameTv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.userNameTv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.niuNameTv, "field 'niuNameTv'");
    target.niuNameTv = finder.castView(view, R.id.niuNameTv, "field 'niuNameTv'");
    // myGradeTv and myKitTv both forward to the same onClickDetail handler.
    view = finder.findRequiredView(source, R.id.myGradeTv, "field 'myGradeTv' and method 'onClickDetail'");
    target.myGradeTv = finder.castView(view, R.id.myGradeTv, "field 'myGradeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.myKitTv, "field 'myKitTv' and method 'onClickDetail'");
    target.myKitTv = finder.castView(view, R.id.myKitTv, "field 'myKitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.mySignTv, "field 'mySignTv' and method 'onClickSign'");
    target.mySignTv = finder.castView(view, R.id.mySignTv, "field 'mySignTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickSign();
      }
    });
    view = finder.findRequiredView(source, R.id.taskFl, "field 'taskFl' and method 'onClickTask'");
    target.taskFl = finder.castView(view, R.id.taskFl, "field 'taskFl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickTask();
      }
    });
    view = finder.findRequiredView(source, R.id.consumptionFl, "field 'consumptionFl' and method 'onClickConsumption'");
    target.consumptionFl = finder.castView(view, R.id.consumptionFl, "field 'consumptionFl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickConsumption();
      }
    });
    view = finder.findRequiredView(source, R.id.storyFl, "field 'storyFl' and method 'onClickStory'");
    target.storyFl = finder.castView(view, R.id.storyFl, "field 'storyFl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickStory();
      }
    });
    // The id friendDynamicStatus is stored in a field with a different name, friendDynamicRedDot.
    view = finder.findRequiredView(source, R.id.friendDynamicStatus, "field 'friendDynamicRedDot'");
    target.friendDynamicRedDot = finder.castView(view, R.id.friendDynamicStatus, "field 'friendDynamicRedDot'");
    view = finder.findRequiredView(source, R.id.userCardIv, "field 'userCardIv' and method 'onClickUserCard'");
    target.userCardIv = finder.castView(view, R.id.userCardIv, "field 'userCardIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickUserCard();
      }
    });
    view = finder.findRequiredView(source, R.id.bgImageView, "field 'bgImageView'");
    target.bgImageView = finder.castView(view, R.id.bgImageView, "field 'bgImageView'");
    // From here on the views are used only for their click handlers and are not kept. The local
    // view is reused for each lookup.
    view = finder.findRequiredView(source, R.id.titleBackIv, "method 'onClickTitleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickTitleBackIv();
      }
    });
    view = finder.findRequiredView(source, R.id.editUserTv, "method 'onClickeditUserTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickeditUserTv();
      }
    });
    view = finder.findRequiredView(source, R.id.friendDynamicFl, "method 'onClickFriendDynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickFriendDynamic();
      }
    });
    view = finder.findRequiredView(source, R.id.myTopicFl, "method 'onClickmyTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickmyTopic();
      }
    });
    view = finder.findRequiredView(source, R.id.myCollectFl, "method 'onClickMyCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickMyCollect();
      }
    });
    view = finder.findRequiredView(source, R.id.setTv, "method 'onClickSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.logoutBtn, "method 'onClickLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickLogout();
      }
    });
    // The handler onBillClick is package-private in the activity, which is why this binder has to
    // sit in the same package.
    view = finder.findRequiredView(source, R.id.billFl, "method 'onBillClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBillClick();
      }
    });
  }

  /**
   * Only the fields set in bind are cleared. The listeners stay attached to the views, each still
   * holding the target.
   */
  @Override public void unbind(T target) {
    target.userHeadIv = null;
    target.userNameTv = null;
    target.niuNameTv = null;
    target.myGradeTv = null;
    target.myKitTv = null;
    target.mySignTv = null;
    target.taskFl = null;
    target.consumptionFl = null;
    target.storyFl = null;
    target.friendDynamicRedDot = null;
    target.userCardIv = null;
    target.bgImageView = null;
  }
}
