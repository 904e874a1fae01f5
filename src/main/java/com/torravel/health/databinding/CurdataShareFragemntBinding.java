/*
 * Wraps a layout whose root element is itself a RecyclerView. That one object is returned by
 * getRoot and also held in shareCurdataRecyclerview. inflate builds the tree detached, adds it to
 * the parent only on request, and then lets bind cast it.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torravel.health.R;

public final class CurdataShareFragemntBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView shareCurdataRecyclerview;

  private CurdataShareFragemntBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView shareCurdataRecyclerview) {
    this.rootView = rootView;
    this.shareCurdataRecyclerview = shareCurdataRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurdataShareFragemntBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurdataShareFragemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added by hand afterwards. This keeps the parent's layout
    // params while leaving the choice to attach with the caller. The one-argument overload passes
    // a null parent.
    View root = inflater.inflate(R.layout.curdata_share_fragemnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurdataShareFragemntBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the list. A root of any other type fails here
    // with a ClassCastException.
    RecyclerView shareCurdataRecyclerview = (RecyclerView) rootView;

    return new CurdataShareFragemntBinding((RecyclerView) rootView, shareCurdataRecyclerview);
  }
}
