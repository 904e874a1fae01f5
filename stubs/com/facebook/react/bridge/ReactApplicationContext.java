// Stand-in for React Native (com.facebook.react; the JS engine and bundle are not rebuilt): the application-wide ReactContext.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context);
    }
}
