/*
 * Maps the internal session manager outcome to the public availability state and carries the
 * UnsupportedDrmException through. The when is exhaustive, so a new outcome needs a branch here.
 */
package cz.garrolix.android.exoplayer.drm

fun DrmSessionManagerInternalWrapper.toDrmAvailabilityState(): DrmAvailabilityState {
    return when (this) {
        is DrmSessionManagerInternalWrapper.Success -> DrmAvailabilityState.Available
        is DrmSessionManagerInternalWrapper.UnsupportedDrm -> DrmAvailabilityState.UnsupportedDrm(
            unsupportedDrmException
        )
        DrmSessionManagerInternalWrapper.NoDrmRegistration -> DrmAvailabilityState.NoRegistration
    }
}
