/*
 * Turns view clicks into throttled callbacks with RxBinding: the first click in each delay window
 * reaches the callback on the main thread, and later clicks in that window are dropped. Each
 * onClick returns the subscription's Disposable, which the caller must dispose to stop listening.
 */
package com.tordavik.carpool.utils;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ClickHandler {

    public static interface ClickCallback {
        void onViewClicked(View view);
    }

    /**
     * Read when onClick subscribes, so changing it affects only later subscriptions.
     */
    public static long DEFAULT_DELAY = 1000;

    public static Disposable onClick(View view, int delay, final ClickCallback callback) {
        // Example with a delay of 1000: clicks at 0, 400 and 1200 ms fire the callback at 0 and
        // 1200.
        return RxView.clicks(view)
                .throttleFirst(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // With a null callback the subscription still exists, but each click is simply
                    // consumed.
                    if (callback != null) {
                        callback.onViewClicked(view);
                    }
                });
    }

    public static Disposable onClick(View view, final ClickCallback callback) {
        return RxView.clicks(view)
                .throttleFirst(DEFAULT_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (callback != null) {
                        callback.onViewClicked(view);
                    }
                });
    }

}
