/*
 * Ties SportFirstQueryActivity's annotated fields to its layout. The one-argument constructor
 * searches the window's decor view. The two-argument one looks up headTabs, sportSearch and
 * sportLevelLv by id, and fails if a view is missing or of the wrong type. unbind sets those
 * fields back to null.
 */
package com.torravel.health.dietexercise.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;
import com.torravel.health.other.widget.headtab.HeadTabs;
import com.torravel.health.other.widget.searchview.SearchView;

public class SportFirstQueryActivity_ViewBinding implements Unbinder {
  private SportFirstQueryActivity target;

  public SportFirstQueryActivity_ViewBinding(SportFirstQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SportFirstQueryActivity_ViewBinding(SportFirstQueryActivity target, View source) {
    this.target = target;

    target.headTabs = Utils.findRequiredViewAsType(source, R.id.sportNavigation, "field 'headTabs'", HeadTabs.class);
    target.sportSearch = Utils.findRequiredViewAsType(source, R.id.sportSearch, "field 'sportSearch'", SearchView.class);
    target.sportLevelLv = Utils.findRequiredViewAsType(source, R.id.sport_levelLv, "field 'sportLevelLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SportFirstQueryActivity target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTabs = null;
    target.sportSearch = null;
    target.sportLevelLv = null;
  }
}
