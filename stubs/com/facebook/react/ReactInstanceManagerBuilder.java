// Stand-in for React Native (com.facebook.react; the JS engine and bundle are not rebuilt): builds a ReactInstanceManager.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {
    Application application;
    String bundleAssetName;
    String jsMainModuleName;
    boolean useDeveloperSupport;
    LifecycleState initialLifecycleState = LifecycleState.BEFORE_CREATE;
    final List<ReactPackage> packages = new ArrayList<>();

    public ReactInstanceManagerBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
        this.bundleAssetName = bundleAssetName;
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModuleName(String jsMainModuleName) {
        this.jsMainModuleName = jsMainModuleName;
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModuleName) {
        return setJSMainModuleName(jsMainModuleName);
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        this.useDeveloperSupport = useDeveloperSupport;
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) {
        this.initialLifecycleState = state;
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        packages.add(reactPackage);
        return this;
    }

    public ReactInstanceManager build() {
        // Only the application is checked here; React Native's builder also rejects a build that
        // has developer support off and no JS bundle given.
        if (application == null) throw new IllegalStateException("Application property has not been set with this builder");
        return new ReactInstanceManager(this);
    }
}
