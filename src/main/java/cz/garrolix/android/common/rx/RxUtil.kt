/*
 * Collects Rx helpers: transformers that subscribe upstream on the io() scheduler and deliver
 * results on the Android main thread, zip wrappers that let Kotlin lambdas combine four or five
 * Maybes or Singles, and a += operator for CompositeDisposable. The transformers are applied with
 * compose(), so each stream gets both scheduler switches in one step.
 */
package cz.garrolix.android.common.rx

import io.reactivex.CompletableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers

class RxUtil {
    companion object {
        @JvmStatic
        fun <T> applyObservableSchedulers(): ObservableTransformer<T, T> {
            // subscribeOn sets where the source subscribes wherever it sits in the chain, while
            // observeOn moves only the emissions below it, so callbacks run on the main thread.
            return ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
        }

        @JvmStatic
        fun <T> applySingleSchedulers(): SingleTransformer<T, T> {
            return SingleTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
        }

        @JvmStatic
        fun <T> applyMaybeSchedulers(): MaybeTransformer<T, T> {
            return MaybeTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
        }

        @JvmStatic
        fun applyCompletableSchedulers(): CompletableTransformer {
            return CompletableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
        }


        /**
         * Maybe.zip emits only if all four sources succeed; if any completes empty the result
         * completes empty, and the first error fails it.
         */
        fun <A, B, C, D, R> zip4maybes(a: Maybe<A>, b: Maybe<B>, c: Maybe<C>, d: Maybe<D>,
                                    r: (A, B, C, D) -> R): Maybe<R> {
            return Maybe.zip(a, b, c, d, Function4 { aa, bb, cc, dd -> r(aa, bb, cc, dd) })
        }

        fun <A, B, C, D, E, R> zip5maybes(a: Maybe<A>, b: Maybe<B>, c: Maybe<C>, d: Maybe<D>, e: Maybe<E>,
                                       r: (A, B, C, D, E) -> R): Maybe<R> {
            return Maybe.zip(a, b, c, d, e, Function5 { aa, bb, cc, dd, ee -> r(aa, bb, cc, dd, ee) })
        }

        /**
         * Wrapping the Kotlin lambda in Function4 makes overload resolution pick the four-source
         * Single.zip; any source failing fails the result.
         */
        fun <A, B, C, D, R> zip4singles(a: Single<A>, b: Single<B>, c: Single<C>, d: Single<D>,
                                        r: (A, B, C, D) -> R): Single<R> {
            return Single.zip(a, b, c, d, Function4 { aa, bb, cc, dd -> r(aa, bb, cc, dd) })
        }

        fun <A, B, C, D, E, R> zip5singles(a: Single<A>, b: Single<B>, c: Single<C>, d: Single<D>, e: Single<E>,
                                           r: (A, B, C, D, E) -> R): Single<R> {
            return Single.zip(a, b, c, d, e, Function5 { aa, bb, cc, dd, ee -> r(aa, bb, cc, dd, ee) })
        }
    }
}

/**
 * Lets callers write disposables += observable.subscribe(...) to register a subscription for later
 * bulk disposal.
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
