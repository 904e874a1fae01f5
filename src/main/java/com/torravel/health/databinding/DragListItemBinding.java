/*
 * Holds typed references to the views of the drag_list_item layout. The inflate methods build the
 * tree from that layout, optionally add it to a parent, and pass the root to bind. bind finds four
 * child views by id and takes the root itself as dragItemLayout. Only when all are found does it
 * call the private constructor; the first missing id aborts with a NullPointerException naming it.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class DragListItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout dragItemCloseLayout;

  public final ImageView dragItemImage;

  /**
   * Same object as rootView and the result of getRoot; bind takes it from the root rather than
   * looking it up by id.
   */
  public final RelativeLayout dragItemLayout;

  public final TextView dragItemTitleTv;

  public final ImageView imageViewFlag;

  private DragListItemBinding(RelativeLayout rootView,
      LinearLayout dragItemCloseLayout, ImageView dragItemImage,
      RelativeLayout dragItemLayout, TextView dragItemTitleTv,
      ImageView imageViewFlag) {
    this.rootView = rootView;
    this.dragItemCloseLayout = dragItemCloseLayout;
    this.dragItemImage = dragItemImage;
    this.dragItemLayout = dragItemLayout;
    this.dragItemTitleTv = dragItemTitleTv;
    this.imageViewFlag = imageViewFlag;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DragListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DragListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below attaches only on request, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.drag_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DragListItemBinding bind(View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.drag_item_close_layout;
      LinearLayout dragItemCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragItemCloseLayout == null) {
        break missingId;
      }

      id = R.id.drag_item_image;
      ImageView dragItemImage = ViewBindings.findChildViewById(rootView, id);
      if (dragItemImage == null) {
        break missingId;
      }

      // The root view itself is the drag item layout.
      RelativeLayout dragItemLayout = (RelativeLayout) rootView;

      // The root is taken by cast just above because the child lookups skip the root view itself.
      // A root that is not a RelativeLayout throws ClassCastException at that cast, before the
      // title lookup runs.
      id = R.id.drag_item_title_tv;
      TextView dragItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dragItemTitleTv == null) {
        break missingId;
      }

      id = R.id.imageViewFlag;
      ImageView imageViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlag == null) {
        break missingId;
      }

      // The same root object fills two fields: rootView directly, and dragItemLayout through the
      // earlier cast.
      return new DragListItemBinding((RelativeLayout) rootView, dragItemCloseLayout, dragItemImage,
          dragItemLayout, dragItemTitleTv, imageViewFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
