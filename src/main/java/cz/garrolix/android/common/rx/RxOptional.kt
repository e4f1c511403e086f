package cz.garrolix.android.common.rx

import cz.garrolix.android.common.model.optional.Optional
import io.reactivex.Single

/**
 * Single emitting Optional.empty() object when subscribed
 */
fun <T> EMPTY_SINGLE(): Single<Optional<T>> {
    // Each call builds a new Single typed for the caller's T.
    return Single.just(Optional.empty())
}
