/*
 * Hands a PlayGifImageActivity the GifImageView found by id under its window's decor view or a
 * given root. unbind nulls that field again.
 */
package com.torravel.health.airhealth.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravanex.tian.R;

import pl.droidsonroids.gif.GifImageView;

public class PlayGifImageActivity_ViewBinding implements Unbinder {
  private PlayGifImageActivity target;

  public PlayGifImageActivity_ViewBinding(PlayGifImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayGifImageActivity_ViewBinding(PlayGifImageActivity target, View source) {
    this.target = target;

    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.giv, "field 'gifImageView'", GifImageView.class);
  }

  @Override
  public void unbind() {
    PlayGifImageActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifImageView = null;
  }
}
