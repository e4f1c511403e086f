/*
 * Result of building a DRM session manager: the manager on success, the exception for an
 * unsupported scheme, or a marker for missing DRM registration.
 */
package cz.garrolix.android.exoplayer.drm

import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.UnsupportedDrmException

sealed class DrmSessionManagerInternalWrapper {

	data class Success(
			val drmSessionManager: DrmSessionManager
	) : DrmSessionManagerInternalWrapper()

	data class UnsupportedDrm(
			val unsupportedDrmException: UnsupportedDrmException
	) : DrmSessionManagerInternalWrapper()

	object NoDrmRegistration : DrmSessionManagerInternalWrapper()
}
