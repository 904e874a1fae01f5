// Stand-in for React Native (com.facebook.react; the JS engine and bundle are not rebuilt): the host lifecycle states.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE, BEFORE_RESUME, RESUMED
}
