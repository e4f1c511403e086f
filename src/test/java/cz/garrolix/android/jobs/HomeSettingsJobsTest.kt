/*
 * Robolectric tests of the home screen, the toolbar's screens, settings, sharing, deep links,
 * vouchers, crash reporting, telemetry and the debug screen, all run against a StubServer. The
 * pick helper chooses a menu item and then starts by hand the activity it asked for, because
 * Robolectric only records started intents. tapCard plays from a home section, while returnTo and
 * debugModeTurnedOnInAbout replay lifecycle calls in the order a real return takes. Some tests
 * seed preferences in startApp's block before the app starts, and others read expected values
 * through another device's session.
 */
package cz.garrolix.android.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.preference.PreferenceFragment
import android.preference.PreferenceManager
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import cz.garrolix.android.BuildConfig
import cz.garrolix.android.R
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.fragment.ShareDialogFragment
import cz.garrolix.android.ShadowAuthenticatingAccountManager
import cz.garrolix.android.StubServer
import cz.garrolix.android.screens.video.VideoFragment
import cz.garrolix.android.onWifi
import cz.garrolix.android.settle
import cz.garrolix.android.addAccount
import cz.garrolix.android.startActivities
import cz.garrolix.android.startApp
import cz.garrolix.android.startSignedIn
import cz.garrolix.android.visibleTexts
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowAuthenticatingAccountManager::class])
class HomeSettingsJobsTest {

    /**
     * Each test instance gets its own server, which tearDown closes.
     */
    private val server = StubServer()

    @After
    fun tearDown() = server.close()

    /**
     * The programme on air on the channel, as the given session sees it.
     */
    private fun nowOn(channel: String, sid: String) = server.get("api/epg-playing?PHPSESSID=$sid").getJSONObject("channels").getJSONObject(channel)

    /** Picks the toolbar item [id] of the main screen and returns the activity it opens, if any. */
    private fun pick(screen: Activity, id: Int): Activity? {
        // The main screen is driven through onOptionsItemSelected, just as a tap on the item would
        // be.
        screen.onOptionsItemSelected(screen.findViewById<Toolbar>(R.id.main_toolbar).menu.findItem(id))
        settle { true }
        // Returns null when the item opened no activity, as the voucher item does, since it shows
        // a dialog fragment instead.
        return shadowOf(screen).nextStartedActivity?.let { startActivities(it) }
    }

    /** Taps the first card of the home section titled [section], on Wi-Fi. */
    private fun tapCard(screen: Activity, section: String) {
        // Wi-Fi is set first, so playback does not wait on the mobile-data prompt.
        onWifi()
        val sections = screen.findViewById<RecyclerView>(R.id.sections)
        // The sections are filled asynchronously, so the test waits until one of them shows the
        // title.
        settle { (0 until sections.childCount).any { section in visibleTexts(sections.getChildAt(it)) } }
        val row = (0 until sections.childCount).map { sections.getChildAt(it) }.first { section in visibleTexts(it) }
        // Taps the first card in that section's horizontal list of items.
        row.findViewById<RecyclerView>(R.id.items).getChildAt(0).performClick()
    }

    /** The user comes back to [screen] from a screen it opened. */
    private fun returnTo(screen: Activity) = InstrumentationRegistry.getInstrumentation().run {
        // Pausing and then resuming replays the main screen's resume path, as when the user comes
        // back to it.
        callActivityOnPause(screen)
        callActivityOnResume(screen)
    }

    /**
     * Seven taps on the version in About, with the main screen stopped below it as Android does, and
     * back; returns the main screen then shown (the restarted one, if the app restarted).
     */
    private fun debugModeTurnedOnInAbout(): Activity = InstrumentationRegistry.getInstrumentation().run {
        // The main screen is paused and stopped below About before the taps, as it would be on a
        // device.
        val screen = startSignedIn(server)
        val about = pick(screen, R.id.action_about)!!
        callActivityOnPause(screen)
        callActivityOnStop(screen)
        repeat(7) { about.findViewById<View>(R.id.about_version).performClick() }
        callActivityOnPause(about)
        // The main screen is restarted, started and resumed before About is stopped and destroyed,
        // which is the order Android uses on back.
        callActivityOnRestart(screen)
        callActivityOnStart(screen)
        callActivityOnResume(screen)
        callActivityOnStop(about)
        callActivityOnDestroy(about)
        settle { true }
        // If the app launched a fresh activity, that activity is started and returned; otherwise
        // the original screen is.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { startActivities(it) } ?: screen
    }

