/*
 * The constructor builds the dialog, and RxJava's onStart shows it when the subscription begins.
 * onCompleted and onError both dismiss it. onNext does nothing, so a subclass overrides it to
 * receive values, and the protected context lets subclasses use it too.
 */
package com.torravel.health.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.torravel.health.domain.base.exception.BizErrorException;
import com.torravel.health.domain.base.exception.MyNetworkException;
import com.torravel.health.domain.other.log.LogUtils;
import com.torravel.health.domain.other.string.StringUtils;

import rx.Subscriber;

/**
 * Shows a progress dialog from subscription until completion or error; an error from the server
 * or the network is shown as a toast. Cancelling the dialog unsubscribes.
 */
public class ProgressBarSubscriber<T> extends Subscriber<T> {

    protected final Context context;
    private final ProgressDialog progressDialog;

    public ProgressBarSubscriber(Context context) {
        // The default is a spinner with the stock loading text, which the user can cancel.
        this(context, "正在加载", true);
    }

    public ProgressBarSubscriber(Context context, String message, boolean cancelable) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling closes the dialog and unsubscribes, so no later onNext, onCompleted
                // or onError reaches this subscriber.
                unsubscribe();
            }
        });
    }

    @Override
    public void onStart() {
        progressDialog.show();
    }

    @Override
    public void onCompleted() {
        progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is dismissed first, so it closes on every error, whether or not a toast
        // follows.
        progressDialog.dismiss();
        if (LogUtils.DEBUG && e != null) {
            e.printStackTrace();
        }
        // Only these two exception types with a non-empty message show a toast. Any other error is
        // silent, apart from the stack trace in debug builds.
        if ((e instanceof BizErrorException || e instanceof MyNetworkException) && StringUtils.isNotEmpty(e.getMessage())) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNext(T t) {
    }
}
