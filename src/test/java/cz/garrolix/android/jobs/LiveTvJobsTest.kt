/*
 * Drives the signed-in app through live TV and radio scenarios in Robolectric against a
 * StubServer. Each test starts the main screen signed in, mostly switches to Wi-Fi, waits until
 * the channel grid holds this server's playlist, taps a channel, and polls with settle until the
 * VideoFragment's media controller reaches the expected state. Shared helpers find the video
 * fragment, dialogs by tag and the player's control views. tapSetting goes through
 * SettingsActivity and then pauses and resumes the main screen so it picks up the changed
 * preference. A few tests change what the server answers (a custom response handler, a channel
 * reorder from another device), and the handler is reset in a finally block.
 */
package cz.garrolix.android.jobs

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.content.Intent
import android.media.AudioManager
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import cz.garrolix.androidapi.Callback
import cz.garrolix.androidapi.util.ApiResponseRule
import cz.garrolix.androidapi.util.createCustomResponseBodyHandler
import android.widget.ExpandableListView
import android.preference.Preference
import android.widget.GridView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.OptionsProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import cz.garrolix.android.BuildConfig
import cz.garrolix.android.R
import cz.garrolix.android.ShadowAuthenticatingAccountManager
import cz.garrolix.android.StubServer
import cz.garrolix.android.activity.SettingsActivity
import cz.garrolix.android.controls
import cz.garrolix.android.drag
import cz.garrolix.android.seekBarShownAgain
import cz.garrolix.android.onWifi
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.model.LivePlayback
import cz.garrolix.android.common.media.model.TsPlayback
import cz.garrolix.android.fragment.MobileDataDialogFragment
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.android.fragment.PinDialogFragment
import cz.garrolix.android.mobile.media.player.ChromecastPlayer
import cz.garrolix.android.mobile.media.player.ProgressivePlayer
import cz.garrolix.android.screens.video.SubtitlesFragment
import cz.garrolix.android.screens.video.VideoFragment
import cz.garrolix.android.settle
import cz.garrolix.android.startSignedIn
import cz.garrolix.android.tick
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ShadowAuthenticatingAccountManager::class])
class LiveTvJobsTest {

    /**
     * JUnit builds a new instance of this class for each test, so every test gets its own stub
     * server and no server state carries over between tests.
     */
    private val server = StubServer()

    /**
     * Closes this test's server after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = server.close()

    /** Robolectric's network is mobile data; these users are on Wi-Fi unless a test says otherwise. */
    private fun startOnWifi(): Activity = startSignedIn(server).also { onWifi() }

    /** The list once this server's playlist is in it (the app's singletons outlive a test here). */
    private fun channels(screen: Activity, list: Int): GridView = screen.findViewById<GridView>(list).also { grid ->
        settle { grid.count > 0 && (grid.getItemAtPosition(0) as Channel).stream?.startsWith(server.url) == true }
    }

    /**
     * Waits for this server's playlist, then clicks the row built fresh by the adapter so the
     * grid's item click listener runs as it would for a real tap.
     */
    private fun tapChannel(screen: Activity, list: Int, title: String) {
        val grid = channels(screen, list)
        // The first channel whose title matches exactly; first throws NoSuchElementException when
        // no channel has that title.
        val position = (0 until grid.count).first { (grid.getItemAtPosition(it) as Channel).title == title }
        grid.performItemClick(grid.adapter.getView(position, null, grid), position, grid.getItemIdAtPosition(position))
    }

    /**
     * Titles in grid order, so equality checks on this list also check the sort order.
     */
    private fun titles(list: GridView) = (0 until list.count).map { (list.getItemAtPosition(it) as Channel).title }

