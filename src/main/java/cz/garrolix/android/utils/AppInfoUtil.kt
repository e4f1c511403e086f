/*
 * Returns the package name bound under @Named("packageName"); Dagger keeps one instance in
 * singleton scope.
 */
package cz.garrolix.android.utils

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class AppInfoUtil @Inject constructor(
        context: Context,
        packageManager: PackageManager,
        @Named("packageName") private val packageName: String
) {

    fun getPackageName(): String = packageName
}
