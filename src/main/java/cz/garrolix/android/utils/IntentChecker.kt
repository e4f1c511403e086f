/*
 * Reports whether an activity on the device resolves the intent, so callers can test it before
 * starting it.
 */
package cz.garrolix.android.utils

import android.content.Intent
import android.content.pm.PackageManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntentChecker @Inject constructor(private val packageManager: PackageManager) {

    fun canBeHandled(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null
}
