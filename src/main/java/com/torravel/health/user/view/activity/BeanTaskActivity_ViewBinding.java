/*
 * Connects BeanTaskActivity's fields to its layout and routes four clickable views to the
 * activity's click handlers, then undoes both in unbind. Each view with a handler is looked up
 * once, cast into its field where one exists, kept in a private View field and given a debouncing
 * listener. Those kept views let unbind remove the listeners. Views without a handler are looked
 * up and cast in one call, which throws when the id is missing or the view has another type.
 */
package com.torravel.health.user.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.user.view.widget.BeanTaskClass;

public class BeanTaskActivity_ViewBinding implements Unbinder {
  private BeanTaskActivity target;

  /**
   * These are kept only so unbind can detach the listeners; beanDetailView and beanConsumeView
   * have no matching activity field.
   */
  private View beanExplainView;
  private View beanDetailView;
  private View moreBeanView;
  private View beanConsumeView;

  public BeanTaskActivity_ViewBinding(BeanTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public BeanTaskActivity_ViewBinding(final BeanTaskActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the view is absent, naming both the
    // field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.beanExplainTv, "field 'beanExplainTv' and method 'onClickExplain'");
    target.beanExplainTv = Utils.castView(view, R.id.beanExplainTv, "field 'beanExplainTv'", TextView.class);
    beanExplainView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a quick double
    // tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExplain();
      }
    });
    target.myBeanTv = Utils.findRequiredViewAsType(source, R.id.myBeanTv, "field 'myBeanTv'", TextView.class);
    target.myBeanCountTv = Utils.findRequiredViewAsType(source, R.id.myBeanCountTv, "field 'myBeanCountTv'", TextView.class);
    target.myBeanCountLintTv = Utils.findRequiredViewAsType(source, R.id.myBeanCountLintTv, "field 'myBeanCountLintTv'", TextView.class);
    target.myGradeTv = Utils.findRequiredViewAsType(source, R.id.myGradeTv, "field 'myGradeTv'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.taskBackgroundLl = Utils.findRequiredViewAsType(source, R.id.taskBackgroundLl, "field 'taskBackgroundLl'", FrameLayout.class);
    target.beanTaskDay = Utils.findRequiredViewAsType(source, R.id.beanTaskDay, "field 'beanTaskDay'", BeanTaskClass.class);
    target.beanTaskNew = Utils.findRequiredViewAsType(source, R.id.beanTaskNew, "field 'beanTaskNew'", BeanTaskClass.class);
    target.beanTask = Utils.findRequiredViewAsType(source, R.id.beanTask, "field 'beanTask'", BeanTaskClass.class);
    view = Utils.findRequiredView(source, R.id.moreBeanTv, "field 'moreBeanTv' and method 'onClickMore'");
    target.moreBeanTv = Utils.castView(view, R.id.moreBeanTv, "field 'moreBeanTv'", SolidBgBtnTextView.class);
    moreBeanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    target.myBean = Utils.findRequiredViewAsType(source, R.id.myBean, "field 'myBean'", TextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.imageIv, "field 'imageIv'", ImageView.class);
    target.beanImage = Utils.findRequiredViewAsType(source, R.id.beanImage, "field 'beanImage'", ImageView.class);
    // Only a listener is needed here, so the view is neither cast nor stored in the activity.
    view = Utils.findRequiredView(source, R.id.beanDetailTv, "method 'onClickDetail'");
    beanDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.beanConsumeTv, "method 'onClickConsume'");
    beanConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConsume();
      }
    });
  }

  @Override
  public void unbind() {
    BeanTaskActivity target = this.target;
    // A repeat unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beanExplainTv = null;
    target.myBeanTv = null;
    target.myBeanCountTv = null;
    target.myBeanCountLintTv = null;
    target.myGradeTv = null;
    target.progress = null;
    target.taskBackgroundLl = null;
    target.beanTaskDay = null;
    target.beanTaskNew = null;
    target.beanTask = null;
    target.moreBeanTv = null;
    target.myBean = null;
    target.imageIv = null;
    target.beanImage = null;

    // Removing the listeners stops the views from keeping anonymous listeners that capture the
    // activity.
    beanExplainView.setOnClickListener(null);
    beanExplainView = null;
    moreBeanView.setOnClickListener(null);
    moreBeanView = null;
    beanDetailView.setOnClickListener(null);
    beanDetailView = null;
    beanConsumeView.setOnClickListener(null);
    beanConsumeView = null;
  }
}
