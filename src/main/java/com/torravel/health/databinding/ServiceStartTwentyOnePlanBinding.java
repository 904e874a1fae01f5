/*
 * Binds the service_start_twenty_one_plan layout. It has a LinearLayout root with three
 * StokeEditText fields, two TextViews, two RecyclerViews and a SolidBgBtnTextView. inflate creates
 * the tree and passes it to bind, which resolves all eight ids in a fixed order. bind stops at the
 * first absent id with a NullPointerException naming it. Only a complete set of lookups produces a
 * binding, so callers can use every field without null checks, and each final field keeps pointing
 * at the same view.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.customedittext.StokeEditText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ServiceStartTwentyOnePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StokeEditText edmeasurement;

  @NonNull
  public final StokeEditText edplan;

  @NonNull
  public final StokeEditText edprofession;

  @NonNull
  public final TextView historyTv;

  /**
   * Declared as a TextView, so bind casts the view with this id to TextView; the layout must
   * supply a TextView or a subclass here.
   */
  @NonNull
  public final TextView planIv;

  @NonNull
  public final RecyclerView planRv;

  @NonNull
  public final RecyclerView professionRv;

  /**
   * Bound from the id start_plan, not from an id spelled like the field.
   */
  @NonNull
  public final SolidBgBtnTextView startPlan;

  private ServiceStartTwentyOnePlanBinding(@NonNull LinearLayout rootView,
      @NonNull StokeEditText edmeasurement, @NonNull StokeEditText edplan,
      @NonNull StokeEditText edprofession, @NonNull TextView historyTv, @NonNull TextView planIv,
      @NonNull RecyclerView planRv, @NonNull RecyclerView professionRv,
      @NonNull SolidBgBtnTextView startPlan) {
    this.rootView = rootView;
    this.edmeasurement = edmeasurement;
    this.edplan = edplan;
    this.edprofession = edprofession;
    this.historyTv = historyTv;
    this.planIv = planIv;
    this.planRv = planRv;
    this.professionRv = professionRv;
    this.startPlan = startPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceStartTwentyOnePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add getRoot to a container for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStartTwentyOnePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true needs a non-null parent, since addView is then called on it.
    // Inflation itself never attaches, so bind receives the layout root.
    View root = inflater.inflate(R.layout.service_start_twenty_one_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStartTwentyOnePlanBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so whichever step breaks out leaves the matching id
    // behind. With edplan and planRv both absent, the block stops at edplan and only edplan is
    // reported.
    missingId: {
      id = R.id.edmeasurement;
      StokeEditText edmeasurement = (StokeEditText) ViewBindings.findChildViewById(rootView, id);
      if (edmeasurement == null) {
        break missingId;
      }

      id = R.id.edplan;
      StokeEditText edplan = (StokeEditText) ViewBindings.findChildViewById(rootView, id);
      if (edplan == null) {
        break missingId;
      }

      id = R.id.edprofession;
      StokeEditText edprofession = (StokeEditText) ViewBindings.findChildViewById(rootView, id);
      if (edprofession == null) {
        break missingId;
      }

      id = R.id.historyTv;
      TextView historyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.planIv;
      TextView planIv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planIv == null) {
        break missingId;
      }

      id = R.id.planRv;
      RecyclerView planRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (planRv == null) {
        break missingId;
      }

      id = R.id.professionRv;
      RecyclerView professionRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (professionRv == null) {
        break missingId;
      }

      // The lookup key is start_plan, so renaming the field does not change which view is found.
      id = R.id.start_plan;
      SolidBgBtnTextView startPlan = (SolidBgBtnTextView) ViewBindings.findChildViewById(rootView, id);
      if (startPlan == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast needs the root to be a
      // LinearLayout.
      return new ServiceStartTwentyOnePlanBinding((LinearLayout) rootView, edmeasurement, edplan,
          edprofession, historyTv, planIv, planRv, professionRv, startPlan);
    }
    // Converts the leftover id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
