/*
 * Builds an ExoPlayer DRM session manager once, at construction, from the DRM registration result
 * and the lazily provided platform MediaDrm wrapper. When it cannot build one, it records why. The
 * registration's license URL template is kept so that updateLicenseUrl can turn each stream URL
 * into a concrete license URL. That URL is pushed into the shared HTTP callback, which the session
 * manager uses for key and provision requests.
 */
package cz.garrolix.android.exoplayer.drm

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager

import cz.garrolix.android.drm.DrmInfo
import cz.garrolix.android.drm.DrmRegistrationResult
import cz.garrolix.android.drm.DrmUrlUtil

import dagger.Lazy

import java.util.UUID

import javax.inject.Named

class DrmSessionManagerWrapperTv(
    frameworkMediaDrmWrapperProvider: Lazy<FrameworkMediaDrmWrapper>,
    @Named("drmScheme")
    private val drmSchemeUuid: UUID,
    private val variableLicenseUrlHttpMediaDrmCallback: VariableLicenseUrlHttpMediaDrmCallback,
    private val drmUrlUtil: DrmUrlUtil,
    drmInfo: DrmInfo
) : DrmSessionManagerWrapper {

    /**
     * Null when the registration is missing or failed; updateLicenseUrl then returns false and
     * leaves the callback untouched.
     */
    private val licenseUrlTemplate: String?

    private val drmSessionManagerInternalWrapper: DrmSessionManagerInternalWrapper

    /**
     * Non-null only when init reached the Success branch and built a DefaultDrmSessionManager.
     */
    override val drmSessionManager: DrmSessionManager?
        get() = (drmSessionManagerInternalWrapper as? DrmSessionManagerInternalWrapper.Success)?.drmSessionManager

    override val drmAvailabilityState: DrmAvailabilityState

    init {
        when (val drmRegistrationResult = drmInfo.drmRegistrationResult) {
            null, is DrmRegistrationResult.Error -> {
                licenseUrlTemplate = null
                drmSessionManagerInternalWrapper = DrmSessionManagerInternalWrapper.NoDrmRegistration
            }
            is DrmRegistrationResult.Success -> {
                licenseUrlTemplate = drmRegistrationResult.drmRegistration.info.licenseUrl
                // The MediaDrm provider is resolved only here, so a missing or failed registration
                // never obtains a platform MediaDrm.
                val frameworkMediaDrmWrapper = frameworkMediaDrmWrapperProvider.get()
                drmSessionManagerInternalWrapper = when (frameworkMediaDrmWrapper) {
                    is FrameworkMediaDrmWrapper.Success -> {
                        // The trailing null is the optional key request parameters argument, so no
                        // extra parameters are sent.
                        val drmSessionManager: DrmSessionManager =
                            DefaultDrmSessionManager(
                                drmSchemeUuid,
                                frameworkMediaDrmWrapper.frameworkMediaDrm,
                                variableLicenseUrlHttpMediaDrmCallback,
                                null
                            )
                        DrmSessionManagerInternalWrapper.Success(drmSessionManager)
                    }
                    is FrameworkMediaDrmWrapper.UnsupportedDrm -> {
                        DrmSessionManagerInternalWrapper.UnsupportedDrm(
                            frameworkMediaDrmWrapper
                                .unsupportedDrmException
                        )
                    }
                }
            }
        }
        // Computed after the when, so all three outcomes go through the same mapping.
        drmAvailabilityState = drmSessionManagerInternalWrapper
            .toDrmAvailabilityState()
    }

    override fun updateLicenseUrl(streamUrl: String): Boolean {
        return if (licenseUrlTemplate == null) {
            false
        } else {
            // Rebuilt from the template on every call; the callback drops its cached HTTP delegate
            // only when the resulting URL differs from the previous one.
            val licenseUrl = drmUrlUtil.buildLicenseUrl(licenseUrlTemplate, streamUrl)
            variableLicenseUrlHttpMediaDrmCallback.setLicenseUrl(licenseUrl)
            true
        }
    }

    override fun release() {
        // ignore
    }
}
