/*
 * Drives sign-in, account and session flows from app start against a StubServer, with the account
 * manager shadowed. Tests start the app or a signed-in main screen, act on views, poll with
 * settle, and check the outcome in the AccountManager, in shown toasts, in the next started
 * activity, or by calling the stub server's API directly with the stored session or device
 * credentials. openStarted turns the last started intent into a running activity and follows the
 * starts after it. Two tests change the API URL or the server's pairings and then check how the
 * app reacts.
 */
package cz.garrolix.android.jobs

import android.accounts.AccountManager
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import cz.garrolix.android.R
import cz.garrolix.android.ShadowAuthenticatingAccountManager
import cz.garrolix.android.StubServer
import cz.garrolix.android.activity.ApiUrlActivity
import cz.garrolix.android.activity.EntryActivity
import cz.garrolix.android.activity.LoginActivity
import cz.garrolix.android.activity.MainActivity
import cz.garrolix.android.activity.OAuthLinkingActivity
import cz.garrolix.android.addAccount
import cz.garrolix.android.settle
import cz.garrolix.android.startActivities
import cz.garrolix.android.startApp
import cz.garrolix.android.startSignedIn
import cz.garrolix.android.visibleTexts
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowAuthenticatingAccountManager::class])
class SignInJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own stub server.
     */
    private val server = StubServer()

    /**
     * Closes the server after every test; the API URL test closes it earlier on purpose.
     */
    @After
    fun tearDown() = server.close()

    @Test
    fun withoutNetworkTheStartOffersRetryWhichGoesOnOnceOnline() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        // Saves the current network before startApp's block clears it, so it can be restored
        // before the retry.
        val online = manager.activeNetworkInfo
        val entry = startApp(server.url) { connectivity.setActiveNetworkInfo(null) }

        assertTrue(entry is EntryActivity)
        assertTrue(entry.findViewById<View>(R.id.retry_connection).isShown)
        connectivity.setActiveNetworkInfo(online)
        entry.findViewById<View>(R.id.retry_connection).performClick()
        // Once the network is back, retry must lead to the login screen.
        assertTrue(openStarted() is LoginActivity)
    }

    @Test
    fun refusedSignInShowsWhyAndStaysOnTheLoginScreen() {
        val login = startApp(server.url)

        // An empty password and a wrong one both give error_bad_login; the inactive account gives
        // error_inactive.
        for ((email, password, message) in listOf(Triple("test@example.com", "", R.string.error_bad_login),
                Triple("test@example.com", "wrong", R.string.error_bad_login),
                Triple("inactive@example.com", "test123", R.string.error_inactive))) {
            // Resetting the toasts makes each case wait for its own toast rather than the previous
            // one.
            ShadowToast.reset()
            signIn(login, email, password)
            settle { ShadowToast.shownToastCount() > 0 }
            assertEquals(login.getString(message), ShadowToast.getTextOfLatestToast())
        }
        // After all three refusals no activity was started and no account was stored.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(0, accounts().size)
    }

    @Test
    fun goodCredentialsStoreTheAccountAndOpenTheMainScreen() {
        val login = startApp(server.url)
        signIn(login, "test@example.com", "test123")
        settle { accounts().isNotEmpty() }

        assertEquals("test@example.com", accounts().single().name)
        assertTrue(openStarted() is MainActivity)
    }

    @Test
    fun theLinkingScreenLinksTheFacebookIdentityToTheAccount() {
        val login = startApp(server.url)
        // The social network buttons are hidden on the login screen.
        assertFalse(login.findViewById<View>(R.id.social_networks_buttons).isShown)
        link(login, "test123")
        settle { accounts().isNotEmpty() }

        assertEquals("test@example.com", accounts().single().name)
        // Asks the server for a pairing with the same Facebook identity; the expected username
        // shows the identity is now linked to that account.
        val pairing = JSONObject(URL(server.url + "api/create-pairing?accessService=facebook&userRemoteId=42&accessToken=fb-token" +
                "&type=androidportable&serial=check&product=test&unit=default").readText())
        assertEquals("test@example.com", pairing.optString("username"))
        assertTrue(openStarted() is MainActivity)
    }

    @Test
    fun forgottenPasswordAndMoreInfoOpenTheirWebPages() {
        val login = startApp(server.url)
        val packages = shadowOf(login.packageManager)
        // A fake browser that handles https VIEW intents, so the links resolve to an activity.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })

        login.findViewById<View>(R.id.forgotten_password).performClick()
        // The started intent's data must be the URL from the forgotten password string.
        assertEquals(login.getString(R.string.url_forgotten_password), shadowOf(login).nextStartedActivity.dataString)
        login.findViewById<View>(R.id.more_info).performClick()
        assertEquals(login.getString(R.string.url_more_info), shadowOf(login).nextStartedActivity.dataString)
        // The register button is hidden on the login screen.
        assertFalse(login.findViewById<View>(R.id.register_button).isShown)
    }

    @Test
    fun holdingTheLogoChangesTheApiUrlWhichTheRestartedAppUses() {
        val login = startApp(server.url)
        // Only ACTION_DOWN is sent; idling the main looper for 5 s lets the long press fire while
        // the finger stays down.
        login.findViewById<View>(R.id.app_logo).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The long press starts ApiUrlActivity; Robolectric does not launch it, so it is built
        // from that intent.
        val apiScreen = Robolectric.buildActivity(ApiUrlActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // A second server stands in for the new API URL and is closed when the block ends.
        StubServer().use { other ->
            apiScreen.findViewById<EditText>(R.id.api_url_text_view).setText(other.url)
            apiScreen.findViewById<View>(R.id.api_save_button).performClick()
            // Closing the first server means the sign-in below can only succeed against the new
            // URL.
            server.close()
            // The new URL is stored under API_URL in the default shared preferences.
            assertEquals(other.url, PreferenceManager.getDefaultSharedPreferences(login).getString("API_URL", null))
            RuntimeEnvironment.getApplication().onCreate() // the process starts again
            val restarted = openStarted()

            // The restarted login screen shows the URL it now uses.
            assertEquals(other.url, restarted.findViewById<TextView>(R.id.login_api_url).text.toString())
            signIn(restarted, "test@example.com", "test123")
            settle { accounts().isNotEmpty() }
            assertTrue(openStarted() is MainActivity)
        }
    }

    @Test
    fun theSessionLoadFillsTheMainScreenWithWhatTheServerReturned() {
        val main = startSignedIn(server)
        // Waits for the favourites heading, which marks the session load as shown.
        settle { visibleTexts(main.window.decorView).contains(main.getString(R.string.favorite_channels)) }
        // The now-playing programmes the server reports for this session, to compare with the
        // screen.
        val playing = JSONObject(URL(server.url + "api/epg-playing?PHPSESSID=${session()}").readText()).getJSONObject("channels")
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // Clicks the fourth tab of the left drawer, at index 3.
        main.findViewById<ViewGroup>(R.id.left_drawer_tabs).getChildAt(3).performClick()
        settle { true }

        // tabs of the user's services, recordings (none yet, 10 h quota), now-playing programmes
        assertEquals(listOf("TV", "Radio", "Videos", "Recordings", "Search", "Recorded: 00:00", "Available: 10:00"),
            visibleTexts(main.findViewById(R.id.left_drawer)))
        // The title now playing on channel "one" must appear in the main content.
        assertTrue(visibleTexts(main.findViewById(R.id.content_fragment_container)).contains(playing.getJSONObject("one").getString("title")))
    }

    @Test
    fun anApiCallWithoutSessionGetsOneFromTheAuthenticator() {
        startSignedIn(server)
        // Keepalive status 1 means the server accepts the session token the authenticator
        // obtained.
        settle { keepalive() == 1 }

        assertEquals(1, keepalive())
    }

    @Test
    fun signingOutDeletesThePairingRemovesTheAccountAndGoesBackToTheStart() {
        val main = startSignedIn(server)
        settle { main.findViewById<GridView>(R.id.left_drawer_list_tv).count > 0 }
        val manager = AccountManager.get(main)
        val account = accounts().single()
        // The device id and password are read before signing out, because the account is removed
        // with them.
        val deviceId = manager.getUserData(account, "deviceId")
        val password = manager.getPassword(account)
        val menu = main.findViewById<Toolbar>(R.id.main_toolbar).menu
        assertTrue(menu.findItem(R.id.action_logout).isVisible)
        menu.performIdentifierAction(R.id.action_logout, 0)
        settle { accounts().isEmpty() }

        assertTrue(openStarted() is LoginActivity)
        // The old device credentials are refused with "bad login", so the pairing was deleted on
        // the server.
        assertEquals("bad login", JSONObject(URL(server.url + "api/device-login?deviceId=$deviceId&password=$password").readText()).optString("error"))
    }

    @Test
    fun aStoredAccountWhosePairingTheServerDroppedSignsOutWithoutResendingItsCalls() {
        // The block stores an account and deletes its pairing on the server before the app runs.
        startApp(server.url) {
            addAccount(server)
            val manager = AccountManager.get(RuntimeEnvironment.getApplication())
            server.get("api/delete-pairing?deviceId=${manager.getUserData(accounts().single(), "deviceId")}&password=${manager.getPassword(accounts().single())}")
        }
        settle { accounts().isEmpty() }
        assertTrue(openStarted() is LoginActivity)
        // The stub server's count of requests it has received so far.
        val requests = { server.get("stub/reports").getInt("requests") }
        val shown = requests()
        // Waits about one second of wall-clock time after the sign-out.
        val end = System.currentTimeMillis() + 1000
        settle { System.currentTimeMillis() > end }

        // At most 5 requests in that second, so the app's calls are not sent again and again.
        assertTrue(requests() - shown <= 5)
    }

    /**
     * Accounts of the app's own account type only.
     */
    private fun accounts() = AccountManager.get(RuntimeEnvironment.getApplication()).getAccountsByType(RuntimeEnvironment.getApplication().getString(R.string.account_type))

    /**
     * The cached token of type "password" is the session id passed as PHPSESSID.
     */
    private fun session() = AccountManager.get(RuntimeEnvironment.getApplication()).peekAuthToken(accounts().single(), "password")

    private fun keepalive() = JSONObject(URL(server.url + "api/keepalive?PHPSESSID=${session()}").readText()).getInt("status")

    private fun signIn(login: Activity, email: String, password: String) {
        login.findViewById<EditText>(R.id.email).setText(email)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<View>(R.id.email_sign_in_button).performClick()
    }

    /** Opens the linking screen for a Facebook identity and links it to test@example.com with [password]. */
    private fun link(login: Activity, password: String) {
        // The extras describe the Facebook identity the linking screen receives.
        val identity = Intent(login, OAuthLinkingActivity::class.java).putExtra("service", "FACEBOOK").putExtra("userID", "42")
            .putExtra("authToken", "fb-token").putExtra("name", "Test User").putExtra("email", "test@example.com")
            .putExtra("profileImage", server.url + "web/none.png")
        val linking = Robolectric.buildActivity(OAuthLinkingActivity::class.java, identity).setup().get()
        linking.findViewById<EditText>(R.id.email).setText("test@example.com")
        // Done on the password field submits the linking form.
        linking.findViewById<EditText>(R.id.password).apply { setText(password) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** Starts the activity last started, and every one that starts in turn, as Android would; returns the last. */
    private fun openStarted() = startActivities(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    @Test
    fun aFailedLinkingLeavesTheNextSignInToTheServer() {
        val login = startApp(server.url)
        // Linking with a wrong password shows a toast and stores no account.
        link(login, "wrong")
        settle { ShadowToast.shownToastCount() > 0 }
        signIn(login, "test@example.com", "test123")
        settle { accounts().isNotEmpty() }

        // The later sign-in stores exactly one account.
        assertEquals(1, accounts().size)
    }
}
