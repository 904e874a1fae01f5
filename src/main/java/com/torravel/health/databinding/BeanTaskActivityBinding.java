/*
 * Wraps the bean_task_activity layout: a LinearLayout root with sixteen required children. They
 * include three BeanTaskClass views, a SolidBgBtnTextView, two images, a ProgressBar, a
 * FrameLayout and eight text views. inflate creates the tree and delegates to bind, which looks
 * the children up one at a time in the same order as the constructor parameters and builds the
 * binding only after every lookup succeeds. A single absent child stops the whole bind with an
 * exception naming that child's id. The fields are public and final, so one instance always refers
 * to the same views of one inflated tree.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.user.view.widget.BeanTaskClass;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BeanTaskActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView beanConsumeTv;

  public final TextView beanDetailTv;

  public final TextView beanExplainTv;

  public final ImageView beanImage;

  /**
   * beanTask, beanTaskDay and beanTaskNew share the BeanTaskClass type and differ only by id; each
   * is found by its own id, so the field names are the only way to tell them apart.
   */
  public final BeanTaskClass beanTask;

  public final BeanTaskClass beanTaskDay;

  public final BeanTaskClass beanTaskNew;

  public final ImageView imageIv;

  public final SolidBgBtnTextView moreBeanTv;

  public final TextView myBean;

  public final TextView myBeanCountLintTv;

  public final TextView myBeanCountTv;

  public final TextView myBeanTv;

  public final TextView myGradeTv;

  public final ProgressBar progress;

  public final FrameLayout taskBackgroundLl;

  /**
   * The constructor takes the children in the same order that bind resolves them; adding a view
   * means adding a field, a parameter here and a lookup in bind, all in step.
   */
  private BeanTaskActivityBinding(LinearLayout rootView, TextView beanConsumeTv,
      TextView beanDetailTv, TextView beanExplainTv, ImageView beanImage,
      BeanTaskClass beanTask, BeanTaskClass beanTaskDay,
      BeanTaskClass beanTaskNew, ImageView imageIv,
      SolidBgBtnTextView moreBeanTv, TextView myBean,
      TextView myBeanCountLintTv, TextView myBeanCountTv,
      TextView myBeanTv, TextView myGradeTv, ProgressBar progress,
      FrameLayout taskBackgroundLl) {
    this.rootView = rootView;
    this.beanConsumeTv = beanConsumeTv;
    this.beanDetailTv = beanDetailTv;
    this.beanExplainTv = beanExplainTv;
    this.beanImage = beanImage;
    this.beanTask = beanTask;
    this.beanTaskDay = beanTaskDay;
    this.beanTaskNew = beanTaskNew;
    this.imageIv = imageIv;
    this.moreBeanTv = moreBeanTv;
    this.myBean = myBean;
    this.myBeanCountLintTv = myBeanCountLintTv;
    this.myBeanCountTv = myBeanCountTv;
    this.myBeanTv = myBeanTv;
    this.myGradeTv = myGradeTv;
    this.progress = progress;
    this.taskBackgroundLl = taskBackgroundLl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BeanTaskActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BeanTaskActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bean_task_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BeanTaskActivityBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.beanConsumeTv;
      TextView beanConsumeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beanConsumeTv == null) {
        break missingId;
      }

      id = R.id.beanDetailTv;
      TextView beanDetailTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beanDetailTv == null) {
        break missingId;
      }

      id = R.id.beanExplainTv;
      TextView beanExplainTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beanExplainTv == null) {
        break missingId;
      }

      id = R.id.beanImage;
      ImageView beanImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (beanImage == null) {
        break missingId;
      }

      id = R.id.beanTask;
      // The cast to BeanTaskClass runs after the lookup, so a view with this id but of another
      // class makes bind throw ClassCastException instead of reporting a missing id.
      BeanTaskClass beanTask = (BeanTaskClass) ViewBindings.findChildViewById(rootView, id);
      if (beanTask == null) {
        break missingId;
      }

      id = R.id.beanTaskDay;
      BeanTaskClass beanTaskDay = (BeanTaskClass) ViewBindings.findChildViewById(rootView, id);
      if (beanTaskDay == null) {
        break missingId;
      }

      id = R.id.beanTaskNew;
      BeanTaskClass beanTaskNew = (BeanTaskClass) ViewBindings.findChildViewById(rootView, id);
      if (beanTaskNew == null) {
        break missingId;
      }

      id = R.id.imageIv;
      ImageView imageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.moreBeanTv;
      // Like the other typed lookups, this cast relies on the layout declaring a
      // SolidBgBtnTextView, or a subclass of it, for moreBeanTv.
      SolidBgBtnTextView moreBeanTv = (SolidBgBtnTextView) ViewBindings.findChildViewById(rootView, id);
      if (moreBeanTv == null) {
        break missingId;
      }

      id = R.id.myBean;
      TextView myBean = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myBean == null) {
        break missingId;
      }

      id = R.id.myBeanCountLintTv;
      TextView myBeanCountLintTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myBeanCountLintTv == null) {
        break missingId;
      }

      id = R.id.myBeanCountTv;
      TextView myBeanCountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myBeanCountTv == null) {
        break missingId;
      }

      // myBeanTv and myGradeTv use the same id names as in the bean_explain_activity binding. R.id
      // values are shared per name across layouts, so each binding finds its own view only because
      // it searches its own root.
      id = R.id.myBeanTv;
      TextView myBeanTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myBeanTv == null) {
        break missingId;
      }

      id = R.id.myGradeTv;
      TextView myGradeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myGradeTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.taskBackgroundLl;
      FrameLayout taskBackgroundLl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (taskBackgroundLl == null) {
        break missingId;
      }

      // Sixteen non-null children reach this call; the root cast requires the layout's top element
      // to be a LinearLayout.
      return new BeanTaskActivityBinding((LinearLayout) rootView, beanConsumeTv, beanDetailTv,
          beanExplainTv, beanImage, beanTask, beanTaskDay, beanTaskNew, imageIv, moreBeanTv, myBean,
          myBeanCountLintTv, myBeanCountTv, myBeanTv, myGradeTv, progress, taskBackgroundLl);
    }
    // With the first fourteen lookups successful and progress missing, id is R.id.progress here,
    // the message ends with its entry name and taskBackgroundLl is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
