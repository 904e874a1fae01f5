/*
 * Lets Picasso load images from the app's bundled assets. A request qualifies when its URI uses
 * the file scheme and its first path segment is android_asset. The rest of the URI string after
 * that prefix is opened through the AssetManager and returned as a disk-sourced stream.
 */
package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

class AndroidAssetRequestHandler extends RequestHandler {
  // length of "file:///android_asset/"
  private static final int ASSET_PREFIX_LENGTH =
      (ContentResolver.SCHEME_FILE + ":///android_asset/").length();

  private final Object lock = new Object();
  private final Context context;

  private AssetManager assetManager;

  AndroidAssetRequestHandler(Context context) {
    this.context = context;
  }

  static String getFilePath(Request data) {
    return data.uri.toString().substring(ASSET_PREFIX_LENGTH);
  }

  @Override public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    return (ContentResolver.SCHEME_FILE.equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override public Result load(Request request, int networkPolicy) throws IOException {
    // Fetches the AssetManager lazily, once, under lock.
    if (assetManager == null) {
      synchronized (lock) {
        if (assetManager == null) {
          assetManager = context.getAssets();
        }
      }
    }
    // Okio wraps the asset stream; closing it is left to whoever consumes the Result.
    Source source = Okio.source(assetManager.open(getFilePath(request)));
    return new Result(source, Picasso.LoadedFrom.DISK);
  }
}
