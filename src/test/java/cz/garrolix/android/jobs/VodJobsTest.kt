/*
 * Drives the video-on-demand screens of the signed-in app against a StubServer in Robolectric,
 * covering browsing, search, entry detail, favourites, playback and buying. Every test first calls
 * openVodTab, which signs in and sets screen. After that, steps are taps on shown texts or on the
 * entry's action buttons, and each tap is wrapped in later() so the main looper and the drawer's
 * slide move on. Between steps, settle gets the condition to reach. Server-side effects are read
 * with serverHolds in a second session, and tearDown closes the server after each test.
 */
package cz.garrolix.android.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ListView
import android.widget.SearchView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import cz.garrolix.android.R
import cz.garrolix.android.ShadowAuthenticatingAccountManager
import cz.garrolix.android.StubServer
import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.model.VodPlayback
import cz.garrolix.android.common.media.model.VodTrailerPlayable
import cz.garrolix.android.screens.video.VideoFragment
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFABItem.Type
import cz.garrolix.android.screens.vod.vod_entry.VodEntryFragment
import cz.garrolix.android.controls
import cz.garrolix.android.drag
import cz.garrolix.android.seekBarShownAgain
import cz.garrolix.android.onWifi
import cz.garrolix.android.settle
import cz.garrolix.android.startSignedIn
import cz.garrolix.android.tick
import cz.garrolix.android.visibleTexts
import java.net.URLEncoder
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowAuthenticatingAccountManager::class])
class VodJobsTest {

    /**
     * The gap after 99 is a no-break space, so a plain space here would never match the shown
     * price in shows() or tap().
     */
    private val PRICE = "99\u00A0Kč / 1 month"
    private val server = StubServer()
    /**
     * Set only by openVodTab, so every helper that reads screen needs that call first.
     */
    private lateinit var screen: Activity

    @After
    fun tearDown() = server.close()

