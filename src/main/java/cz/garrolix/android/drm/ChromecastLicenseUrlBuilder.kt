/*
 * Builds a DRM license URL for casting. It takes the licenseUrl template from the DRM registration
 * held in DrmInfo and fills in the stream URL through DrmUrlUtil. When registration is missing or
 * has failed, the result is null.
 */
package cz.garrolix.android.drm

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class ChromecastLicenseUrlBuilder @Inject constructor(
        private val drmUrlUtil: DrmUrlUtil,
        private val drmInfo: DrmInfo
) {

    fun createLicenseUrl(streamUrl: String): String? {
        val drmRegistrationResult = drmInfo.drmRegistrationResult
        val isSuccess = drmRegistrationResult is DrmRegistrationResult.Success
        // This when covers the sealed result and null. Only Success supplies a template; Error and
        // an absent registration both lead to a null return without calling DrmUrlUtil.
        val template: String? = when (drmRegistrationResult) {
            is DrmRegistrationResult.Success -> drmRegistrationResult.drmRegistration.info.licenseUrl
            is DrmRegistrationResult.Error -> null
            null -> null
        }
        Timber.d("#LIC URL template? $template")
        Timber.d("#LIC is success?$isSuccess")
        return if (template != null) {
            Timber.d("#LIC -- building")
            drmUrlUtil.buildLicenseUrl(template, streamUrl)
        } else null
    }
}
