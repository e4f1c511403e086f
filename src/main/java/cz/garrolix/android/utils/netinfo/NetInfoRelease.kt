/*
 * Reads connectivity from ConnectivityManager's active network info, which is deprecated on newer
 * Android, so the warnings are suppressed. Both answers are false when there is no active network.
 */
package cz.garrolix.android.utils.netinfo

import android.net.ConnectivityManager
import android.net.NetworkInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetInfoRelease @Inject constructor(
        private val cm: ConnectivityManager
) : NetInfo {

    override fun isConnected(): Boolean {
        @Suppress("DEPRECATION")
        val networkInfo = cm.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
    override fun isOnMobileData(): Boolean {
        @Suppress("DEPRECATION")
        val networkInfo = cm.activeNetworkInfo
        // A mobile network that is still connecting already counts as mobile data.
        return networkInfo != null
                && networkInfo.type == ConnectivityManager.TYPE_MOBILE
                && listOf(NetworkInfo.State.CONNECTED, NetworkInfo.State.CONNECTING).contains(networkInfo.state)
    }
}
