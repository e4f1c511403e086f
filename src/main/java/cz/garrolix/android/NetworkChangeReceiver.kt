/*
 * Turns each network-change broadcast into a NetworkChangeEvent on the main-thread bus, carrying
 * only whether the reported network is connected. The bus is injected from the application
 * component when the first broadcast arrives.
 */
package cz.garrolix.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.os.Bundle
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.mobile.core.event.NetworkChangeEvent
import cz.garrolix.android.mobile.core.util.MainThreadBus
import javax.inject.Inject
import timber.log.Timber

class NetworkChangeReceiver : BroadcastReceiver() {

    @Inject
    internal lateinit var mBus: MainThreadBus

    /**
     * Guards the one-time injection so later broadcasts to the same instance skip the component
     * lookup.
     */
    private var mInjected: Boolean = false

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("NetworkChangeReceiver.onReceive(): context = [$context], intent = [$intent]")
        if (!mInjected) {
            ComponentUtil.getApplicationComponent(context).inject(this)
            mInjected = true
        }
        val extras: Bundle? = intent.extras
        val info = if (extras != null) {
            extras.getParcelable<NetworkInfo>("networkInfo")
        } else {
            null
        }
        // Broadcasts with no extras, or without a networkInfo extra, post nothing.
        if (info != null) {
            Timber.d(info.toString())
            mBus.post(NetworkChangeEvent(info.isConnected))
        }
    }
}
