package com.torravel.health.base;

import android.content.Context;
import android.widget.Toast;

import com.torravel.health.base.view.behavior.ILoadDataView;
import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.domain.base.exception.MyNetworkException;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.string.StringUtils;

import rx.Subscriber;

/**
 * Subscriber that ignores values by default. With a loading view it shows the loading state from
 * start to the end and hands the message of a server or network error to showError; with a
 * context it shows that message as a toast.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    private ILoadDataView loadDataView;
    private Context context;

    public DefaultSubscriber() {
    }

    public DefaultSubscriber(Context context) {
        this.context = context;
    }

    public DefaultSubscriber(ILoadDataView loadDataView) {
        this.loadDataView = loadDataView;
    }

    @Override
    public void onStart() {
        if (loadDataView != null) {
            loadDataView.showLoading();
        }
    }

    @Override
    public void onCompleted() {
        if (loadDataView != null) {
            loadDataView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (LogUtils.DEBUG && e != null) {
            e.printStackTrace();
        }
        String message = null;
        if (e instanceof BizErrorException || e instanceof MyNetworkException) {
            message = e.getMessage();
        }
        if (loadDataView != null) {
            loadDataView.hideLoading();
            if (StringUtils.isNotEmpty(message)) {
                loadDataView.showError(message);
            }
        } else if (context != null && StringUtils.isNotEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNext(T t) {
    }
}
