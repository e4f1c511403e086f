/*
 * Starts the signed-in app against a StubServer with a given account and reads the labels of the
 * left drawer's tab strip in order. Each test instance has its own server, closed after the test.
 */
package cz.garrolix.android.fragment

import android.widget.TextView
import cz.garrolix.android.R
import cz.garrolix.android.ShadowAuthenticatingAccountManager
import cz.garrolix.android.StubServer
import cz.garrolix.android.settle
import cz.garrolix.android.startSignedIn
import cz.garrolix.android.ui.SlidingTabStrip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The left drawer has a tab for TV and search, and one for each further service of the account. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowAuthenticatingAccountManager::class])
class ChannelsDrawerTest {

    private val server = StubServer()

    @After
    fun tearDown() = server.close()

    /**
     * Tabs appear only after the account's data loads, so settle waits until the strip has
     * children. Each child is read as a TextView, so every tab must be one.
     */
    private fun tabs(user: String, password: String): List<String> {
        val tabs = startSignedIn(server, user, password).findViewById<SlidingTabStrip>(R.id.left_drawer_tabs)
        settle { tabs.childCount > 0 }
        return (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun everyServiceHasItsTab() {
        // The full account yields every tab, with TV first and Search last.
        assertEquals(listOf("TV", "Radio", "Videos", "Recordings", "Search"), tabs("test@example.com", "test123"))
    }

    @Test
    fun withoutRadioAndRecordingsTheirTabsAreLeftOut() {
        // The basic account lacks radio and recordings, so those tabs are missing and the
        // remaining ones keep their order.
        assertEquals(listOf("TV", "Videos", "Search"), tabs("basic@example.com", "basic123"))
    }
}
