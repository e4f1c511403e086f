package cz.garrolix.android

import java.io.File
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread
import org.json.JSONObject

/**
 * The stand-in backend (stubs/server/server.py) on a free port of 127.0.0.1, stopped by close().
 * [url] is what the app's "API_URL" setting takes. close() first ends the app's screens that ran on it.
 */
class StubServer : AutoCloseable {

    private val process = ProcessBuilder("python3", File("stubs/server/server.py").absolutePath, "0").start()

    val url: String

    init {
        val log = process.errorStream.bufferedReader()
        // "stand-in backend listening on 127.0.0.1:<port>"
        val started = log.readLine() ?: error("the stand-in backend did not start")
        url = "http://127.0.0.1:${started.substringAfterLast(':')}/"
        thread(isDaemon = true) { runCatching { log.forEachLine { } } }
    }

    /** The server's reply to [path] (below [url]). */
    fun get(path: String) = JSONObject(URL(url + path).readText())

    /** A session of another device of [user], to see and change what the server holds for the user. */
    fun otherDevice(user: String = "test@example.com", password: String = "test123"): String {
        val pairing = get("api/create-pairing?username=${URLEncoder.encode(user, "UTF-8")}&password=$password" +
                "&type=androidportable&serial=tablet&product=test&unit=default")
        return get("api/device-login?deviceId=${pairing.getString("deviceId")}&password=${pairing.getString("password")}").getString("PHPSESSID")
    }

    override fun close() {
        closeApp()
        process.destroy()
        process.waitFor()
    }
}
