package com.torravel.health.base;

/**
 * A subscriber that hands each value to onSuccess; errors take DefaultSubscriber's path.
 */
public abstract class ResultCallback<T> extends DefaultSubscriber<T> {

    public abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
}
