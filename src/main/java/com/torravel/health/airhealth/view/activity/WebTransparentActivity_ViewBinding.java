/*
 * Binds the webView field of a WebTransparentActivity to the WebView with id R.id.webView, and
 * clears it again on unbind.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torravel.health.R;

public class WebTransparentActivity_ViewBinding implements Unbinder {
  private WebTransparentActivity target;

  public WebTransparentActivity_ViewBinding(WebTransparentActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebTransparentActivity_ViewBinding(WebTransparentActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a WebView; the string names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebTransparentActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
