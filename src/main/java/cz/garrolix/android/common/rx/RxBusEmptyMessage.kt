/*
 * Broadcasts value-less signals through one PublishSubject: post() pushes a placeholder object and
 * every subscriber registered at that moment runs its callback.
 */
package cz.garrolix.android.common.rx

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * Message bus whose messages do not carry any value.
 */
open class RxBusEmptyMessage {
    private val publishSubject: PublishSubject<Any> = PublishSubject.create()

    open fun post() {
        // PublishSubject keeps no history, so a post made before subscribing never reaches that
        // later subscriber.
        publishSubject.onNext(Any())
    }

    fun subscribe(consumer: () -> Unit): Disposable {
        return publishSubject.subscribe({ consumer() })
    }

    fun subscribe(consumer: Consumer<Any>): Disposable {
        return publishSubject.subscribe(consumer)
    }
}