    private fun video(screen: Activity) =
        (screen as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<VideoFragment>().firstOrNull()

    /**
     * A tall screen lets the RecyclerView lay out all three sections at once.
     */
    @Test @Config(qualifiers = "h2000dp")
    fun homeShowsTheServersSectionsAndAFavouriteChannelPlays() {
        val sid = server.otherDevice()
        val watched = nowOn("one", sid)
        // The collector's endpoint, client id and secret all come from the other device's user
        // info.
        val collector = server.get("api/get-user-info?PHPSESSID=$sid").getJSONObject("services").getJSONObject("collector")
        (URL(collector.getString("httpsEndpoint")).openConnection() as HttpURLConnection).run {
            // The Basic credentials are "clientId:secret" in Base64.
            setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("${collector.getString("clientId")}:${collector.getString("secret")}".toByteArray()))
            doOutput = true
            // Posts an appWatch event in timeshift mode for the programme on air, which should
            // make it appear under "Continue watching".
            outputStream.write("""{"type":"appWatch","data":{"mode":"timeshift","eventId":"${watched.getString("eventId")}","position":1000}}""".toByteArray())
            // Reading the response sends the request and waits for the server's answer, so the
            // event is stored before the app starts.
            inputStream.close()
        }
        val screen = startSignedIn(server)
        val sections = screen.findViewById<RecyclerView>(R.id.sections)
        settle { visibleTexts(sections).containsAll(listOf("Continue watching", "Favourite channels", "Recommended")) }

        // The first three texts are the header, the watched title and the next header, so
        // "Continue watching" holds exactly that programme first.
        assertEquals(listOf("Continue watching", watched.getString("title"), "Favourite channels"), visibleTexts(sections).take(3))
        assertTrue(sections.findViewById<View>(R.id.partner_logo).isShown)

        tapCard(screen, "Favourite channels")
        settle { video(screen)?.isVisible == true }
        // Tapping the favourite card plays channel "one" live.
        assertEquals("one", (video(screen)!!.viewModel.playback.value as LivePlayback).playable.channel.id)
    }

    @Test
    fun theTenthStartAsksForARatingAndRateNowOpensTheStore() {
        val screen = startApp(server.url) {
            addAccount(server)
            // commit writes synchronously, so the count of 10 is stored before the app starts, and
            // this start raises it to 11.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("start_count", 10).commit()
        }
        val prompt = screen.findViewById<View>(R.id.rate_app_msg)
        settle { prompt.isShown }
        screen.findViewById<View>(R.id.rate_now_button).performClick()
        settle { !prompt.isShown }

        // Rate now opens the store's page for the app's package.
        assertEquals("market://details?id=cz.garrolix.android", shadowOf(screen).nextStartedActivity.dataString)
        assertEquals(11, PreferenceManager.getDefaultSharedPreferences(screen).getInt("start_count", 0))
    }

    @Test
    fun sharingWhatIsPlayingSendsItsLink() {
        val screen = startSignedIn(server)
        // A fake share target is registered for text/plain ACTION_SEND, so the share submenu has
        // an entry to pick.
        val messages = ResolveInfo().apply { activityInfo = ActivityInfo().apply {
            packageName = "com.example.messages"; name = "$packageName.Send"; applicationInfo = ApplicationInfo().apply { packageName = "com.example.messages" } } }
        shadowOf(screen.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), messages)
        tapCard(screen, "Favourite channels")
        settle { video(screen)?.viewModel?.playback?.value != null }

        val menu = screen.findViewById<Toolbar>(R.id.main_toolbar).menu
        menu.performIdentifierAction(R.id.action_share, 0)
        // Opens the share submenu and picks item 0, the fake target.
        menu.findItem(R.id.action_share).subMenu!!.performIdentifierAction(0, 0)

