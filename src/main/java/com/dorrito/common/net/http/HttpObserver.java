package com.dorrito.common.net.http;

import android.content.Context;
import android.util.Log;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Observer of one request: the response goes to onNext, a failure (no connection, an error
 * status, a body that does not parse, or an exception thrown by onNext) to onError.
 */
public class HttpObserver<T> implements Observer<T> {

    private final Consumer<T> onNext;
    private final Consumer<Throwable> onError;
    private Disposable disposable;

    public HttpObserver(Consumer<T> onNext, Consumer<Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    /** Runs the request on the io scheduler and delivers its result on the main thread. */
    public static <T> ObservableTransformer<T, T> schedulers(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            Log.w("HttpObserver", "response handler failed", e);
            disposable.dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            onError.accept(e);
        } catch (Throwable ignored) {
            // an error while reporting an error has nowhere left to go
        }
    }

    @Override
    public void onComplete() {
    }
}
