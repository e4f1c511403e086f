/*
 * Checks cachedSingle on BaseRepository. The tests show that answers are cached per key for a
 * time-to-live, that clearKeys drops keys matching a wildcard pattern, and that a failing request
 * is retried once a second, up to five attempts. The computation scheduler is replaced by a
 * TestScheduler, so retry delays pass only when the test advances it.
 */
package cz.garrolix.android.repository.base

import android.app.Application
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.joda.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRepositoryTest {

    private val scheduler = TestScheduler()
    private val repository = BaseRepository()
    /**
     * Counts across every server() observable in a test, so answers carry the overall request
     * number.
     */
    private var requests = 0

    /** Fails the first [failures] requests, then answers with the request number. */
    private fun server(failures: Int) = Observable.fromCallable {
        requests++
        if (requests <= failures) throw IOException("request $requests failed")
        "answer $requests"
    }

    @Before
    fun useTestTime() = RxJavaPlugins.setComputationSchedulerHandler { scheduler }

    @After
    fun resetTime() = RxJavaPlugins.reset()

    @Test
    fun laterCallersOfAKeyShareOneCachedRequestUntilTheKeyIsCleared() {
        val ttl = Duration.standardMinutes(1)
        // The first attempt runs on subscribe, with no scheduler time passing.
        repository.cachedSingle("epg", server(0), ttl).test().assertValue("answer 1")

        repository.cachedSingle("epg", server(0), ttl).test().assertValue("answer 1")
        repository.cachedSingle("epg", server(0), ttl).test().assertValue("answer 1")
        assertEquals(1, requests)

        // "ep*" matches the key "epg", so the next call sends a new request.
        repository.clearKeys("ep*")
        repository.cachedSingle("epg", server(0), ttl).test().assertValue("answer 2")
    }

    @Test
    fun failedRequestIsRetriedEverySecond() {
        // With two failures: attempt 1 fails at 0 s and attempt 2 fails at 1 s. Attempt 3 at 2 s
        // answers "answer 3".
        val observer = repository.cachedSingle("user", server(2)).test()

        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        observer.assertNoValues()
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS)
        observer.assertValue("answer 3")
    }

    @Test
    fun errorComesAfterFiveAttemptsAndTheNextCallSendsANewRequest() {
        val observer = repository.cachedSingle("user", server(5)).test()
        // Attempts at 0, 1, 2, 3 and 4 s all fail, so the fifth error reaches the observer.
        scheduler.advanceTimeBy(4, TimeUnit.SECONDS)
        observer.assertError(IOException::class.java)
        assertEquals(5, requests)

        // The failure is not cached, so this call's request is number 6.
        repository.cachedSingle("user", server(5)).test().assertValue("answer 6")
    }
}
