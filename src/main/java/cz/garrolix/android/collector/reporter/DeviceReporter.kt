/*
 * Sends device status to the collector and sorts the current network into a ConnectionType.
 */
package cz.garrolix.android.collector.reporter

import android.net.ConnectivityManager
import android.net.NetworkInfo
import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.flowType.DeviceStatus
import javax.inject.Inject

class DeviceReporter @Inject constructor(private val collectorApi: CollectorApi) {

    enum class ConnectionType { NONE, WIFI, MOBILE, ETHERNET, OTHER }

    fun sendToCollector(deviceStatus: DeviceStatus) = collectorApi.send("deviceStatus", deviceStatus)

    /**
     * Order matters here: a null or disconnected network is NONE before its type is read. A
     * connected Wi-Fi network gives WIFI, and any other type, such as Bluetooth or VPN, falls
     * through to OTHER.
     */
    fun getConnectionType(networkInfo: NetworkInfo?): ConnectionType = when {
        networkInfo == null || !networkInfo.isConnected -> ConnectionType.NONE
        networkInfo.type == ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
        networkInfo.type == ConnectivityManager.TYPE_MOBILE -> ConnectionType.MOBILE
        networkInfo.type == ConnectivityManager.TYPE_ETHERNET -> ConnectionType.ETHERNET
        else -> ConnectionType.OTHER
    }
}
