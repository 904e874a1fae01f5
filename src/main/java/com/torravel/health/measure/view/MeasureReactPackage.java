/*
 * Registers the weight ruler view with React Native. It offers no native modules, so
 * createNativeModules returns an empty list. createViewManagers returns a new RulerViewManager on
 * each call. JavaScript can reach the view only once this package is in the React host's package
 * list.
 */
package com.torravel.health.measure.view;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.torravel.health.measure.view.viewmanager.RulerViewManager;

import java.util.Collections;
import java.util.List;

/**
 * The measure screens' native parts for React Native: the weight ruler view.
 */
public class MeasureReactPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.<ViewManager>singletonList(new RulerViewManager());
    }
}
