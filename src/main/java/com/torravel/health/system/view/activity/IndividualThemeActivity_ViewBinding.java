/*
 * Connects IndividualThemeActivity to its layout. It looks up the pager and the self-define
 * TextView by id in a source view, which is the window's decor view by default, and stores them in
 * the activity's fields. It also routes clicks on that TextView to onClickSelfDefine. unbind
 * clears the fields and the listener and may be called only once.
 */
package com.torravel.health.system.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.recyclerview.RecyclerViewPager;

public class IndividualThemeActivity_ViewBinding implements Unbinder {
  private IndividualThemeActivity target;

  private View selfDefineTvView;

  public IndividualThemeActivity_ViewBinding(IndividualThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndividualThemeActivity_ViewBinding(final IndividualThemeActivity target, View source) {
    this.target = target;

    View view;
    target.contentRecycleView = Utils.findRequiredViewAsType(source, R.id.contentRyVp, "field 'contentRecycleView'", RecyclerViewPager.class);
    // A single lookup serves both the selfDefineTv field and the click binding. The view is kept
    // here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.selfDefineTv, "field 'selfDefineTv' and method 'onClickSelfDefine'");
    target.selfDefineTv = Utils.castView(view, R.id.selfDefineTv, "field 'selfDefineTv'", TextView.class);
    selfDefineTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelfDefine();
      }
    });
  }

  @Override
  public void unbind() {
    IndividualThemeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRecycleView = null;
    target.selfDefineTv = null;

    selfDefineTvView.setOnClickListener(null);
    selfDefineTvView = null;
  }
}
