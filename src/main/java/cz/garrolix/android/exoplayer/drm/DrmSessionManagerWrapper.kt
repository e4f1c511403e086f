package cz.garrolix.android.exoplayer.drm

import com.google.android.exoplayer2.drm.DrmSessionManager

interface DrmSessionManagerWrapper {
	val drmSessionManager: DrmSessionManager?
	val drmAvailabilityState: DrmAvailabilityState

	/**
	 * Returns false when there is no license URL template to build the URL from.
	 */
	fun updateLicenseUrl(streamUrl: String): Boolean
	fun release()
}
