/*
 * Debug NetInfo that can override the release answers. A connected value set once replaces the
 * real check for good, since it can never be reset to null. Mobile-data overrides apply only while
 * debug is true.
 */
package cz.garrolix.android.utils.netinfo

import android.net.ConnectivityManager
import android.net.NetworkInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetInfoDebug @Inject constructor(
    private val netInfoRelease: NetInfoRelease,
    private val cm : ConnectivityManager
    ) : NetInfo {

    var debug = false

    private var mIsConnected : Boolean? = null
    private var mIsOnMobileData = false

    /**
     * This ignores the debug flag; only whether setConnected has been called matters.
     */
    override fun isConnected() = mIsConnected ?: netInfoRelease.isConnected()
    fun setConnected(connected: Boolean) {
        mIsConnected = connected
    }

    override fun isOnMobileData(): Boolean {
        if (!debug) {
            return netInfoRelease.isOnMobileData()
        }
        @Suppress("DEPRECATION")
        val networkInfo = cm.activeNetworkInfo
        // In debug mode the stored flag replaces the network-type check. An active network must
        // still be connected or connecting.
        return networkInfo != null
                && mIsOnMobileData
                && listOf(NetworkInfo.State.CONNECTED, NetworkInfo.State.CONNECTING).contains(networkInfo.state)
    }
    fun setOnMobileData(onMobileData: Boolean) {
        mIsOnMobileData = onMobileData
    }
}