        val sent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Both the component and the text are checked: the link names the playing channel "one".
        assertEquals("com.example.messages/.Send" to "http://127.0.0.1/share/channel/one", sent.component!!.flattenToShortString() to sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aSharedProgrammeLinkOpensTheAppAtThatProgramme() {
        val programme = nowOn("one", server.otherDevice())
        // The event id is URL-encoded into the link's path.
        val link = "http://127.0.0.1/share/event/" + URLEncoder.encode(programme.getString("eventId"), "UTF-8")
        val opened = startSignedIn(server, opening = Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // The fragment is looked up again on every call, because it is added asynchronously after
        // the link opens.
        val dialog = { (opened as AppCompatActivity).supportFragmentManager.findFragmentByTag(ShareDialogFragment.TAG) as DialogFragment? }
        settle { dialog()?.view != null }
        assertEquals(programme.getString("title"), dialog()!!.requireView().findViewById<TextView>(R.id.message).text.toString())
        // Wi-Fi is set before confirming, so playback starts without the mobile-data prompt.
        onWifi()
        dialog()!!.requireView().findViewById<View>(R.id.positive).performClick()
        settle { video(opened)?.viewModel?.playback?.value != null }

        // The programme being played must be the one that the link named.
        assertEquals(programme.getString("eventId"), (video(opened)!!.viewModel.playback.value as BroadcastPlayback).playable.program?.eventId)
    }

    @Test
    fun settingsOfferTheServersQualitiesAndTheAppTurnsToTheChosenOrientation() {
        val screen = startSignedIn(server)
        val settings = pick(screen, R.id.action_preferences)!!
        // The settings screen uses the framework PreferenceFragment, so it is found through the
        // activity's framework fragmentManager.
        val fragment = settings.fragmentManager.findFragmentByTag("settings") as PreferenceFragment
        val list = fragment.view!!.findViewById<ListView>(android.R.id.list)
        fun choose(title: String, entry: String) {
            // The preference's row is found by its title, and a null view is enough for
            // performItemClick.
            val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? android.preference.Preference)?.title == title }
            list.performItemClick(null, position, 0)
            val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
            val entries = dialog.listView
            shadowOf(dialog).clickOnItem((0 until entries.adapter.count).first { entries.adapter.getItem(it).toString() == entry })
            // ListPreference then closes the dialog by a post to its window, which Robolectric's dialog never runs.
            dialog.dismiss()
            settle { true }
        }
        // The quality list is filled from the server's data, and the test waits until it has 4
        // entries before choosing.
        settle { (fragment.findPreference("stream_wifi_quality_preference") as android.preference.ListPreference).entries?.size == 4 }
        choose("Quality on Wi-Fi", "Low")
        choose("Screen orientation", "Landscape")

        // The stored preference is the entry's value, not the label "Low".
        assertEquals("10", PreferenceManager.getDefaultSharedPreferences(screen).getString("stream_wifi_quality_preference", null))
        settings.finish()
        returnTo(screen)
        // The orientation is applied when the main screen is resumed after settings close.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.requestedOrientation)
    }

    @Test
    fun aboutShowsTheVersionAndTheUser() {
        val about = pick(startSignedIn(server), R.id.action_about)!!

        // About must show both the app's version name and the signed-in user.
        assertTrue(visibleTexts(about.window.decorView).containsAll(listOf(BuildConfig.VERSION_NAME, "test@example.com")))
    }

    @Test
    fun sevenTapsOnTheVersionOpenTheDebugScreenWhoseOverlayTheMainScreenShows() {
        val restarted = debugModeTurnedOnInAbout()
        val debug = pick(restarted, R.id.action_debug_screen)!!
        // This toggle turns on the resources overlay, which the main screen then shows once it is
        // resumed.
        debug.findViewById<View>(R.id.debug_resources_info_toggle).performClick()
        debug.finish()
        returnTo(restarted)
        val overlay = restarted.findViewById<TextView>(R.id.resources_info_text)
        // The overlay's text is filled asynchronously, so the test waits for "cores" to appear in
        // it.
        settle { "cores" in overlay.text }

        assertTrue(overlay.isShown)
    }

