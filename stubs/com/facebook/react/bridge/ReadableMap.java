// Stand-in for React Native (com.facebook.react; the JS engine and bundle are not rebuilt): a map read from JS.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String name);

    String getString(String name);

    int getInt(String name);

    double getDouble(String name);

    boolean getBoolean(String name);

    HashMap<String, Object> toHashMap();
}
