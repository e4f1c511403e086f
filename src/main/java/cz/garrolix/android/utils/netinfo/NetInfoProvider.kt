package cz.garrolix.android.utils.netinfo

import javax.inject.Inject
import javax.inject.Singleton

/**
 * In debug mode the debug implementation answers, so connectivity and mobile data can be
 * simulated.
 */
@Singleton
class NetInfoProvider @Inject constructor(
        private val netInfoRelease: NetInfoRelease,
        private val netInfoDebug: NetInfoDebug,
        private val isDebug: Boolean
) {

    fun get(): NetInfo = if (isDebug) netInfoDebug else netInfoRelease
}
