package com.torravel.health.user.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

/**
 * The personal centre's bindings on the ButterKnife 8+ runtime (from its ButterKnife 7
 * $$ViewBinder): the header, the bean and sign-in labels, and the taps on each entry.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.userHeadIv, "field 'userHeadIv' and method 'onClickUserHead'");
    target.userHeadIv = Utils.castView(view, R.id.userHeadIv, "field 'userHeadIv'", android.widget.ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserHead();
      }
    });
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", android.widget.TextView.class);
    target.niuNameTv = Utils.findRequiredViewAsType(source, R.id.niuNameTv, "field 'niuNameTv'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.myGradeTv, "field 'myGradeTv' and method 'onClickDetail'");
    target.myGradeTv = Utils.castView(view, R.id.myGradeTv, "field 'myGradeTv'", android.widget.TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.myKitTv, "field 'myKitTv' and method 'onClickDetail'");
    target.myKitTv = Utils.castView(view, R.id.myKitTv, "field 'myKitTv'", android.widget.TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.mySignTv, "field 'mySignTv' and method 'onClickSign'");
    target.mySignTv = Utils.castView(view, R.id.mySignTv, "field 'mySignTv'", android.widget.TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSign();
      }
    });
    view = Utils.findRequiredView(source, R.id.taskFl, "field 'taskFl' and method 'onClickTask'");
    target.taskFl = Utils.castView(view, R.id.taskFl, "field 'taskFl'", android.widget.FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTask();
      }
    });
    view = Utils.findRequiredView(source, R.id.consumptionFl, "field 'consumptionFl' and method 'onClickConsumption'");
    target.consumptionFl = Utils.castView(view, R.id.consumptionFl, "field 'consumptionFl'", android.widget.FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConsumption();
      }
    });
    view = Utils.findRequiredView(source, R.id.storyFl, "field 'storyFl' and method 'onClickStory'");
    target.storyFl = Utils.castView(view, R.id.storyFl, "field 'storyFl'", android.widget.FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStory();
      }
    });
    target.friendDynamicRedDot = Utils.findRequiredViewAsType(source, R.id.friendDynamicStatus, "field 'friendDynamicRedDot'", android.widget.ImageView.class);
    view = Utils.findRequiredView(source, R.id.userCardIv, "field 'userCardIv' and method 'onClickUserCard'");
    target.userCardIv = Utils.castView(view, R.id.userCardIv, "field 'userCardIv'", android.widget.ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserCard();
      }
    });
    target.bgImageView = Utils.findRequiredViewAsType(source, R.id.bgImageView, "field 'bgImageView'", android.widget.ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleBackIv, "method 'onClickTitleBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitleBackIv();
      }
    });
    view = Utils.findRequiredView(source, R.id.editUserTv, "method 'onClickeditUserTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickeditUserTv();
      }
    });
    view = Utils.findRequiredView(source, R.id.friendDynamicFl, "method 'onClickFriendDynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFriendDynamic();
      }
    });
    view = Utils.findRequiredView(source, R.id.myTopicFl, "method 'onClickmyTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickmyTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.myCollectFl, "method 'onClickMyCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.setTv, "method 'onClickSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutBtn, "method 'onClickLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.billFl, "method 'onBillClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBillClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
