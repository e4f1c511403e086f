/*
 * Checks that an event given to CollectorApi before any collector is configured is held. Once
 * setCollector and sendAll run, the event reaches the configured URL with the expected
 * Authorization header and a JSON body carrying the event's fields. A JDK HttpServer on a free
 * local port records the one request it receives.
 */
package cz.garrolix.android.collector

import com.sun.net.httpserver.HttpServer
import cz.garrolix.android.collector.model.CollectorInfo
import cz.garrolix.android.collector.model.flowType.AppWatch
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CollectorApiTest {

    @Test
    fun reportQueuedBeforeTheCollectorIsSetReachesItWithTheCredentials() {
        // The capacity is 1, so add throws if a second request arrives before the test polls.
        val received = ArrayBlockingQueue<Pair<String?, String>>(1)
        // Port 0 lets the system pick a free port, which is read back through server.address when
        // building the collector URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/collector") { exchange ->
            received.add(exchange.requestHeaders.getFirst("Authorization") to exchange.requestBody.reader().readText())
            // A length of -1 sends 204 with no response body.
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        try {
            val collectorApi = CollectorApi()
            // No collector is set yet, so this event has to be kept until sendAll.
            collectorApi.send("appWatch", AppWatch("stop", "live", null, "userStop", "channel", "ch1", "ch1:7", 1000L, 5000L, null))
            collectorApi.setCollector(CollectorInfo(true, null, "http://127.0.0.1:${server.address.port}/collector", "app", "client", "secret"))
            collectorApi.sendAll()

            // poll waits up to 10 s. If nothing arrives it returns null, and !! fails the test.
            val (authorization, body) = received.poll(10, TimeUnit.SECONDS)!!
            assertEquals("Basic Y2xpZW50OnNlY3JldA==", authorization)
            assertTrue(body, body.contains("\"type\":\"appWatch\""))
            assertTrue(body, body.contains("\"clientId\":\"client\""))
            // eventId, the start time and the position come from the last AppWatch arguments and
            // must appear adjacent, in this order.
            assertTrue(body, body.contains("\"eventId\":\"ch1:7\",\"eventInitStartMs\":1000,\"position\":5000"))
        } finally {
            server.stop(0)
        }
    }
}
