/*
 * Checks BaseRepository's request sharing by key. pair wraps a request with prepareLiveObservable
 * and then prepare1TimeObservable under the same key. A call made while that key's request is in
 * flight gets the first request's result, and its own observable is never subscribed. Once the
 * request has completed, the next call sends its own.
 */
package cz.garrolix.android.mobile.core.repository

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class SharedRequestTest {

    private class PairingRepository : BaseRepository() {
        fun pair(request: Observable<String>) =
                prepare1TimeObservable(prepareLiveObservable(request, "pairing"), "pairing")
    }

    @Test
    fun callersShareTheRequestInFlightAndTheNextCallAfterItEndsSendsANewOne() {
        val repository = PairingRepository()
        val reply = PublishSubject.create<String>()
        var sent = 0
        val first = repository.pair(reply.doOnSubscribe { sent++ }).test()
        // Made while reply is still open, so this call joins the first request.
        val second = repository.pair(Observable.just("not sent")).test()

        reply.onNext("paired")
        reply.onComplete()

        first.assertValue("paired")
        second.assertValue("paired")
        // Only one subscription reached the first request.
        assertEquals(1, sent)
        // After completion, a call under the same key is answered from its own request.
        repository.pair(Observable.just("paired again")).test().assertValue("paired again")
    }
}
