/*
 * Checks that an OkHttp client patched by CertificatePatcher still carries a plain HTTP request to
 * a loopback server, and that patchStreamUrl returns a plain HTTP URL unchanged. A JDK HttpServer
 * on a free port answers one path with the body ok. It is stopped in finally whether or not the
 * assertions pass.
 */
package cz.garrolix.android.common.util

import android.app.Application
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CertificatePatcherTest {

    @Test
    fun plainHttpOnLoopbackGetsThrough() {
        // Port 0 lets the system pick a free port, read back later through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/time") { exchange ->
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("ok".toByteArray()) }
        }
        server.start()
        try {
            val client = CertificatePatcher.patchOkHttpClient(OkHttpClient())
            val url = "http://127.0.0.1:${server.address.port}/api/time"

            client.newCall(Request.Builder().url(url).build()).execute().use {
                assertEquals("ok", it.body()!!.string())
            }
            assertEquals(url, CertificatePatcher.patchStreamUrl(url))
        } finally {
            server.stop(0)
        }
    }
}
