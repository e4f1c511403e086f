package cz.garrolix.android

import android.accounts.AccountManager
import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import cz.garrolix.android.mobile.core.account.AccountManagerUtil
import cz.garrolix.android.mobile.core.account.AccountRetriever
import cz.garrolix.android.mobile.core.containers.PlaylistContainer
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.android.mobile.core.containers.TimeShiftContainer
import cz.garrolix.android.mobile.core.entity.ProgramGuide
import cz.garrolix.android.screens.video.VideoFragment
import cz.garrolix.android.ui.PlayerControlsFragment
import cz.garrolix.android.utils.AndroidVersionUtil
import cz.garrolix.androidapi.ApiNew
import java.io.File
import java.net.URLEncoder
import java.nio.file.Files
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock

/**
 * The app in its host, Robolectric, on the stand-in backend: BaseApplication and the launcher
 * activity of the manifest, with the "API_URL" setting pointing at the server. Prints the visible
 * texts of the first screen and writes a picture of it to target/start.png.
 * Run with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowAuthenticatingAccountManager::class])
class StartApp {

    @Test
    fun start() {
        StubServer().use { server ->
            val view = startApp(server.url).window.decorView
            settle { true }
            println(visibleTexts(view).joinToString("\n"))
            val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(picture))
            File("target/start.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

/**
 * Sets "API_URL" as it would be stored before the process starts (in the app's default
 * preferences file, where Robolectric puts the app's data), then starts the application and
 * [opening] (the launcher activity unless given), and every activity each one starts, as Android
 * would. Returns the last one. Needs the application to be created lazily (LazyApplication ON).
 */
fun startApp(apiUrl: String, opening: Intent? = null, beforeLaunch: () -> Unit = {}): Activity {
    val packageName = "cz.garrolix.android"
    val preferences = RuntimeEnvironment.getTempDirectory().createIfNotExists("$packageName-dataDir").resolve("shared_prefs")
    Files.createDirectories(preferences)
    Files.writeString(preferences.resolve("${packageName}_preferences.xml"), "<map><string name=\"API_URL\">$apiUrl</string></map>")
    addAacDecoder()
    val app = RuntimeEnvironment.getApplication()
    // Android creates the manifest's content providers at the process start (before the application's onCreate, here after it).
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
    beforeLaunch()
    return startActivities(opening ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
}

/**
 * Starts the activity that [intent] names or that takes it (as for a tapped link), and every
 * activity each one starts, as Android would; returns the last.
 */
fun startActivities(intent: Intent): Activity {
    var next: Intent? = intent
    var activity: Activity? = null
    while (next != null) {
        val name = next.component?.className ?: RuntimeEnvironment.getApplication().packageManager.resolveActivity(next, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, next).setup().get()
        next = shadowOf(activity).nextStartedActivity
    }
    return activity!!
}

/** Pairs this device for [user] on the server and stores the account, as the app's sign-in does. */
fun addAccount(server: StubServer, user: String = "test@example.com", password: String = "test123") {
    val pairing = server.get("api/create-pairing?username=${URLEncoder.encode(user, "UTF-8")}&password=$password" +
            "&type=androidportable&serial=start&product=test&unit=default")
    val app = RuntimeEnvironment.getApplication()
    AccountManagerUtil(AccountManager.get(app), AccountRetriever(), AndroidVersionUtil(), app.getString(R.string.account_type))
        .addAccount(user, pairing.getString("deviceId"), pairing.getString("password"))
}

/** Starts the app signed in as [user] (see [startApp]); returns the screen it opens, the main screen. */
fun startSignedIn(server: StubServer, user: String = "test@example.com", password: String = "test123", opening: Intent? = null): Activity =
    startApp(server.url, opening) { addAccount(server, user, password) }

/** The phone is on Wi-Fi: Robolectric's network is mobile data, for which the app asks before playing. */
fun onWifi() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))

/**
 * The stand-in streams carry AAC audio only; Robolectric's codec stand-in decodes it. Added before
 * every start, before the application reads the codec list; what the player kept of the decoders
 * from an earlier test in this JVM is dropped.
 */
private fun addAacDecoder() {
    MediaCodecUtil.clearDecoderInfoCache()
    val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC) }
    ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder")
        .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build())
    ShadowMediaCodec.addDecoder("test.aac.decoder", ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
}

/**
 * Ends the app as its process would end: every screen still alive is paused, stopped and destroyed,
 * and the static containers are emptied, so that nothing of one test acts in the next.
 */
fun closeApp() {
    val screens = ActivityLifecycleMonitorRegistry.getInstance()
    InstrumentationRegistry.getInstrumentation().run {
        screens.getActivitiesInStage(Stage.RESUMED).forEach { callActivityOnPause(it) }
        (screens.getActivitiesInStage(Stage.STARTED) + screens.getActivitiesInStage(Stage.PAUSED)).forEach { callActivityOnStop(it) }
        (screens.getActivitiesInStage(Stage.CREATED) + screens.getActivitiesInStage(Stage.STOPPED)).forEach { callActivityOnDestroy(it) }
    }
    shadowOf(Looper.getMainLooper()).idle()
    // The process ends, and what its static containers hold with it (its waiting threads let go).
    PlaylistContainer.setChannels(emptyList())
    PlaylistContainer.resetLatch()
    ServerDataContainer.programGuide = ProgramGuide()
    TimeShiftContainer.clear()
    // and the API's session token, which the next start would otherwise send to its own server
    ApiNew.getInstance().updateAuthToken(null as String?)
}

/**
 * The player's seek bar, once taps on the picture have hidden the controls (if shown) and shown them
 * again, for the playback now on.
 */
fun seekBarShownAgain(video: VideoFragment): View {
    val surface = video.requireView().findViewById<View>(R.id.videoSurfaceContainer)
    if (controls(video).isNotEmpty()) {
        surface.performClick()
        settle { controls(video).isEmpty() }
    }
    surface.performClick()
    settle { controls(video).isNotEmpty() }
    return controls(video).single().requireView().findViewById(R.id.mediaControllerProgress)
}

/** The player's controls while shown; none while hidden. */
fun controls(video: VideoFragment) = video.childFragmentManager.fragments.filterIsInstance<PlayerControlsFragment>()

/** Moves Robolectric's clock on by a second: it moves only when told, and the player's own delayed work runs by it. */
fun tick() = ShadowSystemClock.advanceBy(Duration.ofSeconds(1))

/**
 * A finger down at [from] of the bar's width, moved to [to], held there while [held] runs, and
 * lifted (the window laid out at 1280 × 720).
 */
fun drag(bar: View, from: Float, to: Float, held: () -> Unit = {}) {
    val root = bar.rootView
    root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1280, 720)
    val y = bar.height / 2f
    fun touch(action: Int, part: Float) =
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width * part, y, 0))
    touch(MotionEvent.ACTION_DOWN, from)
    touch(MotionEvent.ACTION_MOVE, to)
    held()
    touch(MotionEvent.ACTION_UP, to)
}

/** Runs the main thread's work, also what background threads post to it, until [done] or 30 s. */
fun settle(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(100)
    }
}

fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
