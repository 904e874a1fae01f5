/*
 * Provides typed access to the deep_report_fat_analysis_item layout, whose RelativeLayout root
 * holds two DeepReportBar widgets, a DeepReportTitleClass, an ImageView, a LinearLayout and three
 * TextViews. inflate builds the view tree and passes its root to bind. bind looks up the eight
 * children one id at a time and returns a binding with all of them set, or throws naming the first
 * id it could not find. Each field is final and set once in the private constructor, so a binding
 * always refers to the tree it was built from.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torravel.health.R;
import com.torravel.health.measure.widget.DeepReportBar;
import com.torravel.health.measure.widget.DeepReportTitleClass;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeepReportFatAnalysisItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeepReportBar bmiTypeBar;

  @NonNull
  public final DeepReportTitleClass deepReportTitle;

  @NonNull
  public final TextView notInputWaiHipTv;

  @NonNull
  public final DeepReportBar shapeTypeBar;

  @NonNull
  public final ImageView shapeTypeIv;

  @NonNull
  public final TextView shapeTypeTv;

  @NonNull
  public final LinearLayout waistHipFly;

  @NonNull
  public final TextView waistHitTv;

  private DeepReportFatAnalysisItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DeepReportBar bmiTypeBar, @NonNull DeepReportTitleClass deepReportTitle,
      @NonNull TextView notInputWaiHipTv, @NonNull DeepReportBar shapeTypeBar,
      @NonNull ImageView shapeTypeIv, @NonNull TextView shapeTypeTv,
      @NonNull LinearLayout waistHipFly, @NonNull TextView waistHitTv) {
    this.rootView = rootView;
    this.bmiTypeBar = bmiTypeBar;
    this.deepReportTitle = deepReportTitle;
    this.notInputWaiHipTv = notInputWaiHipTv;
    this.shapeTypeBar = shapeTypeBar;
    this.shapeTypeIv = shapeTypeIv;
    this.shapeTypeTv = shapeTypeTv;
    this.waistHipFly = waistHipFly;
    this.waistHitTv = waistHitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepReportFatAnalysisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepReportFatAnalysisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is inflated against parent for its
    // layout params and attached below only on request.
    View root = inflater.inflate(R.layout.deep_report_fat_analysis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepReportFatAnalysisItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // The lookup order fixes which id is reported: with both bars absent, the message names
    // bmiTypeBar, not shapeTypeBar.
    missingId: {
      id = R.id.bmiTypeBar;
      // bmiTypeBar and shapeTypeBar share the DeepReportBar type and are told apart only by id.
      DeepReportBar bmiTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (bmiTypeBar == null) {
        break missingId;
      }

      id = R.id.deepReportTitle;
      DeepReportTitleClass deepReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (deepReportTitle == null) {
        break missingId;
      }

      id = R.id.notInputWaiHipTv;
      TextView notInputWaiHipTv = ViewBindings.findChildViewById(rootView, id);
      if (notInputWaiHipTv == null) {
        break missingId;
      }

      id = R.id.shapeTypeBar;
      DeepReportBar shapeTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (shapeTypeBar == null) {
        break missingId;
      }

      id = R.id.shapeTypeIv;
      ImageView shapeTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (shapeTypeIv == null) {
        break missingId;
      }

      id = R.id.shapeTypeTv;
      TextView shapeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (shapeTypeTv == null) {
        break missingId;
      }

      id = R.id.waistHipFly;
      LinearLayout waistHipFly = ViewBindings.findChildViewById(rootView, id);
      if (waistHipFly == null) {
        break missingId;
      }

      // Looked up by R.id.waistHitTv, so the layout must declare that id spelled exactly as here.
      id = R.id.waistHitTv;
      TextView waistHitTv = ViewBindings.findChildViewById(rootView, id);
      if (waistHitTv == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new DeepReportFatAnalysisItemBinding((RelativeLayout) rootView, bmiTypeBar,
          deepReportTitle, notInputWaiHipTv, shapeTypeBar, shapeTypeIv, shapeTypeTv, waistHipFly,
          waistHitTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id such as one ending in id/shapeTypeIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
