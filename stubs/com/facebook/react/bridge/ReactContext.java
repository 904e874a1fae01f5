// Stand-in for React Native (com.facebook.react; the JS engine and bundle are not rebuilt): the context native views and modules run in; JS modules answer as logging proxies, since no JS runs.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }

    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    if (method.getName().equals("equals")) return proxy == args[0];
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    return jsInterface.getSimpleName() + " (no JS)";
                }
                Log.d("ReactNative", jsInterface.getSimpleName() + "." + method.getName() + Arrays.toString(args) + ": no JS runtime");
                return null;
            }
        });
    }
}
