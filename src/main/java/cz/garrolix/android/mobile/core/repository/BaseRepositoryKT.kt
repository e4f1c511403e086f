/*
 * Shares RxJava requests between callers by storing each Observable, wrapped with cache(), in an
 * LRU map under a string key. getObservable checks the map first and wraps and stores the given
 * Observable only on a miss, so later callers with that key replay the stored stream without
 * subscribing upstream again. The disposable variant drops its key once the stream terminates.
 */
package cz.garrolix.android.mobile.core.repository

import android.util.LruCache
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
@Deprecated("use new repositories from repository module")
class BaseRepositoryKT @Inject constructor() {

    /**
     * LruCache counts each entry as 1 by default, so at most 50 keys are kept and the least
     * recently used one is evicted beyond that.
     */
    private val cache = LruCache<String, Observable<*>>(CACHE_SIZE)

    private fun <T> makeRetryable(observable: Observable<T>): Observable<T> {
        return observable
    }

    private fun <T> makeDisposable(key: String, observable: Observable<T>): Observable<T> {

        // Fires on completion or error, so the next call with this key builds a fresh request
        // instead of replaying the finished one.
        return observable.doOnTerminate {
            cache.remove(key)
        }

    }

    private fun <T> save(key: String, observable: Observable<T>): Observable<T> {
        // cache() subscribes upstream only on the first subscription and replays every item and
        // the terminal event to later subscribers.
        val cached = observable.cache()
        Timber.d("#repo Saving to cache")
        cache.put(key, cached as Observable<*>)
        return cached
    }

    private fun <T> load(key: String): Observable<T>? {
        var observable: Observable<T>? = null
        try {
            Timber.d("#repo Loaded from cache")
            val o = cache.get(key) ?: throw NullPointerException("null cannot be cast to non-null type io.reactivex.Observable<T>")
            observable = o as Observable<T>
        } catch (e: Throwable) {
            // a missing or unusable entry is dropped from the cache
            cache.remove(key)
            observable = null
        }

        return observable
    }

    /**
     * Either loads from cache or saves to cache.
     */
    private fun <T> getObservable(key: String, observable: Observable<T>): Observable<T> {
        var mutable = load<T>(key)
        if (mutable == null) {
            mutable = save(key, observable)
        }
        return mutable
    }

    fun <T> getTransientObservable(observable: Observable<T>): Observable<T> {
        return makeRetryable(observable)
    }

    /**
     * Caches observable only from start of subscription to its termination,
     * then removes it from cache.
     */
    fun <T> getDisposableObservable(key: String, observable: Observable<T>): Observable<T> {
        return getObservable(key, makeDisposable(key, makeRetryable(observable)))
    }

    /**
     * Caches observable forever.
     */
    fun <T> getPersistentObservable(key: String, observable: Observable<T>): Observable<T> {
        return getObservable(key, makeRetryable(observable))
    }

    fun clearCache() {
        cache.evictAll()
    }

    fun clearKey(key: String) {
        cache.remove(key)
    }

    companion object {
        private const val CACHE_SIZE = 50
        private const val MAX_RETRIES = 5
        private const val RETRY_DELAY_MS = 1000

        @JvmStatic
        fun generateKey(vararg parameters: Any): String {
            // Example: generateKey("item", 42) gives "item-42".
            return parameters.joinToString(separator = "-")
        }
    }
}
