/*
 * Static toast helpers that pass text or a string resource id to ToastMaker.show; show and
 * showToast behave alike.
 */
package com.torravel.health.other.toast;

import android.content.Context;

public class ToastUtil {

    public static void show(Context context, String text) {
        ToastMaker.show(context, text);
    }

    public static void show(Context context, int resId) {
        ToastMaker.show(context, resId);
    }

    public static void showToast(Context context, String text) {
        ToastMaker.show(context, text);
    }

    public static void showToastRes(Context context, int resId) {
        ToastMaker.show(context, resId);
    }
}
