/*
 * Holds direct references to the nine views of the sport_upload_sport_fragment layout, all under a
 * LinearLayout root: four EditText inputs, a SwitchButton, two SolidBgBtnTextView buttons, a
 * FrameLayout and a CircleImageView. inflate creates the tree, optionally attaches it, and passes
 * it to bind. bind resolves every child by id and only then calls the private constructor, so a
 * binding never exists with a null field. Code that fills in or reads this form works through the
 * public fields.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;
import com.torravel.health.other.widget.imageview.CircleImageView;
import com.torravel.health.other.widget.switchbutton.SwitchButton;

public final class SportUploadSportFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText describeSportEt;

  @NonNull
  public final EditText fullCaloriesEt;

  @NonNull
  public final SwitchButton pushSwitchBtn;

  @NonNull
  public final SolidBgBtnTextView saveBtn;

  @NonNull
  public final FrameLayout sportCategoryLy;

  @NonNull
  public final EditText sportNameEt;

  @NonNull
  public final EditText sportSortTv;

  @NonNull
  public final SolidBgBtnTextView uploadBtn;

  @NonNull
  public final CircleImageView uploadSportIv;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments are
   * stored as given.
   */
  private SportUploadSportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText describeSportEt, @NonNull EditText fullCaloriesEt,
      @NonNull SwitchButton pushSwitchBtn, @NonNull SolidBgBtnTextView saveBtn,
      @NonNull FrameLayout sportCategoryLy, @NonNull EditText sportNameEt,
      @NonNull EditText sportSortTv, @NonNull SolidBgBtnTextView uploadBtn,
      @NonNull CircleImageView uploadSportIv) {
    this.rootView = rootView;
    this.describeSportEt = describeSportEt;
    this.fullCaloriesEt = fullCaloriesEt;
    this.pushSwitchBtn = pushSwitchBtn;
    this.saveBtn = saveBtn;
    this.sportCategoryLy = sportCategoryLy;
    this.sportNameEt = sportNameEt;
    this.sportSortTv = sportSortTv;
    this.uploadBtn = uploadBtn;
    this.uploadSportIv = uploadSportIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportUploadSportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportUploadSportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching stays under the
    // attachToParent flag below, so addView never runs on a view the inflater has already
    // attached.
    View root = inflater.inflate(R.layout.sport_upload_sport_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportUploadSportFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block gives every lookup a single exit: a break skips the constructor and falls
    // through to the throw after the block, with id set to whichever lookup failed.
    missingId: {
      id = R.id.describeSportEt;
      EditText describeSportEt = ViewBindings.findChildViewById(rootView, id);
      if (describeSportEt == null) {
        break missingId;
      }

      id = R.id.fullCaloriesEt;
      EditText fullCaloriesEt = ViewBindings.findChildViewById(rootView, id);
      if (fullCaloriesEt == null) {
        break missingId;
      }

      id = R.id.pushSwitchBtn;
      SwitchButton pushSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitchBtn == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      SolidBgBtnTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sportCategoryLy;
      // The lookup's result is cast to FrameLayout at this assignment, so a view of another class
      // under this id throws ClassCastException instead of yielding null.
      FrameLayout sportCategoryLy = ViewBindings.findChildViewById(rootView, id);
      if (sportCategoryLy == null) {
        break missingId;
      }

      id = R.id.sportNameEt;
      EditText sportNameEt = ViewBindings.findChildViewById(rootView, id);
      if (sportNameEt == null) {
        break missingId;
      }

      id = R.id.sportSortTv;
      EditText sportSortTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSortTv == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      SolidBgBtnTextView uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      id = R.id.uploadSportIv;
      CircleImageView uploadSportIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadSportIv == null) {
        break missingId;
      }

      return new SportUploadSportFragmentBinding((LinearLayout) rootView, describeSportEt,
          fullCaloriesEt, pushSwitchBtn, saveBtn, sportCategoryLy, sportNameEt, sportSortTv,
          uploadBtn, uploadSportIv);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. For
    // example, the name ends in id/uploadSportIv when only the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
