/*
 * Robolectric tests of the EPG grid, the programme dialog, the drawers, search and the recordings
 * tab, all run against a StubServer. Expected values are read from the server's own API through a
 * second session (sid) of the same user, so the UI is checked against what the server returns and
 * not against fixed data. The helpers turn views into text: texts collects the visible, non-blank
 * TextView text, rows groups the grid's cells by y and sorts each row by x, and groups renders
 * every group row of an expandable list. Most tests sign in, wait with settle, act on the UI, and
 * then poll the server or the UI until the effect shows.
 */
package cz.garrolix.android.jobs

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.GridView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import cz.garrolix.android.R
import cz.garrolix.android.ShadowAuthenticatingAccountManager
import cz.garrolix.android.StubServer
import cz.garrolix.android.common.media.model.BroadcastPlayback
import cz.garrolix.android.fragment.NewEpgFragment
import cz.garrolix.android.screens.video.VideoFragment
import cz.garrolix.android.onWifi
import cz.garrolix.android.settle
import cz.garrolix.android.startSignedIn
import cz.garrolix.android.ui.twodadapter.EPGItem
import cz.garrolix.androidapi.model.Program
import java.net.URLEncoder
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A display as wide as the EPG's whole day: Robolectric draws no frames, so a scrolled grid is not redrawn.
@Config(shadows = [ShadowAuthenticatingAccountManager::class], qualifiers = "w6000dp-h800dp")
class EpgJobsTest {

    /**
     * Each test instance gets its own server, which tearDown closes.
     */
    private val server = StubServer()

    @After
    fun tearDown() = server.close()

    /** A session of the user's other device, to see what the server holds. */
    private val sid by lazy { server.otherDevice() }

    /**
     * This is the server's clock, not the device's. Its first ten characters are parsed as a date,
     * and elsewhere whole time strings are compared with `<` and `>` as text, which orders them
     * correctly only while they share one fixed-width format.
     */
    private val now by lazy { server.get("api/time").getString("time") }

    /** The server's programmes of [channel] on today + [days]. */
    private fun programmes(channel: String, days: Long = 0): List<JSONObject> {
        // The day is counted from the server's date, so "today" follows the server even where the
        // device's clock differs.
        val day = LocalDate.parse(now.take(10)).plusDays(days)
        // This asks for a 1440-minute window of the day. The filter then drops entries whose start
        // time lies on another day, so only programmes starting on that day remain.
        val list = server.get("api/epg?PHPSESSID=$sid&time=$day&duration=1440&channels=$channel").getJSONObject("channels").getJSONArray(channel)
        return (0 until list.length()).map { list.getJSONObject(it) }.filter { it.getString("startTime").startsWith("$day") }
    }

    /**
     * Takes characters 11 to 15 of the start time, so "YYYY-MM-DD 06:30:00" with the title "Quiz"
     * gives "06:30 Quiz". For a locked channel it gives only "06:30", which matches grid cells
     * that hide the title.
     */
    private fun label(programme: JSONObject, locked: Boolean = false) =
        programme.getString("startTime").substring(11, 16) + if (locked) "" else " " + programme.getString("title")

    /**
     * A hidden view yields nothing, and neither does anything below it. Blank texts are dropped so
     * that joining with spaces adds no gaps.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Same depth-first walk as in the dialog test, with the view itself first.
     */
    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    /** The programme cells of the EPG grid, row by row, each "HH:mm Title". */
    private fun rows(epg: View) = descendants(epg.findViewById(R.id.twoDContent)).filterIsInstance<EPGItem>()
        .groupBy { it.y }.toSortedMap().values.map { row -> row.sortedBy { it.x }.map { texts(it).joinToString(" ") } }

    /**
     * The steps are to wait for the channels, pick EPG from the toolbar, and then wait until the
     * fragment has a view with at least one filled row.
     */
    private fun openEpg(screen: Activity): View {
        settle { screen.findViewById<GridView>(R.id.left_drawer_list_tv).count > 0 }
        screen.onOptionsItemSelected(screen.findViewById<Toolbar>(R.id.main_toolbar).menu.findItem(R.id.action_epg))
        settle { epg(screen)?.view != null && rows(epg(screen)!!.view!!).isNotEmpty() }
        return epg(screen)!!.view!!
    }

