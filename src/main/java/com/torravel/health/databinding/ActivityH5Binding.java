/*
 * Binds the activity_h5 layout: a LinearLayout root with one WebView child. inflate creates the
 * tree and hands it to bind, which finds the WebView by id or throws NullPointerException naming
 * that id.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.torravel.health.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityH5Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final WebView webView;

  private ActivityH5Binding(LinearLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityH5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityH5Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root comes back for bind; adding it to the parent,
    // when requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityH5Binding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityH5Binding((LinearLayout) rootView, webView);
    }
    // Reachable only through the break, so id here is always the WebView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
