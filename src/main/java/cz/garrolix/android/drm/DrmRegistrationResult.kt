package cz.garrolix.android.drm

import cz.garrolix.androidapi.model.DrmRegistration

/**
 * Outcome of DRM registration: either the registration data or the throwable that stopped it.
 * Being sealed, it lets callers cover both cases exhaustively in a when.
 */
sealed class DrmRegistrationResult {

    data class Success(
            val drmRegistration: DrmRegistration
    ) : DrmRegistrationResult()

    data class Error(
            val throwable: Throwable
    ) : DrmRegistrationResult()
}
