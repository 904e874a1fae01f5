/*
 * Wraps the bean_explain_activity layout: a LinearLayout root holding three text views and a
 * ProgressBar, all of which must be present. inflate produces the view tree and passes it to bind.
 * bind fills the fields in the order beanTv, myBeanTv, myGradeTv, progress, and either returns a
 * complete binding or throws, naming the first id that is absent.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BeanExplainActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView beanTv;

  public final TextView myBeanTv;

  public final TextView myGradeTv;

  public final ProgressBar progress;

  private BeanExplainActivityBinding(LinearLayout rootView, TextView beanTv,
      TextView myBeanTv, TextView myGradeTv, ProgressBar progress) {
    this.rootView = rootView;
    this.beanTv = beanTv;
    this.myBeanTv = myBeanTv;
    this.myGradeTv = myGradeTv;
    this.progress = progress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BeanExplainActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by the addView below rather than by the inflater, so parent must be non-null
   * whenever attachToParent is true.
   */
  public static BeanExplainActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bean_explain_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BeanExplainActivityBinding bind(View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.beanTv;
      TextView beanTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beanTv == null) {
        break missingId;
      }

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

      // progress is looked up last, so a tree missing both myGradeTv and progress reports only
      // myGradeTv.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new BeanExplainActivityBinding((LinearLayout) rootView, beanTv, myBeanTv, myGradeTv,
          progress);
    }
    // getResourceName yields the package:type/entry form; if only the last lookup fails, the name
    // ends in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
