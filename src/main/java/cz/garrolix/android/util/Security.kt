package cz.garrolix.android.util

import android.content.Context

/**
 * The device identity of [cz.garrolix.android.common.util.Security], bound on its own by
 * UtilitiesModule.
 */
class Security(context: Context) : cz.garrolix.android.common.util.Security(context)
