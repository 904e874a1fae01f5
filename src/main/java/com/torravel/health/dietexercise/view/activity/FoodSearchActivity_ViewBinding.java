/*
 * Binds the search screen's five views into FoodSearchActivity fields and sends clicks on the
 * search button and the add link to onClickSearch and onClickAddTv. The constructor finds each id
 * under a source view and keeps the two clickable views so unbind can later detach their
 * debouncing listeners. unbind nulls the target's fields and can succeed only once.
 */
package com.torravel.health.dietexercise.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.edittext.BottomLineEditText;

public class FoodSearchActivity_ViewBinding implements Unbinder {
  private FoodSearchActivity target;

  private View searchBtnClickView;

  private View addTvClickView;

  public FoodSearchActivity_ViewBinding(FoodSearchActivity target) {
    // The decor view is the lookup root, so this must run after the content view is set. Otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FoodSearchActivity_ViewBinding(final FoodSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEd'", BottomLineEditText.class);
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'onClickSearch'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", Button.class);
    searchBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.foodSearchLv, "field 'lv'", RecyclerView.class);
    target.noSearchTv = Utils.findRequiredViewAsType(source, R.id.noSearchTv, "field 'noSearchTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addTv, "field 'addTv' and method 'onClickAddTv'");
    target.addTv = Utils.castView(view, R.id.addTv, "field 'addTv'", TextView.class);
    addTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddTv();
      }
    });
  }

  @Override
  public void unbind() {
    FoodSearchActivity target = this.target;
    // A second call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEd = null;
    target.searchBtn = null;
    target.lv = null;
    target.noSearchTv = null;
    target.addTv = null;

    // Both listeners hold the captured activity. Removing them stops clicks from reaching it after
    // unbind.
    searchBtnClickView.setOnClickListener(null);
    searchBtnClickView = null;
    addTvClickView.setOnClickListener(null);
    addTvClickView = null;
  }
}
