/*
 * Checks the running API level: isAtLeast(26) is true on API 26 and later.
 */
package cz.garrolix.android.utils

import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AndroidVersionUtil @Inject constructor() {

    fun isAtLeast(sdkVersion: Int): Boolean = Build.VERSION.SDK_INT >= sdkVersion
}
