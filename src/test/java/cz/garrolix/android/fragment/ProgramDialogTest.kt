/*
 * Robolectric tests that sign in to a StubServer, move the EPG to tomorrow's "Morning News" on
 * Stub One and open its programme dialog, then check the dialog's record and series-record
 * controls. The shared helper does all the navigation and returns both controls as a pair, so each
 * test differs only in the account it signs in with and in what it asserts.
 */
package cz.garrolix.android.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import cz.garrolix.android.R
import cz.garrolix.android.ShadowAuthenticatingAccountManager
import cz.garrolix.android.StubServer
import cz.garrolix.android.settle
import cz.garrolix.android.startSignedIn
import cz.garrolix.android.ui.twodadapter.EPGItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The programme dialog offers recording by the programme's availability, and series recording by
 * its rule. Tomorrow's "Morning News" on Stub One is a series.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowAuthenticatingAccountManager::class])
class ProgramDialogTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own stub server, and
     * tearDown closes it.
     */
    private val server = StubServer()

    @After
    fun tearDown() = server.close()

    /**
     * Depth-first list of the view and everything below it, the view itself first, so a cell
     * nested anywhere in the grid can be found.
     */
    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    /** Opens the EPG from the toolbar, scrolls to the day's start, goes to tomorrow and taps the programme; returns the dialog's controls. */
    private fun tomorrowsMorningNews(user: String, password: String): Pair<View, View> {
        val screen = startSignedIn(server, user, password) as FragmentActivity
        // Channels in the left drawer show that sign-in has finished, and only then is the toolbar
        // menu used.
        settle { screen.findViewById<GridView>(R.id.left_drawer_list_tv).count > 0 }
        screen.onOptionsItemSelected(screen.findViewById<Toolbar>(R.id.main_toolbar).menu.findItem(R.id.action_epg))
        val epg = screen.supportFragmentManager.fragments.filterIsInstance<NewEpgFragment>().single()
        settle { (epg.view?.width ?: 0) > 0 } // laid out, and scrolled to now
        // Scroll back to the grid's origin so that the day's earliest cells, where a morning
        // programme sits, are laid out.
        epg.requireView().findViewById<View>(R.id.twoDScrollView).scrollTo(0, 0)
        epg.requireView().findViewById<View>(R.id.day_next).performClick()
        // This is queried again on each call because switching days rebuilds the cells, and it
        // returns null until tomorrow's cell exists.
        fun cell() = descendants(epg.requireView()).filterIsInstance<EPGItem>()
            .firstOrNull { it.findViewById<TextView>(R.id.epg_title).text == "Morning News" }
        // The title shows that the day has switched, and the cell shows that the grid has been
        // refilled; both are needed.
        settle { epg.requireView().findViewById<TextView>(R.id.day_title).text == "Tomorrow" && cell() != null }
        cell()!!.performClick()
        // The dialog is a child fragment of the EPG fragment, so once its view exists the buttons
        // can be looked up.
        settle { epg.childFragmentManager.findFragmentByTag("program_dialog")?.view != null }
        val dialog = epg.childFragmentManager.findFragmentByTag("program_dialog")!!.requireView()
        // The first of the pair is the record control and the second is the series-record control.
        return dialog.findViewById<View>(R.id.record) to dialog.findViewById<View>(R.id.record_serial)
    }

    @Test
    fun aFutureSeriesProgrammeOffersRecordAndSeriesRecord() {
        val (record, series) = tomorrowsMorningNews("test@example.com", "test123")

        // Comparing the pairs reports both visibilities in a single failure message.
        assertEquals(View.VISIBLE to View.VISIBLE, record.visibility to series.visibility)
        assertTrue(record.hasOnClickListeners() && series.hasOnClickListeners())
    }

    @Test
    fun aProgrammeThatCannotBeRecordedOffersNeither() {
        val (record, series) = tomorrowsMorningNews("basic@example.com", "basic123")

        // With the second account, the same cell opens a dialog with both controls gone.
        assertEquals(View.GONE to View.GONE, record.visibility to series.visibility)
    }
}
