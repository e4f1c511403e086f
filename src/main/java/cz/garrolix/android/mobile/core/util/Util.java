/*
 * Returns transformers that move upstream work onto the io scheduler and deliver results on the
 * Android main thread. There is one each for Observable, Single and Completable, applied with
 * compose. subscribeOn decides where the subscription and source work run, and observeOn then
 * switches the emissions, completion and errors to the main thread.
 */
package cz.garrolix.android.mobile.core.util;

import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Work runs on the io scheduler and results arrive on the main thread.
 */
public final class Util {

    private Util() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // With observeOn placed after subscribeOn, the subscriber's callbacks run on the main
        // thread even though the source runs on io.
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> applySingleSchedulers() {
        return single -> single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer applyCompletableSchedulers() {
        return completable -> completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
