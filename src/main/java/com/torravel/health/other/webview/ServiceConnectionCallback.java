/*
 * Receives the Custom Tabs connect and disconnect events that ServiceConnection forwards,
 * including the client.
 */
package com.torravel.health.other.webview;

import androidx.browser.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
    void onServiceConnected(CustomTabsClient client);

    void onServiceDisconnected();
}
