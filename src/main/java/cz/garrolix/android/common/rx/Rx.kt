package cz.garrolix.android.common.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Subscriptions and timers whose results arrive on the main thread and whose disposables are
 * kept in the caller's composite, so clearing it cancels them.
 */
object Rx {

    fun <T> subscribeSingle(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit,
                            disposables: CompositeDisposable) {
        disposables += single.compose(RxUtil.applySingleSchedulers()).subscribe(onSuccess, onError)
    }

    fun subscribeCompletable(completable: Completable, onComplete: () -> Unit, disposables: CompositeDisposable) {
        disposables += completable.compose(RxUtil.applyCompletableSchedulers()).subscribe(onComplete)
    }

    fun <T> subscribeObservable(observable: Observable<T>, onNext: (T) -> Unit, compositeDisposable: CompositeDisposable) {
        compositeDisposable += observable.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext)
    }

    /**
     * Runs the task on a background thread, first after initialDelayMs and then every periodMs.
     */
    fun schedule(task: () -> Unit, initialDelayMs: Long, periodMs: Long, disposables: CompositeDisposable) {
        disposables += Observable.interval(initialDelayMs, periodMs, TimeUnit.MILLISECONDS)
                .subscribe { task() }
    }

    fun scheduleUI(task: () -> Unit, initialDelayInMillis: Long, delayInMillis: Long, disposables: CompositeDisposable) {
        disposables += Observable.interval(initialDelayInMillis, delayInMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { task() }
    }

    /**
     * Subscribes a new Single from singleProvider after initialDelay and then every loopDelay ms.
     * A failed round is logged and the loop goes on.
     */
    fun <T> scheduleSingle(singleProvider: () -> Single<T>, initialDelay: Long, loopDelay: Long,
                           onSuccess: (T) -> Unit, disposables: CompositeDisposable) {
        disposables += Observable.interval(initialDelay, loopDelay, TimeUnit.MILLISECONDS)
                .concatMapMaybe {
                    singleProvider().subscribeOn(Schedulers.io()).toMaybe()
                            .doOnError { Timber.w(it) }
                            .onErrorComplete()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess)
    }

    fun delayUI(task: () -> Unit, delayMs: Long, disposables: CompositeDisposable) {
        disposables += Completable.timer(delayMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(task)
    }
}