    /** Signs in, opens the drawer with the toolbar's menu button and there the VOD tab. */
    private fun openVodTab() {
        screen = startSignedIn(server)
        val tabs = screen.findViewById<ViewGroup>(R.id.left_drawer_tabs)
        // Waits until the drawer holds more than two tabs before the toolbar is used.
        settle { tabs.childCount > 2 }
        val toolbar = screen.findViewById<ViewGroup>(R.id.main_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        tap("Videos")
        settle { shows("Films") }
    }

    /** Opens Films and there the free film's detail. */
    private fun openFreeFilm() {
        tap("Films")
        settle { shows("Free Film") }
        tap("Free Film")
        settle { shows("A free film made of silence.") }
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order. Hidden views are
     * included, so callers filter with isShown.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun texts(): List<String> = visibleTexts(screen.window.decorView)

    private fun shows(text: String) = text in texts()

    /**
     * Lets 0.6 s pass; Robolectric draws no frames, so the drawer's slide is moved on as frames would.
     */
    private fun later() = repeat(30) {
        val dl = screen.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Steps the drawer's scroller, as a drawn frame would, so the slide ends after the 30
        // steps of 20 ms.
        dl.computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** Taps the shown text as a finger would: the nearest view around it that takes clicks. */
    private fun tap(text: String) {
        // Lets the drawer finish moving first, so the wanted label is already shown when it is
        // searched for.
        later()
        // The first match in pre-order wins, so when a text is shown twice the one met first in
        // the tree is tapped.
        val label = screen.window.decorView.all().first { it.isShown && it is TextView && it.text.toString() == text }
        // Walks up from the label itself to the first view with a click listener. It throws when
        // no ancestor takes clicks.
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        later()
    }

    /**
     * The last visible entry fragment in the manager's list; throws when no entry detail is
     * visible.
     */
    private fun entryScreen() = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<VodEntryFragment>().last { it.isVisible }

    private fun tap(button: Type) {
        val entry = entryScreen()
        later()
        // The button's position in the adapter gives its view holder. Either !! fails when the
        // entry does not offer that button or its row has no holder yet.
        entry.buttonsContainer.findViewHolderForAdapterPosition(entry.buttonsAdapter.getItemPosition(entry.buttonsAdapter.getItem(button)!!))!!
            .itemView.findViewById<View>(R.id.vod_entry_fab).performClick()
        later()
    }

    /**
     * Null until the player fragment is added.
     */
    private fun video() = (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<VideoFragment>().firstOrNull()

    private fun playing() = video()?.mediaController?.state == PlayerState.PLAYING

    /**
     * single() fails unless exactly one set of controls belongs to the video fragment.
     */
    private fun controls() = controls(video()!!).single().requireView()

    private fun playback() = video()!!.mediaController.playback as VodPlayback

    private fun webPage() = shadowOf(screen.window.decorView.all().filterIsInstance<WebView>().single { it.isShown }).lastLoadedUrl

    /** Asks the server, in a session of its own, for what it holds for the user. */
    private fun serverHolds(call: String): JSONObject {
        // Appends the other device's session with ? or &, whichever the call still needs. The
        // favourites call already has a query, so it gets &PHPSESSID=…, while
        // api/shopping-order-status gets ?PHPSESSID=….
        return server.get("$call${if ('?' in call) '&' else '?'}PHPSESSID=${server.otherDevice()}")
    }

    /**
     * Returns the first category's entries as JSON text, for example [101] with one favourite and
     * [] with none.
     */
    private fun favourites() = serverHolds("vod-api/get-category-entries?categories=favorite")
        .getJSONArray("categories").getJSONObject(0).getJSONArray("entries").toString()

    @Test
    fun aCategoryFromTheDrawerShowsItsEntries() {
        openVodTab()
        tap("Films")
        settle { shows("Free Film") }

        assertTrue(shows("Free Film") && shows("Paid Film"))
        assertFalse(shows("Stub Series"))
    }

    @Test
    fun allCategoriesShowsEachCategoryWithItsEntries() {
        openVodTab()
        tap("All categories")
        settle { shows("Paid Film") }
        val content = { visibleTexts(screen.findViewById(R.id.content_fragment_container)) }
        assertTrue(content().containsAll(listOf("Films", "Free Film", "Paid Film")))

        // Selecting the last row scrolls the list, so rows further down get bound and their texts
        // become visible.
        screen.findViewById<ListView>(R.id.vod_all_categories_entries_list).run { setSelection(count - 1) }
        settle { "Stub Series" in content() }
        assertTrue(content().containsAll(listOf("Series", "Stub Series")))
    }

    @Test
    fun searchFindsTheMatchingEntriesOrShowsNone() {
        openVodTab()
        screen.findViewById<SearchView>(R.id.left_drawer_search).setQuery("free", true)
        settle { shows("Free Film") }
        assertFalse(shows("Paid Film"))

        screen.findViewById<SearchView>(R.id.left_drawer_search).setQuery("nothing", true)
        settle { shows("No videos") }
        assertFalse(shows("Free Film"))
    }

    @Test
    fun detailWithFavouriteRelatedEntriesAndMoreInfoPage() {
        openVodTab()
        tap("Films")
        settle { shows("Free Film") }
        tap("Free Film")
        settle { shows("A free film made of silence.") }
        assertTrue(shows("Paid Film"))

        tap(Type.FAVORITES)
        // Waits for both the server and the view model, so the second tap toggles from a settled
        // state.
        settle { favourites() == "[101]" && entryScreen().viewModel.isFavorite.value == true }
        assertEquals("[101]", favourites())
        tap(Type.FAVORITES)
        settle { entryScreen().viewModel.isFavorite.value == false }
        assertEquals("[]", favourites())

        // Taps the more-info button by its own label.
        tap(entryScreen().moreInfoButton.text.toString())
        settle { screen.window.decorView.all().any { it is WebView && it.isShown } }
        // The page is opened through web/login with a token.
        assertTrue(webPage().startsWith(server.url + "web/login?token="))
    }

    @Test
    fun playAnEntryAndATrailer_aPaidEntryOffersBuy() {
        openVodTab()
        onWifi()
        tap("Films")
        settle { shows("Paid Film") }
        tap("Paid Film")
        settle { shows("Needs the premium package.") }
        // A paid entry the user lacks offers no PLAY button.
        assertNull(entryScreen().buttonsAdapter.getItem(Type.PLAY))
        tap(Type.TRAILER)
        settle { playing() }
        assertTrue(playback().playable is VodTrailerPlayable)
        assertTrue(playback().getPlaybackUrl(DeviceType.MAIN).startsWith(server.url + "media/"))

        screen.onBackPressed()
        tap("Free Film")
        settle { shows("A free film made of silence.") }
        tap(Type.PLAY)
        settle { playing() && playback().playable.title == "Free Film" }
        assertFalse(playback().playable is VodTrailerPlayable)
        assertTrue(playback().getPlaybackUrl(DeviceType.MAIN).startsWith(server.url + "media/"))
    }

    @Test
    fun aFilmPlaysOnWithNoCrash() {
        openVodTab()
        onWifi()
        openFreeFilm()
        tap(Type.PLAY)
        // tick() runs inside the condition, so each check also moves the player on.
        settle { tick(); playing() }
        assertEquals(PlayerState.PLAYING, video()!!.mediaController.state)
        // The media session reads the position once a second, on a timer thread.
        val end = System.currentTimeMillis() + 3_000
        settle { tick(); System.currentTimeMillis() > end }
        // The stub server's list of problem reports must still be empty.
        assertEquals(0, server.get("stub/reports").getJSONArray("problemReports").length())
    }

    @Test
    fun theEndOfATrailerClosesThePlayer_theEndOfAFilmOffersReplay() {
        openVodTab()
        onWifi()
        openFreeFilm()
        tap(Type.TRAILER)
        settle { playing() }
        // Drags the seek bar from its middle to its end.
        drag(seekBarShownAgain(video()!!), 0.5f, 1f)
        // The end of the trailer takes the player off screen.
        settle { tick(); video()?.isVisible != true }
        assertFalse(video()?.isVisible == true)

        tap(Type.PLAY)
        settle { playing() && playback().playable.title == "Free Film" }
        drag(seekBarShownAgain(video()!!), 0.5f, 1f)
        // The end of the film leaves the controller COMPLETED with the replay control shown.
        settle { tick(); video()!!.mediaController.state == PlayerState.COMPLETED && controls().findViewById<View>(R.id.replay).isShown }
        controls().findViewById<View>(R.id.replay).performClick()
        settle { tick(); playing() }
        // A position under 60 000 ms shows that replay started again near the beginning rather
        // than at the end.
        assertTrue(playing() && video()!!.mediaController.player.currentPositionMs < 60_000)
    }

    @Test
    fun buyAddsAnOrderWhosePaymentStaysUnpaid() {
        openVodTab()
        tap("Films")
        settle { shows("Paid Film") }
        tap("Paid Film")
        settle { shows("Needs the premium package.") }
        tap(Type.BUY)
        settle { shows("Premium films") }
        assertTrue(shows(PRICE))
        tap("Premium films")
        settle { shows("Movies") }
        tap(PRICE)
        settle { screen.window.decorView.all().any { it is WebView && it.isShown } }
        val order = serverHolds("api/shopping-order-status")
        // The order's first item must have item id 501.
        assertEquals(501, order.getJSONArray("orderItems").getJSONObject(0).getInt("itemId"))
        assertTrue(webPage().startsWith(server.url + "web/login?token="))
        // The payment page's URL ends with the order's payLink, URL-encoded as a query value.
        assertTrue(webPage().endsWith(URLEncoder.encode(order.getString("payLink"), "UTF-8")))

        // Going back from the payment page shows the unpaid order status. Continue returns to the
        // entry, which still offers no PLAY.
        screen.onBackPressed()
        settle { shows("Order not paid") }
        tap("Continue")
        settle { shows("Needs the premium package.") }
        assertNull(entryScreen().buttonsAdapter.getItem(Type.PLAY))
    }

}
