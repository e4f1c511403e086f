/*
 * Builds an ExoPlayer DrmSessionManager from the DRM registration result and keeps the license URL
 * template. getOrCreateInternalWrapper creates the internal wrapper lazily and caches it, and
 * creating it also sets licenseUrlTemplate. updateLicenseUrl later combines that template with a
 * stream URL and pushes the result into the shared media DRM callback. release clears only the
 * cached wrapper, so the next drmSessionManager read builds a new one.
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

class DrmSessionManagerWrapperMobile(
		private val frameworkMediaDrmWrapperProvider: Lazy<FrameworkMediaDrmWrapper>,
		@Named("drmScheme") private val drmSchemeUuid: UUID,
		private val variableLicenseUrlHttpMediaDrmCallback: VariableLicenseUrlHttpMediaDrmCallback,
		private val drmUrlUtil: DrmUrlUtil,
		private val drmInfo: DrmInfo
) : DrmSessionManagerWrapper {

	private var drmSessionManagerInternalWrapper: DrmSessionManagerInternalWrapper? = null
	private var licenseUrlTemplate: String? = null
	/**
	 * Evaluated once during construction, after the two fields above are initialised to null;
	 * declaring it above them would let their null initialisers overwrite what this call stores.
	 * Later release calls do not change it.
	 */
	override val drmAvailabilityState: DrmAvailabilityState = getOrCreateInternalWrapper().toDrmAvailabilityState()

	private fun createInternalWrapper(): DrmSessionManagerInternalWrapper {
		return when(val res = drmInfo.drmRegistrationResult) {
			is DrmRegistrationResult.Success -> {
				licenseUrlTemplate = res.drmRegistration.info.licenseUrl
				// Only a successful registration obtains the framework media DRM; an unsupported
				// scheme becomes UnsupportedDrm.
				when(val mediaDrmWrapper = frameworkMediaDrmWrapperProvider.get()) {
					is FrameworkMediaDrmWrapper.Success -> {
						DrmSessionManagerInternalWrapper.Success(DefaultDrmSessionManager(
								drmSchemeUuid,
								mediaDrmWrapper.frameworkMediaDrm,
								variableLicenseUrlHttpMediaDrmCallback,
								null))
					}
					is FrameworkMediaDrmWrapper.UnsupportedDrm -> DrmSessionManagerInternalWrapper.UnsupportedDrm(mediaDrmWrapper.unsupportedDrmException)
				}
			}
			is DrmRegistrationResult.Error -> {
				licenseUrlTemplate = null
				DrmSessionManagerInternalWrapper.NoDrmRegistration
			}
			null -> {
				licenseUrlTemplate = null
				DrmSessionManagerInternalWrapper.NoDrmRegistration
			}
		}
	}

	private fun getOrCreateInternalWrapper(): DrmSessionManagerInternalWrapper {
		var wrapper = drmSessionManagerInternalWrapper
		if (wrapper == null) {
			wrapper = createInternalWrapper()
			drmSessionManagerInternalWrapper = wrapper
		}
		return wrapper
	}

	override val drmSessionManager: DrmSessionManager?
		get() = (getOrCreateInternalWrapper() as? DrmSessionManagerInternalWrapper.Success)?.drmSessionManager

	override fun updateLicenseUrl(streamUrl: String): Boolean {
		val licenseUrlTemplate = this.licenseUrlTemplate
		// False when no successful registration supplied a template.
		if (licenseUrlTemplate == null) {
			return false
		}
		variableLicenseUrlHttpMediaDrmCallback.setLicenseUrl(drmUrlUtil.buildLicenseUrl(licenseUrlTemplate, streamUrl))
		return true
	}

	override fun release() {
		drmSessionManagerInternalWrapper = null
	}
}
