package com.squareup.picasso;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

class b_2 extends RequestHandler {
  // length of "file:///android_asset/"
  private static final int d =
      (ContentResolver.SCHEME_FILE + ":///android_asset/").length();

  private final Object b = new Object();
  private final Context a;

  private AssetManager c;

  b_2(Context a) {
    this.a = a;
  }

  static String j(Request data) {
    return data.uri.toString().substring(d);
  }

  @Override public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    // Accepts only file URIs whose first path segment is android_asset.
    return (ContentResolver.SCHEME_FILE.equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override public Result load(Request request, int networkPolicy) throws IOException {
    // Fetches the AssetManager lazily, once, under lock b.
    if (c == null) {
      synchronized (b) {
        if (c == null) {
          c = a.getAssets();
        }
      }
    }
    Source source = Okio.source(c.open(j(request)));
    return new Result(source, Picasso.LoadedFrom.DISK);
  }
}
