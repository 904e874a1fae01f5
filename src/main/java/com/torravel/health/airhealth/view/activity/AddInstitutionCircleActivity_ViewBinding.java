/*
 * Binds the add-institution-circle screen's views and click handlers to the activity with
 * ButterKnife helpers, and clears them again. The constructor looks up each required view by id in
 * the source view and assigns it to the activity's field. It also wires the details and confirm
 * buttons to the activity's handlers through debouncing listeners and loads the divider colour.
 * unbind nulls every field and listener so the activity no longer holds the views, and it may run
 * only once.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;
import androidx.core.content.ContextCompat;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dravanex.tian.R;

public class AddInstitutionCircleActivity_ViewBinding implements Unbinder {
  private AddInstitutionCircleActivity target;

  private View onClickDetailBtnView;

  private View onClickSureButtonView;

  public AddInstitutionCircleActivity_ViewBinding(AddInstitutionCircleActivity target) {
    // Binds against the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AddInstitutionCircleActivity_ViewBinding(final AddInstitutionCircleActivity target, View source) {
    this.target = target;

    View view;
    target.circleHeadIv = Utils.findRequiredViewAsType(source, R.id.circleHeadIv, "field 'circleHeadIv'", android.widget.ImageView.class);
    target.circleTypeIv = Utils.findRequiredViewAsType(source, R.id.circleTypeIv, "field 'circleTypeIv'", android.widget.ImageView.class);
    target.circleNameTv = Utils.findRequiredViewAsType(source, R.id.circleNameTv, "field 'circleNameTv'", android.widget.TextView.class);
    target.peopleNumberTv = Utils.findRequiredViewAsType(source, R.id.peopleNumberTv, "field 'peopleNumberTv'", android.widget.TextView.class);
    // findRequiredView throws if the id is missing. The message names both the field and the
    // handler it serves.
    view = Utils.findRequiredView(source, R.id.detailButton, "field 'detailBtn' and method 'onClickDetailBtn'");
    target.detailBtn = Utils.castView(view, R.id.detailButton, "field 'detailBtn'", android.widget.Button.class);
    onClickDetailBtnView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDetailBtn();
      }
    });
    target.permissionRv = Utils.findRequiredViewAsType(source, R.id.permissionLv, "field 'permissionRv'", androidx.recyclerview.widget.RecyclerView.class);
    target.addCircleRequestLly = Utils.findRequiredViewAsType(source, R.id.addCircleRequestLly, "field 'addCircleRequestLly'", android.widget.LinearLayout.class);
    target.requestInfoTv = Utils.findRequiredViewAsType(source, R.id.requestInforTv, "field 'requestInfoTv'", android.widget.TextView.class);
    view = Utils.findRequiredView(source, R.id.sureButton, "field 'sureBtn' and method 'onClickSureButton'");
    target.sureBtn = Utils.castView(view, R.id.sureButton, "field 'sureBtn'", android.widget.Button.class);
    onClickSureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSureButton();
      }
    });
    // The colour is read once, from the source's context, at bind time.
    target.divideColor = ContextCompat.getColor(source.getContext(), R.color.list_divider_color);
  }

  @Override
  public void unbind() {
    AddInstitutionCircleActivity target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleHeadIv = null;
    target.circleTypeIv = null;
    target.circleNameTv = null;
    target.peopleNumberTv = null;
    target.detailBtn = null;
    target.permissionRv = null;
    target.addCircleRequestLly = null;
    target.requestInfoTv = null;
    target.sureBtn = null;

    // The listeners are removed through the kept button references, since the activity's fields
    // are already null.
    onClickDetailBtnView.setOnClickListener(null);
    onClickDetailBtnView = null;

    onClickSureButtonView.setOnClickListener(null);
    onClickSureButtonView = null;
  }
}
