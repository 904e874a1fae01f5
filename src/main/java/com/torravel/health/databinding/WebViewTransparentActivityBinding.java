/*
 * Binds the web_view_transparent_activity layout, a FrameLayout root holding a WebView, to typed
 * fields. Both inflate overloads go through bind, which searches for the WebView by id and throws
 * a NullPointerException naming the id when it is not found. A binding that is returned therefore
 * always carries a non-null webView.
 */
package com.torravel.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torravel.health.R;

public final class WebViewTransparentActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WebView webView;

  private WebViewTransparentActivityBinding(FrameLayout rootView,
      WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static WebViewTransparentActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewTransparentActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching never happens during inflation itself; it happens afterwards only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.web_view_transparent_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewTransparentActivityBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root has another type throws
      // ClassCastException.
      return new WebViewTransparentActivityBinding((FrameLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