    @Test
    fun aScannedVoucherIsActivatedOnceAndThenRefused() {
        val screen = startSignedIn(server) as AppCompatActivity
        // The voucher item adds a dialog fragment tagged "activate_voucher" instead of opening an
        // activity.
        pick(screen, R.id.action_activate_voucher)
        val voucher = screen.supportFragmentManager.findFragmentByTag("activate_voucher")!!
        voucher.requireView().findViewById<View>(R.id.read_qr_button).performClick()
        val scan = shadowOf(screen).nextStartedActivityForResult
        // The scanner's result is fed back to the activity that asked for it. The code field shows
        // the URL's last path segment in upper case, so "pvr-trial" becomes "PVR-TRIAL".
        shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "https://example.com/voucher/pvr-trial"))
        assertEquals("PVR-TRIAL", voucher.requireView().findViewById<EditText>(R.id.voucher_code).text.toString())

        voucher.requireView().findViewById<View>(R.id.positive).performClick()
        // A successful activation adds a "voucher-activated" child dialog that names what was
        // granted.
        settle { voucher.childFragmentManager.findFragmentByTag("voucher-activated") != null }
        val activated = voucher.childFragmentManager.findFragmentByTag("voucher-activated") as DialogFragment
        assertTrue("Recording trial" in visibleTexts(activated.requireView()))
        // Submitting the same code a second time must be refused.
        voucher.requireView().findViewById<View>(R.id.positive).performClick()
        val refusal = { visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView) }
        settle { "The voucher was already used." in refusal() }
        assertTrue("The voucher was already used." in refusal())
    }

    @Test
    fun anUncaughtErrorIsReportedAndTheNextStartOffersToSendIt() {
        // The stub reports the problem reports that the server has received.
        val reports = { server.get("stub/reports").getJSONArray("problemReports") }
        // The handler that the app hands on to ends the process, so the report must be sent by then.
        val processEnd = Thread.getDefaultUncaughtExceptionHandler()
        // Holds the number of reports on the server at the moment the app's handler passes on to
        // the default one.
        var sentWhenTheProcessEnds = 0
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> sentWhenTheProcessEnds = reports().length() }
        try {
            startSignedIn(server)
            // An exception thrown in a background thread reaches the default uncaught-exception
            // handler.
            val crashing = thread { throw IllegalStateException("broken in the background") }
            settle { !crashing.isAlive }
        } finally {
            // The finally block restores the process's handler even if the start or the wait
            // fails.
            Thread.setDefaultUncaughtExceptionHandler(processEnd)
        }
        // Exactly one report must already be on the server when the handed-on handler runs.
        assertEquals(1, sentWhenTheProcessEnds)
        assertTrue("broken in the background" in reports().getJSONObject(0).getString("log"))

        // A second start with a report pending shows a dialog that offers to send it.
        startApp(server.url)
        settle { ShadowDialog.getLatestDialog() != null }
        assertTrue("Send a report about the crash?" in visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun telemetryReachesTheCollectorThatUserInfoNames() {
        val screen = startSignedIn(server)
        tapCard(screen, "Favourite channels")
        // Lists the type of each event that the collector has received, in the order it received
        // them.
        val types = { server.get("stub/reports").getJSONArray("collector").let { c -> (0 until c.length()).map { c.getJSONObject(it).getString("type") } } }
        // The app sends its queued reports once a minute.
        repeat(5) { settle { "deviceStatus" in types() && "appWatch" in types() } }

        // The app's info, the device status and the watch event must all have reached the
        // collector that user info names.
        assertTrue(types().containsAll(listOf("appInfo", "deviceStatus", "appWatch")))
    }

    @Test
    fun anEmptyNumberSavedOnTheDebugScreenKeepsTheStoredOneAndSaysSo() {
        // Debug mode is turned on before start, so the debug screen item is in the menu.
        val screen = startApp(server.url) {
            addAccount(server)
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("debug_mode_enabled", true).commit()
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(screen)
        val debug = pick(screen, R.id.action_debug_screen)!!
        // The stored count is read before saving, with -1 standing for a value that is missing.
        val stored = preferences.getInt("start_count", -1)
        // An empty field is not a number, so the toast says so and the stored value stays
        // unchanged.
        debug.findViewById<EditText>(R.id.debug_start_count).setText("")
        debug.findViewById<View>(R.id.debug_save_start_count).performClick()

        assertEquals(debug.getString(R.string.debug_not_a_number), ShadowToast.getTextOfLatestToast())
        assertEquals(stored, preferences.getInt("start_count", -1))
    }

    @Test
    fun debugModeTurnedOnInAboutIsOfferedInTheMenuOnReturn() {
        val screen = debugModeTurnedOnInAbout()

        // The main screen returned after About shows the debug screen item in its menu.
        assertTrue(screen.findViewById<Toolbar>(R.id.main_toolbar).menu.findItem(R.id.action_debug_screen).isVisible)
    }
}