    /**
     * Returns null until the EPG fragment is added, and callers look it up again each time rather
     * than keeping it.
     */
    private fun epg(screen: Activity) =
        (screen as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<NewEpgFragment>().firstOrNull()

    /** Switches the grid to tomorrow, where every programme is still to come. */
    private fun showTomorrow(epg: View) {
        // The title changing to "Tomorrow" is what confirms the switch.
        epg.findViewById<View>(R.id.day_next).performClick()
        settle { epg.findViewById<TextView>(R.id.day_title).text == "Tomorrow" }
    }

    /** Taps the programme's cell in the grid and returns the programme dialog it opens. */
    private fun tapProgramme(screen: Activity, programme: JSONObject): View {
        // The match is on the exact label, so first throws when no cell with that time and title
        // is shown.
        descendants(epg(screen)!!.requireView()).filterIsInstance<EPGItem>().first { texts(it).joinToString(" ") == label(programme) }.performClick()
        // The dialog is a child fragment of the EPG, and the method waits until its view exists
        // before returning it.
        settle { epg(screen)!!.childFragmentManager.findFragmentByTag("program_dialog")?.view != null }
        return epg(screen)!!.childFragmentManager.findFragmentByTag("program_dialog")!!.requireView()
    }

    /** Robolectric's network is mobile data, for which the app asks before playing; this user is on Wi-Fi. */
    private fun startOnWifi(): Activity = startSignedIn(server).also { onWifi() }

    /** Records, from the other device, the programme on air on "one" and returns it. */
    private fun recordOnAir(): JSONObject = server.get("api/epg-playing?PHPSESSID=$sid").getJSONObject("channels").getJSONObject("one").also {
        // The event id is URL-encoded because it goes into a query parameter, and `also` still
        // returns the on-air programme itself.
        server.get("api/record-event?PHPSESSID=$sid&eventId=" + URLEncoder.encode(it.getString("eventId"), "UTF-8"))
    }

    /** Opens the left drawer's recordings tab; returns its list. */
    private fun recordingsTab(screen: Activity): ExpandableListView {
        // The drawer's tab labels appear asynchronously, so the test waits for the "Recordings"
        // label before tapping it.
        settle { descendants(screen.findViewById(R.id.left_drawer_tabs)).any { it is TextView && it.text == "Recordings" } }
        descendants(screen.findViewById(R.id.left_drawer_tabs)).first { it is TextView && it.text == "Recordings" }.performClick()
        return screen.findViewById(R.id.left_drawer_list_pvr_content)
    }

    /** Opens the left drawer's recordings tab and the first record's row; returns the list. */
    private fun openRecordings(screen: Activity): ExpandableListView {
        val list = recordingsTab(screen)
        // Child 0 is the capacity header, so more than one child means that at least one record
        // row is shown.
        settle { list.childCount > 1 }
        // Taps position 1, the first record, which expands it to show its actions.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1))
        // The delete button appearing shows that the record's row has expanded.
        settle { descendants(list).any { it.id == R.id.pvr_delete } }
        return list
    }

    /**
     * Each group view is built fresh from the adapter instead of taken from the on-screen
     * children, so rows outside the visible area are counted too.
     */
    private fun groups(list: ExpandableListView) =
        (0 until list.expandableListAdapter.groupCount).map { texts(list.expandableListAdapter.getGroupView(it, false, null, list)) }

    private fun video(screen: Activity) =
        (screen as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<VideoFragment>().firstOrNull()

    /**
     * Returns null until the video fragment plays a BroadcastPlayback that has a time-shift; any
     * other playback also gives null.
     */
    private fun playingUrl(screen: Activity): String? =
        (video(screen)?.mediaController?.playback as? BroadcastPlayback)?.timeShift?.url

    @Test
    fun theEpgShowsTodaysProgrammesOfTheUsersChannelsAndTheDaySwitchAnotherDay() {
        val screen = startSignedIn(server)
        val epg = openEpg(screen)
        val playlist = server.get("api/playlist?PHPSESSID=$sid").getJSONArray("channels")
        val channels = (0 until playlist.length()).map { playlist.getJSONObject(it) }.filter { it.getString("type") == "tv" }
        // One expected row per TV channel, in playlist order. A channel whose "locked" is "pin"
        // expects time-only labels.
        fun expect(days: Long) = channels.map { ch -> programmes(ch.getString("id"), days).map { label(it, ch.getString("locked") == "pin") } }

        // The grid's rows must match the server's programmes channel by channel and in the same
        // order.
        assertEquals(expect(0), rows(epg))
        showTomorrow(epg)
        assertEquals("Tomorrow", epg.findViewById<TextView>(R.id.day_title).text)
        assertEquals(expect(1), rows(epg))
    }

    @Test
    fun recordingAProgrammeAndItsSeriesInTheDialogKeepsThemOnTheServer() {
        val screen = startSignedIn(server)
        showTomorrow(openEpg(screen))
        // The first of tomorrow's programmes on "one" that has a series rule, so the dialog can
        // offer both record and series record.
        val programme = programmes("one", 1).first { it.has("rule") }
        val dialog = tapProgramme(screen, programme)
        assertTrue(programme.getString("description") in texts(dialog))

        dialog.findViewById<CheckBox>(R.id.record).performClick()
        // The server is polled until the single record arrives, and only then is the series box
        // tapped, so the two requests never overlap.
        settle { server.get("api/get-pvr?PHPSESSID=$sid").getJSONArray("records").length() == 1 }
        dialog.findViewById<CheckBox>(R.id.record_serial).performClick()
        // Waits in the same way for the series rule to reach the server.
        settle { server.get("api/get-pvr?PHPSESSID=$sid").getJSONArray("rules").length() == 1 }
        val pvr = server.get("api/get-pvr?PHPSESSID=$sid")

        assertEquals(programme.getString("eventId"), pvr.getJSONArray("records").getJSONObject(0).getJSONObject("event").getString("eventId"))
        assertEquals(programme.getString("title"), pvr.getJSONArray("rules").getJSONObject(0).getString("name"))
        // The boxes reflect the server's state asynchronously, so the test waits before asserting
        // that both are ticked.
        settle { dialog.findViewById<CheckBox>(R.id.record).isChecked && dialog.findViewById<CheckBox>(R.id.record_serial).isChecked }
        assertTrue(dialog.findViewById<CheckBox>(R.id.record).isChecked && dialog.findViewById<CheckBox>(R.id.record_serial).isChecked)
    }

    @Test
    fun theAlarmButtonSetsAReminderThatFiresAtTheProgrammesStart() {
        val screen = startSignedIn(server)
        showTomorrow(openEpg(screen))
        // Tomorrow's first programme is still to come, so a reminder can be set for it.
        val programme = programmes("one", 1).first()
        tapProgramme(screen, programme).findViewById<View>(R.id.button_schedule).performClick()
        // Robolectric's shadow records the scheduled alarms, and single fails if there is none or
        // more than one.
        val alarms = shadowOf(screen.application.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single()

        assertEquals("Reminder set: " + programme.getString("title"), ShadowToast.getTextOfLatestToast())
        // The start time "YYYY-MM-DD HH:mm:ss" becomes ISO form by replacing the space with 'T'.
        // It is read in the server's zone and converted to epoch milliseconds.
        assertEquals(LocalDateTime.parse(programme.getString("startTime").replace(' ', 'T')).atZone(ZoneId.of(server.get("api/time").getString("zone")))
            .toInstant().toEpochMilli(), alarm.triggerAtMs)
        // Firing the alarm by hand delivers its intent, and settle then runs the work that posts
        // the notification.
        alarms.fireAlarm(alarm)
        settle { true }
        val notification = shadowOf(screen.application.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(programme.getString("title"), notification.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun playingAPastProgrammeFromItsDialogPlaysTheServersTimeshiftStream() {
        val screen = startOnWifi()
        openEpg(screen)
        val today = programmes("one")
        // Picks the last programme that has already ended. If none has ended today, it picks the
        // first that has started, which is the one on air, and first throws if nothing has started
        // yet.
        val past = today.lastOrNull { it.getString("endTime") < now } ?: today.first { it.getString("startTime") < now }
        tapProgramme(screen, past).findViewById<View>(R.id.button_play).performClick()
        settle { playingUrl(screen) != null }

        val served = server.get("api/event-timeshift?PHPSESSID=$sid&eventId=${past.getString("eventId")}").getString("url")
        // Only the part before '?' is compared, that is, the stream's address without its query
        // string.
        assertEquals(served.substringBefore('?'), playingUrl(screen)?.substringBefore('?'))
    }

    @Test
    fun theRightDrawerListsTheProgrammesOfThePlayingChannel() {
        val screen = startOnWifi()
        // Playing a channel fills the right drawer with that channel's programmes.
        val list = playFirstChannel(screen)
        // Opening without animation makes the drawer open at once, since Robolectric draws no
        // frames.
        screen.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.END, false)

        assertTrue(list.isShown)
        // Each group is expected to hold two texts: "HH:mm - HH:mm" built from the start and end
        // times, and then the title.
        assertEquals(programmes("one").map { listOf(it.getString("startTime").substring(11, 16) + " - " + it.getString("endTime").substring(11, 16), it.getString("title")) },
            groups(list))
    }

    @Test
    fun searchingTheEpgInTheDrawerFindsProgrammesByTitle() {
        val screen = startSignedIn(server)
        settle { descendants(screen.findViewById(R.id.left_drawer_tabs)).any { it is TextView && it.text == "Search" } }
        // Submitting the query with true runs the search straight away.
        screen.findViewById<SearchView>(R.id.left_drawer_search).setQuery("Quiz", true)
        val list = screen.findViewById<ExpandableListView>(R.id.left_drawer_list_search)
        settle { list.expandableListAdapter.groupCount > 0 }
        val found = server.get("api/epg-search?PHPSESSID=$sid&query=Quiz").getJSONArray("events")
        // Turns "YYYY-MM-DD HH:mm..." into "DD.MM. HH:mm".
        val start = { s: String -> s.substring(8, 10) + "." + s.substring(5, 7) + ". " + s.substring(11, 16) }

        assertEquals(View.VISIBLE, list.visibility)
        // Each row's second text is split on " | ", and its second piece, the start, is compared
        // alongside the title.
        assertEquals((0 until found.length()).map { found.getJSONObject(it).run { listOf(getString("title"), start(getString("startTime"))) } },
            groups(list).map { listOf(it[0], it[1].split(" | ")[1]) })
    }

    @Test
    fun theRecordingsTabListsTheServersRecordsAndDeleteRemovesOne() {
        val programme = recordOnAir()
        val screen = startSignedIn(server)
        val list = openRecordings(screen)
        val summary = server.get("api/get-pvr?PHPSESSID=$sid").getJSONObject("summary")
        // Formats seconds as hours and minutes, so 5400 becomes "01:30".
        val hm = { s: Int -> "%02d:%02d".format(s / 3600, s % 3600 / 60) }

        assertEquals(listOf(programme.getString("title")), groups(list).map { it[0] })
        assertTrue(texts(list).containsAll(listOf("Recorded: " + hm(summary.getInt("recordedDuration")), "Available: " + hm(summary.getInt("availableDuration")))))
        // The delete button exists only because openRecordings expanded the record's row.
        descendants(list).first { it.id == R.id.pvr_delete }.performClick()
        settle { list.expandableListAdapter.groupCount == 0 }
        assertEquals(0, list.expandableListAdapter.groupCount)
        // The record must be gone from the server as well as from the list.
        assertEquals(0, server.get("api/get-pvr?PHPSESSID=$sid").getJSONArray("records").length())
    }

    @Test
    fun choosingASeriesRowInTheRecordingsTabOpensNothingBelowIt() {
        val series = programmes("one", 1).first { it.has("rule") }
        // The rule is created from the other device before the app starts, so the tab lists it as
        // soon as it loads.
        server.get("api/create-rule?PHPSESSID=$sid&eventId=" + URLEncoder.encode(series.getString("eventId"), "UTF-8"))
        val list = recordingsTab(startSignedIn(server))
        settle { groups(list).any { series.getString("title") in it } }
        val row = groups(list).indexOfFirst { series.getString("title") in it } + 1 // below the capacity header
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row))
        // Running a second of the main looper gives any delayed expansion time to happen before
        // checking that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(descendants(list).none { it.id == R.id.pvr_delete })
    }

    @Test
    fun playingARecordingPlaysTheServersRecordStream() {
        recordOnAir()
        val screen = startOnWifi()
        descendants(openRecordings(screen)).first { it.id == R.id.pvr_play }.performClick()
        settle { playingUrl(screen) != null }

        // Reads the id of the only record, which is the one created by recordOnAir.
        val record = server.get("api/get-pvr?PHPSESSID=$sid").getJSONArray("records").getJSONObject(0).getString("id")
        assertEquals(server.get("api/record-timeshift?PHPSESSID=$sid&recordId=$record").getString("url").substringBefore('?'), playingUrl(screen)?.substringBefore('?'))
    }

    /** Plays the first TV channel; returns the right drawer's list once the channel's programmes are in it. */
    private fun playFirstChannel(screen: Activity): ExpandableListView {
        val channels = screen.findViewById<GridView>(R.id.left_drawer_list_tv)
        settle { channels.count > 0 }
        // The first cell's view is built through the adapter so that the click has a view even
        // when the grid has not laid out its children.
        channels.performItemClick(channels.adapter.getView(0, null, channels), 0, channels.getItemIdAtPosition(0))
        return screen.findViewById<ExpandableListView>(R.id.right_drawer_programs_list).also { settle { it.expandableListAdapter.groupCount > 0 } }
    }

    /** Opens the list's row [group], ticks its [box] and, once the Recordings tab lists [title], unticks it. */
    private fun tickThenUntick(screen: Activity, list: ExpandableListView, group: Int, box: Int, title: String) {
        // The group is expanded and then selected so that its child row, which holds the boxes, is
        // laid out.
        list.expandGroup(group)
        list.setSelectedGroup(group)
        // The box's id is looked up afresh after each step, because expanding the group creates
        // the child row.
        settle { descendants(list).any { it.id == box } }
        descendants(list).first { it.id == box }.performClick()
        val recordings = screen.findViewById<ExpandableListView>(R.id.left_drawer_list_pvr_content)
        // The left drawer's recordings list picks up the new entry without the tab being opened,
        // and that is what proves the tick reached the server.
        settle { groups(recordings).any { title in it } }
        assertTrue(groups(recordings).any { title in it })
        // A second click on the same box unticks it.
        descendants(list).first { it.id == box }.performClick()
    }

    @Test
    fun untickingSeriesInTheRightDrawerAndRecordInSearchUndoesThemOnTheServer() {
        val screen = startOnWifi()
        val programmes = playFirstChannel(screen)
        (programmes.parent as View).findViewById<View>(R.id.day_next).performClick()
        val series = programmes("one", 1).first { it.has("rule") }
        // Returns the index of the group whose Program has the series' event id, or -1 until
        // tomorrow's programmes are loaded.
        fun row() = (0 until programmes.expandableListAdapter.groupCount).indexOfFirst {
            (programmes.expandableListAdapter.getGroup(it) as Program).eventId == series.getString("eventId") }
        settle { row() >= 0 }
        tickThenUntick(screen, programmes, row(), R.id.program_record_serial, series.getString("title"))
        fun pvr() = server.get("api/get-pvr?PHPSESSID=$sid")
        // Unticking a series leaves its rule on the server and marks it with disabled set to 1.
        settle { pvr().getJSONArray("rules").getJSONObject(0).getInt("disabled") == 1 }
        assertEquals(1, pvr().getJSONArray("rules").getJSONObject(0).getInt("disabled"))

        screen.findViewById<SearchView>(R.id.left_drawer_search).setQuery("Nature", true)
        val found = server.get("api/epg-search?PHPSESSID=$sid&query=Nature").getJSONArray("events")
        // The first search result whose start lies after the server's clock, since only a future
        // programme can be recorded; first throws if there is none.
        val future = (0 until found.length()).first { found.getJSONObject(it).getString("startTime") > now }
        val search = screen.findViewById<ExpandableListView>(R.id.left_drawer_list_search)
        settle { search.expandableListAdapter.groupCount > 0 }
        tickThenUntick(screen, search, future, R.id.program_record, "Nature Film")
        // Searches the whole PVR reply as text, so the title must be absent from both records and
        // rules.
        settle { "Nature Film" !in pvr().toString() }
        assertTrue("Nature Film" !in pvr().toString())
    }
}
