/*
 * Tests ApiCalls against a local server. replies maps each request path to a function that builds
 * the JSON answer from the raw query. queries records every request's query in arrival order.
 * setUp starts the server, builds an OkHttp client and initialises the shared ApiCalls instance
 * before each test. The tests cover parsing into models, the mapping of status 0 to an error, and
 * a repeat with a new session after a "not logged" reply.
 */
package cz.garrolix.androidapi

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import com.sun.net.httpserver.HttpServer
import cz.garrolix.android.common.util.Platform
import cz.garrolix.androidapi.exception.ErrorResponseException
import cz.garrolix.androidapi.model.vod.VodEvent
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiCallsTest {

    /**
     * Keys are full paths, including a trailing slash where the call uses one
     * ("/api/get-user-info/").
     */
    private val replies = mutableMapOf<String, (String) -> String>()
    /**
     * A thread-safe list, because the server's handler thread appends while the test thread reads.
     */
    private val queries = CopyOnWriteArrayList<String?>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val api = ApiCalls.getInstance()

    @Before
    fun setUp() {
        // The root context receives every path. A path missing from replies makes getValue throw
        // in the handler.
        server.createContext("/") { exchange ->
            queries.add(exchange.requestURI.rawQuery)
            // A request without a query passes an empty string to the reply function.
            val body = replies.getValue(exchange.requestURI.path)(exchange.requestURI.rawQuery.orEmpty()).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Built as ApiModule builds it, pointed at the test's server.
        val cookieManager = CookieManager().apply { setCookiePolicy(CookiePolicy.ACCEPT_ALL) }
        // Connections time out after 10 seconds and reads after 1 minute. Cookies are all
        // accepted, a 10 MiB cache sits in the app cache dir, and the pool keeps up to 5 idle
        // connections for 2 seconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(1, TimeUnit.MINUTES)
            .cookieJar(JavaNetCookieJar(cookieManager))
            .cache(Cache(RuntimeEnvironment.getApplication().cacheDir, 10L * 1024 * 1024))
            .connectionPool(ConnectionPool(5, 2, TimeUnit.SECONDS))
            .build()
        api.init(client, "http://127.0.0.1:${server.address.port}/", Platform.MOBILE, ApiNew.PLATFORM_MOBILE,
            ACCOUNT_TYPE, "default", ApiNew.FORMAT_HLS, ApiNew.FORMAT_HLS, ApiNew.FORMAT_HLS,
            RuntimeEnvironment.getApplication(), false, null, null)
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun userInfoReplyIsParsedIntoTheModels() {
        // Flags come as 0 and 1 numbers and are expected as booleans: "isDemo":0 becomes false,
        // and the collector's "enabled":1 becomes isEnabled true. Radio already uses a boolean
        // isEnabled.
        replies["/api/get-user-info/"] = {
            """{"status":1,"partner":{"name":"Stub TV","isDemo":0},
               "services":{"pvr":{"enabled":0},"vod":{"enabled":1},"radio":{"isEnabled":true},
                 "collector":{"enabled":1,"httpsEndpoint":"collector","app":"stub","clientId":"c1","secret":"s1"}}}"""
        }

        // blockingFirst waits on the test thread for the first parsed value.
        val userInfo = api.userInfo.blockingFirst()

        assertEquals("Stub TV", userInfo.partner?.name)
        assertEquals(false, userInfo.partner?.isDemo)
        val services = userInfo.services!!
        assertEquals(false, services.pvr?.enabled)
        assertEquals(true, services.vod?.enabled)
        assertTrue(services.radio!!.isEnabled)
        assertTrue(services.collector!!.isEnabled)
        assertEquals("c1", services.collector!!.clientId)
        // The reply has no "drm" key, so drm must stay null.
        assertNull(userInfo.drm)
    }

    @Test
    fun vodStreamReplyKeepsItsTimedDataUrl() {
        replies["/vod-api/get-event-stream"] = {
            """{"status":1,"event":{"id":9},"drm":0,
               "stream":{"url":"http://cdn.test/9/index.m3u8","quality":2,"format":"hls","timedataUrl":"http://cdn.test/9/timedata.json"}}"""
        }

        val eventStream = api.getVodEventStream(VodEvent(9), "m3u8", true, null, -1, false).blockingFirst()

        assertEquals("http://cdn.test/9/timedata.json", eventStream.stream.timedataUrl)
    }

    @Test
    fun statusZeroReplyReachesTheCallerAsTheApiError() {
        // A reply with status 0 carries error and errorDetail instead of data.
        replies["/api/get-pvr"] = { """{"status":0,"error":"not allowed","errorDetail":"no pvr"}""" }

        val observer = api.getPvr(false, null).test()

        // awaitTerminalEvent returns false if nothing ends within 10 seconds, so this assertion
        // stops a silent hang.
        assertTrue(observer.awaitTerminalEvent(10, TimeUnit.SECONDS))
        // error becomes the exception message and errorDetail its detailMessage.
        observer.assertError { it is ErrorResponseException && it.message == "not allowed" && it.detailMessage == "no pvr" }
    }

    @Test
    fun notLoggedReplyRenewsTheSessionAndRepeatsTheCall() {
        // The account type must match the one given to init, or the lookup of the account would
        // not find it.
        val account = Account("user@example.com", ACCOUNT_TYPE)
        val accountManager = AccountManager.get(RuntimeEnvironment.getApplication())
        shadowOf(accountManager).addAccount(account)
        // The session the account authenticator would hand out after a new device login.
        accountManager.setAuthToken(account, ApiNew.AUTH_TOKEN_TYPE, "new-session")
        // The first keepalive goes out with this stale session.
        api.updateAuthToken("old-session")
        // The server answers "not logged" until the query carries the new session.
        replies["/api/keepalive"] = { query ->
            if (query.contains("PHPSESSID=new-session")) """{"status":1}""" else """{"status":0,"error":"not logged"}"""
        }

        // The timeout bounds the wait. true comes only from the repeated call.
        assertTrue(api.keepAlive().timeout(10, TimeUnit.SECONDS).blockingFirst())
        // Exactly two requests are expected: one with the old session, then a single repeat with
        // the session from AccountManager.
        assertEquals(listOf("PHPSESSID=old-session", "PHPSESSID=new-session"), queries)
    }

    private companion object {
        const val ACCOUNT_TYPE = "cz.garrolix.test"
    }
}
