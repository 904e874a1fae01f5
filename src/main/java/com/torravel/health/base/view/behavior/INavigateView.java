package com.torravel.health.base.view.behavior;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * A screen a presenter can start other screens from.
 */
public interface INavigateView {

    Context getContext();

    default void navigate(Intent intent) {
        getContext().startActivity(intent);
    }

    /** Closes the screen when the view is an Activity; presenters call it after their job is done. */
    default void finish() {
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    default void navigateAndFinish(Intent intent) {
        Context context = getContext();
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
