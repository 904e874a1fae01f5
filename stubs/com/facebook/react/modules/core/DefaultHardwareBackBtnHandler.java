// Stand-in for React Native (com.facebook.react; the JS engine and bundle are not rebuilt): what handles back when JS does not.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
