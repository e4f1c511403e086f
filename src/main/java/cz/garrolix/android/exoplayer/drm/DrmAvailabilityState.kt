/*
 * Outcome of setting up DRM: available, rejected with the causing UnsupportedDrmException, or no
 * registration.
 */
package cz.garrolix.android.exoplayer.drm

import com.google.android.exoplayer2.drm.UnsupportedDrmException

sealed class DrmAvailabilityState {

	object Available : DrmAvailabilityState()

	data class UnsupportedDrm(
		val unsupportedDrmException: UnsupportedDrmException
	) : DrmAvailabilityState()

	object NoRegistration : DrmAvailabilityState()
}
