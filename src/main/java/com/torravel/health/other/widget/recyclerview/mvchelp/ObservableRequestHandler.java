package com.torravel.health.other.widget.recyclerview.mvchelp;

import com.shizhefei.mvc.RequestHandle;

import rx.Subscription;

/**
 * A list page request running as an Rx subscription: cancelling it unsubscribes.
 */
public class ObservableRequestHandler implements RequestHandle {
    private final Subscription subscription;

    public ObservableRequestHandler(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void cancle() {
        subscription.unsubscribe();
    }

    @Override
    public boolean isRunning() {
        return !subscription.isUnsubscribed();
    }
}
