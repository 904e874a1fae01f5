// Stand-in for React Native (com.facebook.react; the JS engine and bundle are not rebuilt): makes maps for JS.
package com.facebook.react.bridge;

public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
