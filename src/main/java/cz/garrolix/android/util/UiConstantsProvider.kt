/*
 * Declares no members; Dagger builds it without arguments in singleton scope.
 */
package cz.garrolix.android.util

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UiConstantsProvider @Inject constructor()
