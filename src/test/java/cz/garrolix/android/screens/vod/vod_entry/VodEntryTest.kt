/*
 * Robolectric tests for the VOD entry fragment, backed by a local server under /vod-api/. The
 * server builds each get-entry reply from the mutable fields accessible, favourite and events at
 * the moment of the request, so a test changes them before showing an entry. add-favorite-entry
 * sets favourite, and any other non-entry request clears it. This lets the star follow the
 * server's state. showEntry hosts the fragment in a new activity and runs the main looper until
 * its buttons exist.
 */
package cz.garrolix.android.screens.vod.vod_entry

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.sun.net.httpserver.HttpServer
import cz.garrolix.android.R
import cz.garrolix.android.common.util.Platform
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.vod.VodEntry
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VodEntryTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var accessible = false
    private var favourite = false
    /**
     * By default the entry has one event with duration 6000.
     */
    private var events = """[{"id":1,"duration":6000}]"""

    init {
        // The handler dispatches on the last path segment. The else branch covers removing the
        // favourite and any other path, and always clears favourite.
        server.createContext("/vod-api/") { exchange ->
            val body = when (exchange.requestURI.path.substringAfterLast('/')) {
                "get-entry" -> """{"status":1,"entry":{"id":103,"name":"Paid Film","accessible":$accessible,"favorite":$favourite},"events":$events}"""
                "add-favorite-entry" -> { favourite = true; """{"status":1}""" }
                else -> { favourite = false; """{"status":1}""" }
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun showEntry(entryId: Long = 103): VodEntryFragment {
        // setup() drives the activity through create, start and resume, so fragments can be
        // committed to it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The shared ApiCalls is initialised again on each call, with the activity as context.
        ApiCalls.getInstance().init(OkHttpClient(), "http://127.0.0.1:${server.address.port}/", Platform.MOBILE, "androidportable",
                "account", "default", "hls", "hls", "hls", activity, false, 0, null)
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        // The arguments carry only the entry id under ENTRY; everything else comes from get-entry.
        val fragment = VodEntryFragment.newInstance(android.os.Bundle().apply { putParcelable(VodEntryFragment.ENTRY, VodEntry(id = entryId)) })
        // commitNow attaches the fragment at once, so its view and adapter exist before waiting
        // starts.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        waitFor { fragment.buttonsAdapter.itemCount > 0 }
        return fragment
    }

    /**
     * Polls for up to 10 seconds. Each pass runs pending main-looper work, then sleeps 10 ms so
     * background requests can finish. A timeout returns silently, so callers must assert
     * afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun entryOffersPlayWhenAccessibleAndBuyOtherwise() {
        accessible = false
        val locked = showEntry().buttonsAdapter
        assertNotNull(locked.getItem(VodEntryFABItem.Type.BUY))
        assertNull(locked.getItem(VodEntryFABItem.Type.PLAY))

        accessible = true
        val open = showEntry(104).buttonsAdapter // another entry: the first stays cached
        assertNotNull(open.getItem(VodEntryFABItem.Type.PLAY))
        assertNull(open.getItem(VodEntryFABItem.Type.BUY))
    }

    @Test
    fun anEntryWithoutEventsShowsWithoutItsDuration() {
        // With an empty event list, the duration layout is expected to be GONE.
        events = "[]"
        val fragment = showEntry()
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.stream_duration_layout).visibility)
    }

    @Test
    fun starFollowsAddingAndRemovingTheFavourite() {
        val fragment = showEntry()
        // Reads the drawable of the FAVORITES button; the !! fails if the adapter has no such
        // button.
        val star = { fragment.buttonsAdapter.getItem(VodEntryFABItem.Type.FAVORITES)!!.drawableId }
        // Waits for the drawable and then asserts it, so a timeout shows as an assertion failure
        // rather than a hang.
        val expectStar = { drawable: Int -> waitFor { star() == drawable }; assertEquals(drawable, star()) }
        expectStar(R.drawable.ic_star_border_white_24dp)

        // The first click is expected to give the filled star and the second the outline again.
        // The server flips favourite in step, so a refetch agrees.
        fragment.viewModel.onFavoriteButtonClicked()
        expectStar(R.drawable.ic_star_white_24dp)

        fragment.viewModel.onFavoriteButtonClicked()
        expectStar(R.drawable.ic_star_border_white_24dp)
    }
}
