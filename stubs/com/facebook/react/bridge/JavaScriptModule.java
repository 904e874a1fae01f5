// Stand-in for React Native (com.facebook.react; the JS engine and bundle are not rebuilt): marks an interface implemented on the JS side.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
