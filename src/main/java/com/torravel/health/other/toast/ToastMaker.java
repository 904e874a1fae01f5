/*
 * Shows long-duration toasts from a string resource, raw text or a navigate view's context. Every
 * overload funnels into show(Context, String).
 */
package com.torravel.health.other.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.torravel.health.base.view.behavior.INavigateView;

import com.torravel.health.domain.other.log.LogUtils;

public class ToastMaker {

    public static void show(Context context, int resId) {
        // The resource id is resolved through the given context. An unknown id throws from
        // getString before any toast is made.
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        // Null or empty text goes to LogUtils.error instead of showing a blank toast.
        if (TextUtils.isEmpty(text)) {
            LogUtils.error("ToastMaker", "Toast文字为null");
        } else {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    public static void showWithView(INavigateView view, String text) {
        show(view.getContext(), text);
    }
}
