/*
 * Holds the outcome of obtaining the platform FrameworkMediaDrm: either the instance, or the
 * UnsupportedDrmException explaining why the DRM scheme cannot be used.
 */
package cz.garrolix.android.exoplayer.drm

import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.UnsupportedDrmException

sealed class FrameworkMediaDrmWrapper {

    data class Success(
        val frameworkMediaDrm: FrameworkMediaDrm
    ) : FrameworkMediaDrmWrapper()

    data class UnsupportedDrm(
        val unsupportedDrmException: UnsupportedDrmException
    ) : FrameworkMediaDrmWrapper()
}
