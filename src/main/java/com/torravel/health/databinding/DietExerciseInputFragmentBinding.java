/*
 * Holds typed references to the views of the diet_exercise_input_fragment layout so callers reach
 * each one without repeated id lookups. Both inflate methods build the view tree from that layout,
 * add it to a parent only when asked, and pass the root to bind; bind can also be called directly
 * on a tree inflated elsewhere. bind looks up twenty child views by id in a fixed order, and only
 * when all are found does it call the private constructor, so every public field is non-null. The
 * first missing view aborts with a NullPointerException naming its id, and the root must be a
 * LinearLayout.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;
import com.torravel.health.dietexercise.widget.FoodCaloryShow;
import com.torravel.health.other.widget.custombtntextview.SolidBgBtnTextView;

public final class DietExerciseInputFragmentBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the same object bind received; it is private, so callers
   * reach it only through getRoot.
   */
  private final LinearLayout rootView;

  public final TextView baseTv;

  public final TextView baseUnitTv;

  /**
   * The lookup in bind casts whatever view carries this id to FoodCaloryShow, so a view of another
   * class under the id throws ClassCastException.
   */
  public final FoodCaloryShow caloryShow;

  public final ImageView categoryEndBtn;

  public final RecyclerView categoryList;

  public final TextView checkFoodBankBtn;

  public final TextView consumeTv;

  public final TextView consumeUnitTv;

  public final TextView dateTitle;

  public final RecyclerView detailList;

  public final ImageView foodIv;

  public final TextView intakeTv;

  public final TextView intakeUnitTv;

  public final TextView leftTv;

  public final SolidBgBtnTextView logoutBtn;

  public final ImageView nextBtn;

  public final ImageView prevBtn;

  public final FrameLayout rightFrame;

  public final TextView rightTv;

  public final ScrollView scroll;

  /**
   * Private and called only from bind after every lookup has returned a view, so no instance
   * exists with a null field.
   */
  private DietExerciseInputFragmentBinding(LinearLayout rootView, TextView baseTv,
      TextView baseUnitTv, FoodCaloryShow caloryShow,
      ImageView categoryEndBtn, RecyclerView categoryList,
      TextView checkFoodBankBtn, TextView consumeTv,
      TextView consumeUnitTv, TextView dateTitle,
      RecyclerView detailList, ImageView foodIv, TextView intakeTv,
      TextView intakeUnitTv, TextView leftTv, SolidBgBtnTextView logoutBtn,
      ImageView nextBtn, ImageView prevBtn, FrameLayout rightFrame,
      TextView rightTv, ScrollView scroll) {
    this.rootView = rootView;
    this.baseTv = baseTv;
    this.baseUnitTv = baseUnitTv;
    this.caloryShow = caloryShow;
    this.categoryEndBtn = categoryEndBtn;
    this.categoryList = categoryList;
    this.checkFoodBankBtn = checkFoodBankBtn;
    this.consumeTv = consumeTv;
    this.consumeUnitTv = consumeUnitTv;
    this.dateTitle = dateTitle;
    this.detailList = detailList;
    this.foodIv = foodIv;
    this.intakeTv = intakeTv;
    this.intakeUnitTv = intakeUnitTv;
    this.leftTv = leftTv;
    this.logoutBtn = logoutBtn;
    this.nextBtn = nextBtn;
    this.prevBtn = prevBtn;
    this.rightFrame = rightFrame;
    this.rightTv = rightTv;
    this.scroll = scroll;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DietExerciseInputFragmentBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static DietExerciseInputFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without adding the view, which leaves the add to the explicit addView below.
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.diet_exercise_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws while root is already a child of parent.
    return bind(root);
  }

  /**
   * Each lookup searches the views under rootView, not rootView itself, and assigns the result to
   * the declared type, so a view of another class under an id throws ClassCastException at that
   * assignment. The order below decides which id is reported when several views are missing.
   */
  public static DietExerciseInputFragmentBinding bind(View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.baseTv;
      TextView baseTv = ViewBindings.findChildViewById(rootView, id);
      if (baseTv == null) {
        break missingId;
      }

      // Example: if baseTv is present but baseUnitTv is not, id holds R.id.baseUnitTv when the
      // break jumps out, and none of the later lookups run.
      id = R.id.baseUnitTv;
      TextView baseUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (baseUnitTv == null) {
        break missingId;
      }

      id = R.id.caloryShow;
      FoodCaloryShow caloryShow = ViewBindings.findChildViewById(rootView, id);
      if (caloryShow == null) {
        break missingId;
      }

      id = R.id.categoryEndBtn;
      ImageView categoryEndBtn = ViewBindings.findChildViewById(rootView, id);
      if (categoryEndBtn == null) {
        break missingId;
      }

      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.checkFoodBankBtn;
      TextView checkFoodBankBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkFoodBankBtn == null) {
        break missingId;
      }

      id = R.id.consumeTv;
      TextView consumeTv = ViewBindings.findChildViewById(rootView, id);
      if (consumeTv == null) {
        break missingId;
      }

      id = R.id.consumeUnitTv;
      TextView consumeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (consumeUnitTv == null) {
        break missingId;
      }

      id = R.id.dateTitle;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.detailList;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      id = R.id.foodIv;
      ImageView foodIv = ViewBindings.findChildViewById(rootView, id);
      if (foodIv == null) {
        break missingId;
      }

      id = R.id.intakeTv;
      TextView intakeTv = ViewBindings.findChildViewById(rootView, id);
      if (intakeTv == null) {
        break missingId;
      }

      id = R.id.intakeUnitTv;
      TextView intakeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (intakeUnitTv == null) {
        break missingId;
      }

      id = R.id.leftTv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      // This id comes from the com.dravanex.tian R class rather than this module's R. The layout
      // must carry the view under the id defined there.
      id = com.dravanex.tian.R.id.logoutBtn;
      SolidBgBtnTextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      ImageView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.rightFrame;
      FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root cast happens only after all twenty lookups pass; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new DietExerciseInputFragmentBinding((LinearLayout) rootView, baseTv, baseUnitTv,
          caloryShow, categoryEndBtn, categoryList, checkFoodBankBtn, consumeTv, consumeUnitTv,
          dateTitle, detailList, foodIv, intakeTv, intakeUnitTv, leftTv, logoutBtn, nextBtn, prevBtn,
          rightFrame, rightTv, scroll);
    }
    // getResourceName turns the integer id into a full name of the form package:id/entry, so a
    // missing scroll view gives a message ending in id/scroll rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
