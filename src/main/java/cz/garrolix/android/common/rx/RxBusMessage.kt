/*
 * Broadcasts typed values through one PublishSubject: post(value) reaches only subscribers already
 * registered. Delivery happens on the posting thread, or with subscribeOn, on the given scheduler.
 */
package cz.garrolix.android.common.rx

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * Message bus for sending messages.
 */
open class RxBusMessage<T> {

    private val publishSubject: PublishSubject<T> = PublishSubject.create()

    fun post(value: T) {
        publishSubject.onNext(value)
    }

    fun subscribe(consumer: (T) -> Unit): Disposable {
        return publishSubject.subscribe({ consumer(it) })
    }

    fun subscribeJava(consumer: Consumer<T>): Disposable {
        return publishSubject.subscribe(consumer)
    }

    fun subscribeOn(scheduler: Scheduler, consumer: (T) -> Unit): Disposable {
        // observeOn only moves delivery to the scheduler; post() itself still runs on the caller's
        // thread.
        val disposable = publishSubject.observeOn(scheduler)
                .subscribe({ consumer(it) })
        return disposable
    }
}
