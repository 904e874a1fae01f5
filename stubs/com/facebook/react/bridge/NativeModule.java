// Stand-in for React Native (com.facebook.react; the JS engine and bundle are not rebuilt): a Java module exposed to JS.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
