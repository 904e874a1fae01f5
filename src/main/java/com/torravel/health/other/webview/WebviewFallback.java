/*
 * Implements the Custom Tab fallback by passing the URI to whatever activity handles a plain
 * ACTION_VIEW intent.
 */
package com.torravel.health.other.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {

    @Override
    public void openUri(Context activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
