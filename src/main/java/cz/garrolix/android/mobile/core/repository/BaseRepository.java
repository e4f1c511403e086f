package cz.garrolix.android.mobile.core.repository;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shares a request among callers by key: the live observable is kept under its key and replayed
 * to every later caller until the one-time observable made with the same key terminates.
 */
public class BaseRepository {

    private final Map<String, Observable<?>> mObservables = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    protected <T> Observable<T> prepareLiveObservable(Observable<T> observable, String key) {
        Observable<?> cached = mObservables.get(key);
        if (cached == null) {
            cached = observable.cache();
            mObservables.put(key, cached);
        }
        return (Observable<T>) cached;
    }

    protected <T> Observable<T> prepare1TimeObservable(Observable<T> observable, String key) {
        return observable.doOnTerminate(() -> mObservables.remove(key));
    }
}
