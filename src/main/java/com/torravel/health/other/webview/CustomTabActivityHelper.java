package com.torravel.health.other.webview;

import android.content.Context;
import android.net.Uri;

/**
 * Opening a page in a Chrome Custom Tab: where no browser on the device offers Custom Tabs, its
 * fallback opens the page instead.
 */
public class CustomTabActivityHelper {

    /** Opens the page another way when Custom Tabs are not available. */
    public interface CustomTabFallback {
        void openUri(Context activity, Uri uri);
    }
}
