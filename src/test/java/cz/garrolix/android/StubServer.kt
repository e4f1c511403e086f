package cz.garrolix.android

import java.io.File
import kotlin.concurrent.thread

/**
 * The stand-in backend (stubs/server/server.py) on a free port of 127.0.0.1, stopped by close().
 * [url] is what the app's "API_URL" setting takes.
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

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}
