/*
 * Retry policy for retryWhen: each upstream error becomes either a timer, whose tick resubscribes
 * after retryDelayMs, or the same error, which ends the stream.
 */
package cz.garrolix.androidapi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * For retryWhen: resubscribes after retryDelayMs until maxRetries attempts have failed, then
 * passes the last error on.
 */
public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int retryDelayMs;
    /**
     * Counts errors over the whole life of this object, so subscriptions that share one instance
     * also share one budget.
     */
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final int retryDelayMs) {
        this.maxRetries = maxRetries;
        this.retryDelayMs = retryDelayMs;
    }

    @Override
    public ObservableSource<?> apply(final Observable<Throwable> attempts) {
        return attempts.flatMap(throwable -> {
            // The pre-increment makes maxRetries count all attempts. Example: with 3, the first
            // two errors wait and resubscribe and the third is passed on; with 1 or less, the
            // first error passes straight through.
            if (++retryCount < maxRetries) {
                return Observable.timer(retryDelayMs, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
