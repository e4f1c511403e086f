/*
 * Opens the PIN dialog by tapping the locked channel in the drawer's TV grid, enters PINs through
 * its field and positive button, and checks the field error or toast that follows. pinDialog looks
 * the dialog up by tag in the activity's fragment manager, so null means it has been dismissed.
 * Every step that waits on the server uses settle with a condition on view or fragment state. Each
 * test starts its own signed-in app on the instance's StubServer, which is closed after each test.
 */
package cz.garrolix.android.fragment

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import cz.garrolix.android.R
import cz.garrolix.android.ShadowAuthenticatingAccountManager
import cz.garrolix.android.StubServer
import cz.garrolix.android.settle
import cz.garrolix.android.startSignedIn
import cz.garrolix.androidapi.model.Channel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/** The PIN dialog of a parental channel: what the user sees for each of the server's replies. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowAuthenticatingAccountManager::class])
class PinDialogTest {

    private val server = StubServer()

    @After
    fun tearDown() = server.close()

    /** Taps the parental channel in the drawer; returns the PIN dialog it opens. */
    private fun openPinDialog(screen: Activity): PinDialogFragment {
        val grid = screen.findViewById<GridView>(R.id.left_drawer_list_tv)
        // The channel is found by title, not position, because the grid may still hold another
        // playlist when first read.
        fun lateNight() = (0 until grid.count).firstOrNull { (grid.getItemAtPosition(it) as Channel).title == "Late Night" }
        // waits for the server's playlist, where it is locked (the static playlist may still hold an earlier test's)
        settle { lateNight()?.let { (grid.getItemAtPosition(it) as Channel).locked == Channel.Locked.PIN } == true }
        val position = lateNight()!!
        // performItemClick needs a row view; a fresh one from the adapter is passed along with the
        // row's own id.
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, grid.getItemIdAtPosition(position))
        // The dialog is shown asynchronously, so the test waits until the fragment manager holds
        // it by tag.
        settle { pinDialog(screen) != null }
        return pinDialog(screen)!!
    }

    private fun pinDialog(screen: Activity) =
        (screen as FragmentActivity).supportFragmentManager.findFragmentByTag(PinDialogFragment.TAG) as PinDialogFragment?

    private fun enter(dialog: PinDialogFragment, pin: String) {
        // Sets the text and presses confirm. The server's reply arrives later, so each caller
        // settles on the effect it expects.
        dialog.requireView().findViewById<EditText>(R.id.pin).setText(pin)
        dialog.requireView().findViewById<View>(R.id.positive).performClick()
    }

    @Test
    fun aWrongPinIsMarkedOnTheFieldAndTheRightOneUnlocks() {
        val screen = startSignedIn(server)
        val dialog = openPinDialog(screen)
        val field = dialog.requireView().findViewById<EditText>(R.id.pin)

        // 1111 acts as a wrong PIN for this account and 1234 as the right one, as the assertions
        // show.
        enter(dialog, "1111")
        settle { field.error != null }
        assertEquals(screen.getString(R.string.wrong_pin), field.error?.toString())

        enter(dialog, "1234")
        // Success dismisses the dialog and shows pin_unlock_success as the latest toast.
        settle { pinDialog(screen) == null }
        assertNull(pinDialog(screen))
        assertEquals(screen.getString(R.string.pin_unlock_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun afterThreeWrongPinsTheDialogClosesWithOverLimit() {
        val screen = startSignedIn(server)
        val dialog = openPinDialog(screen)
        val field = dialog.requireView().findViewById<EditText>(R.id.pin)
        // Each of three wrong PINs marks the field. Clearing the error after each one lets the
        // next settle detect a fresh error instead of passing on the old one.
        repeat(3) {
            enter(dialog, "1111")
            settle { field.error != null }
            field.error = null
        }

        // The fourth wrong PIN closes the dialog with the over-limit message instead of marking
        // the field again.
        enter(dialog, "1111")
        settle { pinDialog(screen) == null }
        assertNull(pinDialog(screen))
        assertEquals(screen.getString(R.string.msg_over_limit_pin), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAccountWithoutPinIsToldSo() {
        // For this account, which has no PIN, entering 1234 closes the dialog and shows
        // msg_no_pin.
        val screen = startSignedIn(server, "nopin@example.com", "nopin123")
        enter(openPinDialog(screen), "1234")
        settle { pinDialog(screen) == null }

        assertNull(pinDialog(screen))
        assertEquals(screen.getString(R.string.msg_no_pin), ShadowToast.getTextOfLatestToast())
    }
}
