/*
 * Wires a SearchMemberActivity. It finds the search field, cancel button, result list and
 * empty-result text by id, routes cancel taps to onClickCancel, and reads the divider colour from
 * resources. unbind nulls the view fields and detaches the click listener through its own
 * reference to the button.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

public class SearchMemberActivity_ViewBinding implements Unbinder {
  private SearchMemberActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still reach the button after that
   * field is nulled.
   */
  private View viewcancelSearchBtn;

  public SearchMemberActivity_ViewBinding(SearchMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchMemberActivity_ViewBinding(final SearchMemberActivity target, View source) {
    this.target = target;

    View view;
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.searchEd, "field 'searchEd'", android.widget.EditText.class);
    view = Utils.findRequiredView(source, R.id.cancelSearchBtn, "field 'cancelSearchBtn' and method 'onClickCancel'");
    target.cancelSearchBtn = Utils.castView(view, R.id.cancelSearchBtn, "field 'cancelSearchBtn'", android.widget.Button.class);
    viewcancelSearchBtn = view;
    // DebouncingOnClickListener ignores a tap that follows another too closely, so a quick double
    // tap cancels only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    target.memberSearchRv = Utils.findRequiredViewAsType(source, R.id.memberSearchRv, "field 'memberSearchRv'", androidx.recyclerview.widget.RecyclerView.class);
    target.noSearchTv = Utils.findRequiredViewAsType(source, R.id.noSearchTv, "field 'noSearchTv'", android.widget.TextView.class);

    // The colour is read through the source view's context, so it follows that context's
    // resources.
    target.divideColor = androidx.core.content.ContextCompat.getColor(source.getContext(), R.color.list_divider_color);
  }

  @Override
  public void unbind() {
    SearchMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEd = null;
    target.cancelSearchBtn = null;
    target.memberSearchRv = null;
    target.noSearchTv = null;

    viewcancelSearchBtn.setOnClickListener(null);
    viewcancelSearchBtn = null;
  }
}
