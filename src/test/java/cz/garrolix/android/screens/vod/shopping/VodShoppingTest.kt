/*
 * Robolectric tests for VOD shopping: how a subscription price is formatted, the buy flow from
 * presenter through repository to bus events, and that two add-item requests both reach the
 * server. The two network tests each start a local HTTP server on a free port that answers canned
 * JSON, and point the shared ApiCalls instance at it. The buy test makes the Rx io and main
 * schedulers run work at once on the calling thread, so every event is already collected when the
 * presenter calls return. The @After method undoes this after each test.
 */
package cz.garrolix.android.screens.vod.shopping

import android.app.Application
import com.squareup.otto.Subscribe
import com.sun.net.httpserver.HttpServer
import cz.garrolix.android.common.util.Platform
import cz.garrolix.android.event.OrderStatusChangedEvent
import cz.garrolix.android.mobile.core.event.OpenWebPageEvent
import cz.garrolix.android.mobile.core.repository.BaseRepositoryKT
import cz.garrolix.android.mobile.core.repository.ShoppingRepository
import cz.garrolix.android.mobile.core.util.MainThreadBus
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItem
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemPresenter_Factory
import cz.garrolix.android.mobile.vod.screens.shopping.VodShoppingItemView
import cz.garrolix.android.util.VodStringUtil
import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.model.Price
import cz.garrolix.androidapi.model.shopping.ShoppingItem
import cz.garrolix.androidapi.model.vod.VodOrder
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VodShoppingTest {

    /**
     * The order and the shopping item share id 501, and the subscription carries price 99.0 with
     * VAT 21.0 in czk for the period "1m".
     */
    private val item = VodShoppingItem(
            VodOrder("Premium films", VodOrder.Subscription(501, Price(99.0, 21.0, "czk"), "1m")),
            ShoppingItem(501, ShoppingItem.Data("Premium films", ShoppingItem.Content(null, null))))

    @After
    fun resetSchedulers() {
        // Without the reset, the trampoline handlers set by the buying test would stay installed
        // for any test that runs after it.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun itemShowsItsPriceWithCurrencyAndSubscriptionPeriod() {
        val vodStringUtil = VodStringUtil(RuntimeEnvironment.getApplication().resources)
        // The expected text drops the decimals of 99.0, joins the number to "Kč" with a no-break
        // space, and spells the "1m" period as "1 month".
        assertEquals("99\u00A0Kč / 1 month", vodStringUtil.createSubscriptionPriceString(item))
    }

    @Test
    fun buyingOpensThePayPageAndTheOrderComesBackUnpaid() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}/"
        // The keys are request paths with "/api/" removed. Both the payLink and the login URL
        // point back at this server, so the test can tell which one the presenter publishes.
        val answers = mapOf(
                "shopping-order-add-item" to """{"status":1,"orderItemId":11}""",
                "shopping-order-status" to """{"status":1,"order":{"id":7,"paid":false,"totalPrice":{"price":99.0,"vatPercent":21.0,"currency":"czk"}},"orderItems":[],"payLink":"${base}web/pay?order=7"}""",
                "web-login-token" to """{"status":1,"token":"t","url":"${base}web/login?token=t"}""")
        // A request to any endpoint not in answers makes getValue throw inside the handler, so
        // that endpoint gets no reply.
        server.createContext("/api/") { exchange ->
            val body = answers.getValue(exchange.requestURI.path.removePrefix("/api/")).toByteArray()
            // Passing the exact body length sends a fixed-length response instead of a chunked
            // one.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // Both handlers must be set before the presenter subscribes; otherwise the results would
        // arrive on other threads after the assertions.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // ApiCalls is a shared instance, so every test calls init again with its own server's base
        // URL.
        val api = ApiCalls.getInstance()
        api.init(OkHttpClient(), base, Platform.MOBILE, "androidportable", "account", "default",
                "hls", "hls", "hls", RuntimeEnvironment.getApplication(), false, 0, null)
        val bus = MainThreadBus()
        val events = mutableListOf<Any>()
        // The subscriber records events in arrival order, and the checks on events[0] and
        // events[1] depend on that order.
        bus.register(object {
            @Subscribe fun onOpenWebPage(event: OpenWebPageEvent) { events.add(event) }
            @Subscribe fun onOrderStatusChanged(event: OrderStatusChangedEvent) { events.add(event) }
        })
        val presenter = VodShoppingItemPresenter_Factory.newInstance(bus, ShoppingRepository(api, BaseRepositoryKT()))
        presenter.bindView(object : VodShoppingItemView {
            override fun showProgressBar() {}
            override fun hideProgressBar() {}
        })
        // The finally block frees the port even if the presenter throws. The assertions come
        // afterwards because the trampoline has already run every request.
        try {
            presenter.onBuyButtonClick(item)
            presenter.onShow()
        } finally {
            server.stop(0)
        }

        val openPage = events[0] as OpenWebPageEvent
        assertEquals(OpenWebPageEvent.Type.SHOPPING_FINISH_ORDER, openPage.type)
        // The expected page is the login URL from the web-login-token answer, not the payLink from
        // the order status.
        assertEquals("${base}web/login?token=t", openPage.url)
        val orderStatus = (events[1] as OrderStatusChangedEvent).orderStatus
        // The status is parsed from "paid":false. It is fed to OrderCompleteViewModel, whose
        // isPaid value must then be false; the !! fails if nothing was set.
        val viewModel = OrderCompleteViewModel()
        viewModel.setOrderStatus(orderStatus)
        assertFalse(viewModel.isPaid.value!!)
    }

    @Test
    fun aSecondItemAddedWhileTheFirstIsPendingIsAddedToo() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val added = mutableListOf<String?>()
        server.createContext("/api/shopping-order-add-item") { exchange ->
            added.add(exchange.requestURI.query?.substringAfter("itemId=")?.substringBefore('&'))
            // The returned orderItemId is the count of requests so far: 1 for the first, 2 for the
            // second.
            val body = """{"status":1,"orderItemId":${added.size}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val api = ApiCalls.getInstance()
        api.init(OkHttpClient(), "http://127.0.0.1:${server.address.port}/", Platform.MOBILE, "androidportable", "account",
                "default", "hls", "hls", "hls", RuntimeEnvironment.getApplication(), false, 0, null)
        val repository = ShoppingRepository(api, BaseRepositoryKT())
        try {
            // The second item is requested before the first observable is subscribed. Each test()
            // subscribes and awaitDone waits up to 10 seconds. No trampoline is installed here, so
            // the work runs on the real schedulers.
            val first = repository.addShoppingOrderItem(501)
            val second = repository.addShoppingOrderItem(502)
            first.test().awaitDone(10, TimeUnit.SECONDS)
            second.test().awaitDone(10, TimeUnit.SECONDS)
        } finally {
            server.stop(0)
        }

        // Both ids must arrive, in the order they were requested.
        assertEquals(listOf("501", "502"), added)
    }
}
