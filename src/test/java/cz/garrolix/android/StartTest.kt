/*
 * Tests the app's start against StubServer. Without an account the app opens the sign-in screen.
 * With an account added before launch it opens the main screen and lists the channels the server
 * holds for that user.
 */
package cz.garrolix.android

import android.view.View
import android.widget.GridView
import cz.garrolix.android.activity.LoginActivity
import cz.garrolix.android.activity.MainActivity
import cz.garrolix.androidapi.model.Channel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowAuthenticatingAccountManager::class])
class StartTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server process.
     * tearDown closes it, which also ends the app's screens and empties the static containers.
     */
    private val server = StubServer()

    @After
    fun tearDown() = server.close()

    @Test
    fun withoutAccountTheLoginScreenShows() {
        // No account is added before launch, so the launcher resolves to LoginActivity.
        val screen = startApp(server.url)

        assertTrue(screen is LoginActivity)
        assertTrue(screen.findViewById<View>(R.id.email_sign_in_button).isShown)
    }

    @Test
    fun withAccountTheMainScreenShowsTheUsersChannels() {
        // startSignedIn pairs the device and stores the account in beforeLaunch, before the
        // launcher activity starts.
        val screen = startSignedIn(server)
        val channels = screen.findViewById<GridView>(R.id.left_drawer_list_tv)
        // The channel list fills in asynchronously. settle runs the main looper until the list has
        // items or 30 s have passed.
        settle { channels.count > 0 }

        assertTrue(screen is MainActivity)
        // The titles and their order are those the server returns for the default test user.
        assertEquals(listOf("Stub One", "Stub News", "Late Night"),
            (0 until channels.count).map { (channels.getItemAtPosition(it) as Channel).title })
    }
}
