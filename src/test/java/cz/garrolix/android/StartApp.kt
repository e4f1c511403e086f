package cz.garrolix.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.nio.file.Files
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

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

    companion object {
        @BeforeClass @JvmStatic
        fun androidProcess() = withAndroidDefaultExceptionHandler()
    }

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
 * Android gives every process a default uncaught-exception handler, which the app's crash handler
 * hands on to; Robolectric installs one (and puts the previous one back after each test) when asked.
 */
fun withAndroidDefaultExceptionHandler() {
    System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true")
}

/**
 * Sets "API_URL" as it would be stored before the process starts (in the app's default
 * preferences file, where Robolectric puts the app's data), then starts the application and the
 * launcher activity, and every activity each one starts, as Android would. Returns the last one.
 * Needs the application to be created lazily (LazyApplication ON).
 */
fun startApp(apiUrl: String, beforeLaunch: () -> Unit = {}): Activity {
    val packageName = "cz.garrolix.android"
    val preferences = RuntimeEnvironment.getTempDirectory().createIfNotExists("$packageName-dataDir").resolve("shared_prefs")
    Files.createDirectories(preferences)
    Files.writeString(preferences.resolve("${packageName}_preferences.xml"), "<map><string name=\"API_URL\">$apiUrl</string></map>")
    val app = RuntimeEnvironment.getApplication()
    beforeLaunch()
    var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
    var activity: Activity? = null
    while (intent != null) {
        @Suppress("UNCHECKED_CAST")
        activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        intent = shadowOf(activity).nextStartedActivity
    }
    return activity!!
}

/** Runs the main thread's work, also what background threads post to it, until [done] or 10 s. */
fun settle(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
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