    /**
     * Null when no VideoFragment is among the top-level fragments; tests use null to mean the
     * player has closed.
     */
    private fun video(screen: Activity) =
        (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<VideoFragment>().firstOrNull()

    /**
     * False also when there is no video fragment or no controller, because of the null-aware call
     * chain.
     */
    private fun playing(screen: Activity): Boolean = video(screen)?.mediaController?.state == PlayerState.PLAYING

    /**
     * Null when no fragment has that tag, which the settle loops treat as "not shown yet".
     */
    private fun dialog(screen: Activity, tag: String) =
        (screen as FragmentActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** Plays "Stub One"; returns the right drawer's list once the channel's programmes are in it. */
    private fun playWithProgrammes(screen: Activity): ExpandableListView {
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        return screen.findViewById<ExpandableListView>(R.id.right_drawer_programs_list).also {
            // The wait needs both playback and at least one programme group, so callers can read
            // groups and index them at once.
            settle { playing(screen) && it.expandableListAdapter.groupCount > 0 }
        }
    }

    /**
     * controls must yield exactly one entry for this video fragment, otherwise single throws; the
     * click goes to the view with that id inside it.
     */
    private fun click(screen: Activity, id: Int) = controls(video(screen)!!).single().requireView().findViewById<View>(id).performClick()

    @Test
    fun tappingAChannelPlaysItsLiveStream() {
        val screen = startOnWifi()
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        settle { playing(screen) }

        assertEquals(PlayerState.PLAYING, video(screen)!!.mediaController.state)
        // The cast fails the test if the current playback is not a LivePlayback.
        assertEquals("Stub One", (video(screen)!!.mediaController.playback as LivePlayback).playable.channel.title)
    }

    @Test
    fun tappingARadioChannelPlaysItThroughTheProgressivePlayer() {
        val screen = startOnWifi()
        tapChannel(screen, R.id.left_drawer_list_radio, "Stub Radio")
        settle { playing(screen) }

        assertEquals(PlayerState.PLAYING, video(screen)!!.mediaController.state)
        // Radio must go through ProgressivePlayer, and the radio logo overlay must be on screen in
        // place of the picture.
        assertTrue(video(screen)!!.mediaController.player is ProgressivePlayer)
        assertTrue(video(screen)!!.view!!.findViewById<View>(R.id.videoOverlayRadioLogo).isShown)
    }

    @Test
    fun theDrawerListsTvAndRadioChannelsAndLockedOnesAsTheSettingSays() {
        val screen = startOnWifi()
        val tv = channels(screen, R.id.left_drawer_list_tv)
        val radio = channels(screen, R.id.left_drawer_list_radio)
        // Reads the text each row actually shows, which can differ from the Channel's title.
        fun rows() = (0 until tv.count).map { tv.adapter.getView(it, null, tv).findViewById<TextView>(R.id.program_title).text.toString() }
        // Unlocked rows show text other than the channel title once their data arrives, so the
        // first row differing means the rows are filled in.
        settle { rows()[0] != "Stub One" }
        val rows = rows()

        // Three TV channels with the locked "Late Night" last, because locked channels are listed
        // while the setting is on.
        assertEquals(listOf("Stub One", "Stub News", "Late Night"), titles(tv))
        assertEquals(listOf("Stub Radio"), titles(radio))
        assertEquals("Late Night", rows[2])
        // The locked row keeps its title while the two unlocked rows show something else.
        assertTrue(rows[0] != "Stub One" && rows[1] != "Stub News")

        // The user unticks "Show locked channels" in the settings and comes back.
        tapSetting(screen, "channels_show_disabled_preference")
        // Toggling the setting leaves two channels: the locked one is gone.
        settle { tv.count == 2 }
        assertEquals(listOf("Stub One", "Stub News"), titles(tv))
    }

    @Test
    fun pauseThenResumeTimeShiftedAndAspect() {
        val screen = startOnWifi()
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        // The same controller is kept across pause and resume, so its state and playback can be
        // checked without looking it up again.
        val controller = video(screen)!!.mediaController
        // Once the programme's catch-up window is known, live can be resumed time-shifted.
        settle { playing(screen) && (controller.playback as LivePlayback).isTimeShiftInitialized }

        // The first press stops playback at once; STOPPED is asserted with no wait.
        click(screen, R.id.pause)
        assertEquals(PlayerState.STOPPED, controller.state)
        // The second press resumes, but as a TsPlayback rather than live, because the time-shift
        // window was initialised before the pause.
        click(screen, R.id.pause)
        settle { playing(screen) && controller.playback is TsPlayback }
        assertTrue(controller.playback is TsPlayback)
        // Changing the aspect ratio must leave the stream playing.
        click(screen, R.id.aspectRatio)
        settle { playing(screen) }
        assertTrue(playing(screen))
    }

    @Test
    fun seekingBackTimeShifts_theBarShowsThumbnails_andItsEndGoesLive() {
        val screen = startOnWifi()
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        val controller = video(screen)!!.mediaController
        settle { playing(screen) && (controller.playback as LivePlayback).isTimeShiftInitialized }

        // Seeking back from live must move playback to a TsPlayback.
        click(screen, R.id.seekLeft)
        settle { tick(); playing(screen) && controller.playback is TsPlayback }
        assertTrue(controller.playback is TsPlayback)

        // Held at the start, the bar's preview shows the server's thumbnail of that time.
        val bar = seekBarShownAgain(video(screen)!!)
        // The preview image sits next to the seek bar in the bar's parent view.
        val preview = (bar.parent as View).findViewById<ImageView>(R.id.previewImage)
        // The drag holds the bar at 0 while the block waits for the preview to show a drawable
        // fetched from the server.
        drag(bar, 0.5f, 0f) { settle { preview.isShown && preview.drawable != null } }
        assertTrue(preview.drawable != null)

        // Dragging to 1, the bar's end, must return playback to live.
        drag(bar, 0.5f, 1f)
        settle { tick(); playing(screen) && controller.playback is LivePlayback }
        assertTrue(controller.playback is LivePlayback)
    }

    @Test
    fun theSubtitleColourSettingStylesTheSubtitles_theTrackPanelChoosesTheStreamsAudio() {
        val screen = startOnWifi()
        // Opens the subtitle colour list and picks the item at index 3; the assertion below
        // expects it to be the yellow text colour.
        tapSetting(screen, "prefs_subtitle_color_key") {
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.run { performItemClick(getChildAt(3), 3, 3) }
        }
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        settle { playing(screen) }
        val subtitles = video(screen)!!.requireView().findViewById<SubtitleView>(R.id.subtitleView)
        // SubtitleView keeps the applied CaptionStyleCompat in its field named style, read by
        // reflection to check the foreground colour.
        assertEquals(screen.getColor(R.color.player_subtitles_text_yellow), ReflectionHelpers.getField<CaptionStyleCompat>(subtitles, "style").foregroundColor)

        click(screen, R.id.subtitlesAndAudio)
        // The track panel is the one SubtitlesFragment among the video fragment's child fragments.
        val panel = video(screen)!!.childFragmentManager.fragments.filterIsInstance<SubtitlesFragment>().single().requireView()
        fun rows(list: Int) = panel.findViewById<RecyclerView>(list).run {
            // A RecyclerView creates no view holders until measured and laid out; the 800×800
            // layout makes the rows exist, and the !! fails if a row does not fit.
            measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            layout(0, 0, 800, 800)
            (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
        }
        fun texts(list: Int) = rows(list).map { it.findViewById<TextView>(R.id.trackText).text.toString() }

        // The stream offers a single audio track, Czech, and no subtitles, so the subtitle list
        // only holds the "off" row.
        assertEquals(listOf("Czech"), texts(R.id.audioList))
        assertEquals(listOf(screen.getString(R.string.subtitles_off)), texts(R.id.subtitlesList))
        // Choosing an audio track must close the panel and keep the stream playing.
        rows(R.id.audioList)[0].findViewById<View>(R.id.trackBackground).performClick()
        settle { video(screen)!!.childFragmentManager.fragments.none { it is SubtitlesFragment } }
        assertTrue(playing(screen))
    }

    @Test
    fun theLockedScreenIgnoresBackUntilUnlocked() {
        val screen = startOnWifi()
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        settle { playing(screen) }
        click(screen, R.id.lock)
        settle { true }
        // While locked, Back must neither close the video nor hide the unlock control.
        screen.onBackPressed()
        val unlock = screen.findViewById<View>(R.id.unlock)
        assertTrue(unlock.isShown && video(screen) != null)

        unlock.performClick()
        settle { true }
        // Once unlocked, Back closes the video fragment.
        screen.onBackPressed()
        settle { video(screen) == null }
        assertEquals(null, video(screen))
    }

    @Test
    fun leavingTheAppGoesToPictureInPictureWithAPauseAction() {
        val screen = startOnWifi()
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        settle { playing(screen) }
        // The user leaving the app must put the screen into picture-in-picture mode.
        InstrumentationRegistry.getInstrumentation().callActivityOnUserLeaving(screen)
        assertTrue(screen.isInPictureInPictureMode)
        // The mode-change callback is called by hand before the pause broadcast is sent.
        screen.onPictureInPictureModeChanged(true, screen.resources.configuration)
        // Sends the broadcast that the picture-in-picture pause action is expected to deliver; the
        // player must stop.
        screen.sendBroadcast(Intent("cz.garrolix.android.PIP_PAUSE"))
        settle { !playing(screen) }

        assertEquals(PlayerState.STOPPED, video(screen)!!.mediaController.state)
    }

    @Test
    fun theLockedChannelAsksForThePinAndLocksAgainAfterIt() {
        val screen = startOnWifi()
        tapChannel(screen, R.id.left_drawer_list_tv, "Late Night")
        settle { dialog(screen, PinDialogFragment.TAG) != null }
        val pin = dialog(screen, PinDialogFragment.TAG)!!.dialog!!.findViewById<EditText>(R.id.pin)
        // The stub server rejects "0000": the PIN field gets the wrong_pin error and the dialog
        // stays open.
        pin.setText("0000")
        dialog(screen, PinDialogFragment.TAG)!!.dialog!!.findViewById<View>(R.id.positive).performClick()
        settle { pin.error != null }
        assertEquals(screen.getString(R.string.wrong_pin), pin.error)

        // "1234" is accepted, and the locked channel then plays.
        pin.setText("1234")
        dialog(screen, PinDialogFragment.TAG)!!.dialog!!.findViewById<View>(R.id.positive).performClick()
        settle { playing(screen) }
        assertEquals("Late Night", (video(screen)!!.mediaController.playback as LivePlayback).playable.channel.title)

        // Switching from the unlocked channel to another one locks it again, reported by the
        // pin_lock_success toast.
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        settle { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.pin_lock_success) }
        assertEquals(screen.getString(R.string.pin_lock_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedPlaylistReloadAfterLockingIsToldAsALockError() {
        val screen = startOnWifi()
        tapChannel(screen, R.id.left_drawer_list_tv, "Late Night")
        settle { dialog(screen, PinDialogFragment.TAG) != null }
        dialog(screen, PinDialogFragment.TAG)!!.dialog!!.findViewById<EditText>(R.id.pin).setText("1234")
        dialog(screen, PinDialogFragment.TAG)!!.dialog!!.findViewById<View>(R.id.positive).performClick()
        settle { playing(screen) }

        // From here on, any response for a URL ending in "/playlist" is replaced by a failure body
        // with status 0, so the playlist reload after relocking fails.
        Callback.setCustomResponseBodyHandler(createCustomResponseBodyHandler(listOf(
                ApiResponseRule({ it.endsWith("/playlist") }, { """{"status":0,"error":"unavailable"}""" }))))
        try {
            tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
            settle { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.pin_lock_error) }
        } finally {
            // The handler is set on Callback itself rather than on this test, so it is cleared
            // here even when the wait fails, to keep it out of later tests.
            Callback.setCustomResponseBodyHandler(null)
        }
        assertEquals(screen.getString(R.string.pin_lock_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onMobileDataTheWarningComesFirst() {
        // No onWifi call: the app sees Robolectric's default mobile data network, so the data
        // warning dialog comes first.
        val screen = startSignedIn(server)
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        settle { dialog(screen, MobileDataDialogFragment.TAG) != null }
        // Accepting the warning lets playback start.
        dialog(screen, MobileDataDialogFragment.TAG)!!.dialog!!.findViewById<View>(R.id.positive).performClick()
        settle { playing(screen) }

        assertEquals(PlayerState.PLAYING, video(screen)!!.mediaController.state)
    }

    @Test
    fun withWifiOnlyMobileDataRefusesToPlay() {
        val screen = startSignedIn(server)
        // Turns on Wi-Fi only; on mobile data the tap then gives an err_no_wifi toast and no
        // playback is created.
        tapSetting(screen, "wifi_only_preference")
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        settle { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.err_no_wifi) }

        assertEquals(screen.getString(R.string.err_no_wifi), ShadowToast.getTextOfLatestToast())
        assertEquals(null, video(screen)?.mediaController?.playback)
    }

    @Test
    fun offlineShowsTheOverlayAndTheReturnReloadsThePlaylist() {
        val screen = startOnWifi()
        channels(screen, R.id.left_drawer_list_tv)
        // Reports the Wi-Fi network as disconnected, which must show the disconnected overlay.
        network(screen, false)
        val overlay = screen.findViewById<View>(R.id.disconnected_overlay)
        settle { overlay.isShown }
        assertTrue(overlay.isShown)

        // While offline, another device sets the order late=1, news=2, one=3, so the reloaded
        // playlist must read Late Night, Stub News, Stub One.
        sortChannelsOnTheServer("""{"late":1,"news":2,"one":3}""")
        // Reconnecting must reload the playlist in the new order and hide the overlay.
        network(screen, true)
        val tv = screen.findViewById<GridView>(R.id.left_drawer_list_tv)
        settle { (tv.getItemAtPosition(0) as Channel).title == "Late Night" }
        assertEquals(listOf("Late Night", "Stub News", "Stub One"), (0 until tv.count).map { (tv.getItemAtPosition(it) as Channel).title })
        assertTrue(!overlay.isShown)
    }

    @Test
    fun losingAudioFocusPausesThePlayer() {
        val screen = startOnWifi()
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        settle { playing(screen) }
        val audio = shadowOf(screen.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        // Calls the focus listener the app last registered with AUDIOFOCUS_LOSS, as the system
        // would on losing focus.
        audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        settle { !playing(screen) }

        assertEquals(PlayerState.STOPPED, video(screen)!!.mediaController.state)
    }

    @Test
    fun unpluggingTheHeadphonesPausesThePlayer() {
        val screen = startOnWifi()
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        settle { playing(screen) }
        // The becoming-noisy broadcast is sent app-wide, as when headphones are unplugged.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        settle { !playing(screen) }

        assertEquals(PlayerState.STOPPED, video(screen)!!.mediaController.state)
    }

    @Test
    fun theEndOfACatchUpProgrammePlaysTheChannelsNextProgramme() {
        val screen = startOnWifi()
        val list = playWithProgrammes(screen)
        val controller = video(screen)!!.mediaController
        // A programme whose catch-up stream is complete: ended, and its after-event margin too.
        val after = (controller.playback as LivePlayback).playable.channel.getTimeshiftAfterEventDuration()
        val programmes = (0 until list.expandableListAdapter.groupCount).map { list.expandableListAdapter.getGroup(it) as Program }
        // The last programme whose end plus that margin is before the server's current time, that
        // is, the latest one with a complete catch-up stream; -1 if none, which fails on the next
        // line.
        val past = programmes.indexOfLast { it.endTime!!.plus(after).isBefore(ServerDataContainer.timeInfo.now) }
        // Presses play in the first child row of that programme's group.
        list.expandableListAdapter.getChildView(past, 0, true, null, list).findViewById<View>(R.id.program_play).performClick()
        fun programme() = (controller.playback as? TsPlayback)?.playable?.program?.title
        // Waits until that programme plays as TsPlayback and its position has moved past 0, so its
        // duration is known.
        settle { tick(); playing(screen) && programme() == programmes[past].title && controller.player.currentPositionMs > 0 }

        // Seeks to 3 s before the end; when it ends, the next programme in the list must follow,
        // for example programmes[5] after programmes[4].
        controller.seekToInCurrentPlayback(controller.player.duration!! - 3000)
        settle { tick(); programme() == programmes[past + 1].title }
        assertEquals(programmes[past + 1].title, programme())
    }

    @Test
    fun theToolbarHasTheCastButtonAndPlaybackStaysOnTheLocalPlayer() {
        val screen = startOnWifi()
        tapChannel(screen, R.id.left_drawer_list_tv, "Stub One")
        settle { playing(screen) }
        // The cast item of the toolbar menu, found by its menu id.
        val cast = screen.findViewById<Toolbar>(R.id.main_toolbar).menu.findItem(R.id.media_route_menu_item)

        assertTrue(cast.actionView is MediaRouteButton)
        // Robolectric has no Play services module: the cast framework starts as far as its own lookup of the
        // manifest's options provider (CastContext.zzf), and the button factory keeps the items it set up (zzc).
        val options = ReflectionHelpers.callStaticMethod<OptionsProvider>(CastContext::class.java, "zzf", ClassParameter(Context::class.java, screen))
        // The options provider named in the manifest must give the receiver app id from
        // BuildConfig.
        assertEquals(BuildConfig.CHROMECAST_RECEIVER_APP_ID, options.getCastOptions(screen).receiverApplicationId)
        // The factory keeps weak references; one of them must point at this toolbar's cast item.
        assertTrue(ReflectionHelpers.getStaticField<List<WeakReference<MenuItem>>>(CastButtonFactory::class.java, "zzc").any { it.get() == cast })
        // Setting up the cast button must not move playback off the local player.
        assertTrue(playing(screen) && video(screen)!!.mediaController.player !is ChromecastPlayer)
    }

    /** Opens the settings from the menu, taps the setting [key], does [then] there and comes back. */
    private fun tapSetting(screen: Activity, key: String, then: () -> Unit = {}) {
        // A RoboMenuItem stands in for the user choosing the preferences entry in the menu.
        screen.onOptionsItemSelected(RoboMenuItem(R.id.action_preferences))
        // Robolectric does not launch the started activity, so SettingsActivity is built from the
        // intent the main screen started.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val list = settings.findViewById<ListView>(android.R.id.list)
        settle { list.count > 0 }
        // Position of the preference with that key; rows that are not Preferences are skipped, and
        // first throws when the key is absent.
        val position = (0 until list.count).first { (list.getItemAtPosition(it) as? Preference)?.key == key }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.getItemIdAtPosition(position))
        settle { true }
        then()
        settings.finish()
        // Pausing and resuming the main screen makes it react to the changed setting as after
        // coming back from the settings.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(screen); callActivityOnResume(screen) }
        // onPostResume is protected in Activity, so it is called by reflection.
        ReflectionHelpers.callInstanceMethod<Unit>(screen, "onPostResume")
    }

    private fun network(screen: Activity, connected: Boolean) {
        // A Wi-Fi NetworkInfo marked available, connected or disconnected as asked.
        val info = ShadowNetworkInfo.newInstance(if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED)
        // Sets it as the active network and also broadcasts it, so both a lookup and a
        // connectivity receiver see the same state.
        shadowOf(screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(info)
        @Suppress("DEPRECATION")
        screen.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo", info))
    }

    /** Another device of the same user reorders the TV channels. */
    private fun sortChannelsOnTheServer(order: String) {
        // Uses a session of another device of the same user, so the change does not come from the
        // app under test.
        val post = URL(server.url + "api/set-channel-sort?PHPSESSID=${server.otherDevice()}").openConnection() as HttpURLConnection
        post.doOutput = true
        // Form-encoded body; the JSON order is URL-encoded as the value of order.
        post.outputStream.use { it.write("type=tv&order=${URLEncoder.encode(order, "UTF-8")}".toByteArray()) }
        // Status 1 means the server accepted the new order.
        assertEquals(1, JSONObject(post.inputStream.bufferedReader().readText()).getInt("status"))
    }

    @Test
    fun theToolbarsProgrammesItemOpensTheRightDrawerWithTheChannelsProgrammes() {
        val screen = startOnWifi()
        val list = playWithProgrammes(screen)
        // The user watches a while: the app closes its drawers a while after the first start and the tap.
        repeat(3) { tick() }
        settle { true }
        val drawer = screen.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Chooses the toolbar's programmes item through the activity's menu handler.
        screen.onOptionsItemSelected(screen.findViewById<Toolbar>(R.id.main_toolbar).menu.findItem(R.id.action_programs))
        // Robolectric draws no frames: the drawer slides open as each frame's drawing would move it.
        settle { tick(); drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.END) }

        assertTrue(drawer.isDrawerOpen(GravityCompat.END))
        // Every programme group must belong to channel "one", the channel being played.
        assertEquals(setOf("one"), (0 until list.expandableListAdapter.groupCount).map { (list.expandableListAdapter.getGroup(it) as Program).channelId }.toSet())
    }
}
