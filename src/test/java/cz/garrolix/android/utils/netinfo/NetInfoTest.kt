/*
 * Tests NetInfoRelease, which answers from the active network that ConnectivityManager reports.
 * The test sets that network through the Robolectric shadow. NetInfoDebug can simulate other
 * answers, and NetInfoProvider returns release or debug depending on its boolean argument.
 */
package cz.garrolix.android.utils.netinfo

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetInfoTest {

    private val cm = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val release = NetInfoRelease(cm)

    private fun activeNetwork(type: Int, state: NetworkInfo.State, detailedState: NetworkInfo.DetailedState) {
        // Arguments in order: detailed state, network type, subtype 0, available true, state.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailedState, type, 0, true, state))
    }

    @Test
    fun wifiIsConnectedAndNotMobileData() {
        activeNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED, NetworkInfo.DetailedState.CONNECTED)

        assertTrue(release.isConnected())
        assertFalse(release.isOnMobileData())
    }

    @Test
    fun mobileCountsAsMobileDataWhileConnectingAndNoNetworkIsNeither() {
        // A mobile network that is still connecting does not count as connected, but it already
        // counts as mobile data.
        activeNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTING, NetworkInfo.DetailedState.CONNECTING)
        assertFalse(release.isConnected())
        assertTrue(release.isOnMobileData())

        // With no active network, both answers are false.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertFalse(release.isConnected())
        assertFalse(release.isOnMobileData())
    }

    @Test
    fun debugModeAnswersWithTheSimulatedState() {
        activeNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED, NetworkInfo.DetailedState.CONNECTED)
        val debug = NetInfoDebug(release, cm)
        // With the flag false, the provider hands back the release object itself.
        assertSame(release, NetInfoProvider(release, debug, false).get())

        // The provider is taken before the simulated values are set, yet must reflect them. The
        // real network is connected Wi-Fi while the simulated answer is disconnected mobile data.
        val netInfo = NetInfoProvider(release, debug, true).get()
        debug.debug = true
        debug.setOnMobileData(true)
        debug.setConnected(false)

        assertFalse(netInfo.isConnected())
        assertTrue(netInfo.isOnMobileData())
    }
}
