/*
 * Caches RxJava request streams by string key and hands them out as Singles or Completables that
 * retry with delay. A stream saved without an expiry stays in a map until it is cleared. A stream
 * saved with an expiry goes into a bounded LRU cache, and its absolute deadline is kept in ttlMap.
 * Each subscription first drops expired entries, then reuses the cached stream or caches the new
 * one. A failed stream is removed, so a later subscription sends the request again.
 */
package cz.garrolix.android.repository.base

import android.util.LruCache

import cz.garrolix.android.common.rx.RxBusMessage
import cz.garrolix.androidapi.RetryWithDelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.Duration

import timber.log.Timber

@Singleton
class BaseRepository @Inject constructor() {

    companion object {
        private const val MAX_RETRIES = 5
        private const val INITIAL_RETRY_DELAY = 1000
        private const val TEMPORARY_CACHE_SIZE = 25
    }

    /**
     * Shared bus for every key change; RxKeyUpdateMessage filters it down to one key.
     */
    private val cachedValueChangedMessage = RxBusMessage<KeyUpdate<*>>()
    private val persistentCache = ConcurrentHashMap<String, Observable<*>>()
    private val temporaryCache = LruCache<String, Observable<*>>(TEMPORARY_CACHE_SIZE)
    /**
     * Expiry time in epoch millis for each temporary key. A key can leave the LRU while still
     * listed here, until evictExpired or a clear removes it.
     */
    private val ttlMap = ConcurrentHashMap<String, Long>()

    data class KeyUpdate<out T>(val key: String, val value: T)

    class RxKeyUpdateMessage<T>(
            private val delegate: RxBusMessage<KeyUpdate<*>>,
            private val key: String
    ) {
        // Skips other keys and null values. The cast to T is unchecked, so T must match what the
        // keyed stream emits.
        fun subscribe(consumer: (T) -> Unit): Disposable =
                delegate.subscribeOn(AndroidSchedulers.mainThread()) { (key, value) ->
                    if (this.key == key && value != null) {
                        @Suppress("UNCHECKED_CAST")
                        (consumer((value as T)))
                    }
                }
    }

    fun <T> createKeyUpdateMessage(key: String) =
            RxKeyUpdateMessage<T>(cachedValueChangedMessage, key)

    private fun evictExpired() {
        val now = System.currentTimeMillis()
        // The predicate also removes the LRU entry. For example, a deadline of 1000 checked at now
        // 1500 is expired, so the key leaves both maps.
        ttlMap.entries.removeAll { (key, value) ->
            (value < now).also { expired ->
                if (expired) {
                    temporaryCache.remove(key)
                }
            }
        }
    }

    private fun clearKey(key: String) {
        Timber.d("#repo Clearing cache entry $key")
        persistentCache.remove(key)
        temporaryCache.remove(key)
        ttlMap.remove(key)
    }

    /**
     * The union of key sets merges a key found in both caches, so it is cleared once.
     */
    private fun findKeys(predicate: (String) -> Boolean) =
            (persistentCache.keys + temporaryCache.snapshot().keys).filter { predicate(it) }.toList()

    // A leading '*' matches keys by suffix, a trailing '*' matches keys by prefix.
    fun clearKeys(vararg keys: String) =
            keys.forEach {
                when {
                    // For example, "*list" clears "userlist" and "orderlist".
                    it.startsWith('*') -> findKeys { key -> key.endsWith(it.drop(1)) }.forEach { key -> clearKey(key) }
                    // For example, "user*" clears "user1" and "userlist".
                    it.endsWith('*') -> findKeys { key -> key.startsWith(it.dropLast(1)) }.forEach { key -> clearKey(key) }
                    else -> { clearKey(it) }
                }
            }

    fun clearCache() {
        persistentCache.clear()
        clearTemporaryCache()
        Timber.d("#repo Clearing all entries")
    }

    fun clearTemporaryCache() =
            temporaryCache.evictAll().also { ttlMap.clear() }

    private fun <T> load(key: String, expiresIn: Duration?): Observable<T>? {
        val stickyObservable =
                persistentCache[key]?.let { Timber.d("#repo Loading request from persistent cache ($key)"); it }
                        ?: temporaryCache[key]?.let { Timber.d("#repo Loading request from temporary cache ($key)"); it }

        // A hit with an expiry resets the deadline: expiresIn of 60 s at time t gives t + 60000.
        return (stickyObservable as? Observable<T>)?.also {
            (computeExpiryTime(expiresIn))?.let {
                ttlMap[key] = it
            }
        }
    }

    private fun <T> save(key: String, data: Observable<T>, expiresIn: Duration?): Observable<T> {
        // The cached stream serves later callers; this caller subscribes to it too, and broadcasts its values.
        val cached = data
                .cache()
                .doOnError {
                    // Dropping the entry makes the next deferred lookup miss, so the request is
                    // sent again. The ttlMap entry stays until it expires or is cleared.
                    persistentCache.remove(key)
                    temporaryCache.remove(key)
                }
                .also { stickyObservable ->
                    (computeExpiryTime(expiresIn))?.let {
                        Timber.d("#repo Saving request to temporary cache ($key)")

                        // The LRU holds at most TEMPORARY_CACHE_SIZE entries and drops the least
                        // recently used one silently.
                        temporaryCache.put(key, stickyObservable)
                        ttlMap[key] = it
                    } ?: run {
                        Timber.d("#repo Saving request to persistent cache ($key)")

                        persistentCache[key] = stickyObservable
                    }
                }
        return cached
                .doOnNext { value ->
                    Timber.d("#repo Broadcasting key change of $key")
                    // Only the chain of the caller that created the entry posts values; callers
                    // served by load do not broadcast.
                    cachedValueChangedMessage.post(KeyUpdate(key, value))
                }
    }

    private fun computeExpiryTime(expiresIn: Duration?) =
            expiresIn?.let { System.currentTimeMillis().plus(it.millis) }

    /**
     * retryWhen resubscribes to the deferred stream, so each retry repeats the cache lookup.
     */
    private fun <T> Observable<T>.modify() =
            retryWhen(RetryWithDelay(MAX_RETRIES, INITIAL_RETRY_DELAY))

    private fun <T> cachedObservable(
            key: String,
            originalObservable: Observable<T>,
            expiresIn: Duration?
    ): Observable<T> {
        // Looked up at each subscription, so a retry after a failed request, whose entry was
        // dropped, sends a new request. Expired entries are dropped before lookup so load never
        // returns them.
        return Observable.defer {
            evictExpired()
            load(key, expiresIn) ?: save(key, originalObservable, expiresIn)
        }
    }

    @JvmOverloads
    fun <T> cachedSingle(
            key: String,
            originalObservable: Observable<T>,
            expiresIn: Duration? = null
    ) = cachedObservable(key, originalObservable, expiresIn)
            .modify()
            .firstOrError()

    @JvmOverloads
    fun <T> cachedCompletable(
            key: String,
            originalObservable: Observable<T>,
            expiresIn: Duration? = null
    ) =
            cachedObservable(key, originalObservable, expiresIn)
                    .modify()
                    .ignoreElements()

    /**
     * No cache and no broadcast; only the retry policy is applied.
     */
    fun <T> uncachedSingle(observable: Observable<T>) =
            observable
                    .modify()
                    .firstOrError()

    fun <T> uncachedCompletable(observable: Observable<T>) =
            observable
                    .modify()
                    .ignoreElements()
}
