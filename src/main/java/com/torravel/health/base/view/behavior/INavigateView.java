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

    default void navigateAndFinish(Intent intent) {
        Context context = getContext();
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
