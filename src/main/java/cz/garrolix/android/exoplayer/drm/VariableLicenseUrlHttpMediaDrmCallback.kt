package cz.garrolix.android.exoplayer.drm

import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory

import dagger.Reusable

import java.util.UUID

import javax.inject.Inject

/**
 * Wrapper over [HttpMediaDrmCallback].
 * Saves latest used license url. Creates the delegated [HttpMediaDrmCallback] based
 * on the OTT license url. When a new OTT license url is set it deletes the [httpMediaDrmCallbackInstance] so
 * that it is reinstantiated with the new url during the next call to [executeKeyRequest] and
 * [executeProvisionRequest]
 */
@Reusable
class VariableLicenseUrlHttpMediaDrmCallback @Inject constructor(
    private val httpDataSourceFactory: DefaultHttpDataSourceFactory
) : MediaDrmCallback {

    private var httpMediaDrmCallbackInstance: HttpMediaDrmCallback? = null

    /**
     * Must be set through setLicenseUrl before any request. Otherwise the first request throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var licenseUrl: String

    /**
     * Built on first use and cached until a different license URL clears it.
     */
    private val httpMediaDrmCallback: HttpMediaDrmCallback
        get() {
            var instance = httpMediaDrmCallbackInstance
            if (instance == null) {
                // true forces this URL even when the key request carries its own.
                instance = HttpMediaDrmCallback(
                    licenseUrl,
                    true,
                    httpDataSourceFactory
                )
                httpMediaDrmCallbackInstance = instance
            }
            return instance
        }

    fun setLicenseUrl(licenseUrl: String) {
        // The first call always counts as a change.
        val isSameUrl = if (::licenseUrl.isInitialized) {
            this.licenseUrl == licenseUrl
        } else false
        // Setting the same URL again keeps the cached callback instead of rebuilding it.
        if (!isSameUrl) {
            httpMediaDrmCallbackInstance = null
        }
        this.licenseUrl = licenseUrl
    }

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        return httpMediaDrmCallback.executeKeyRequest(uuid, request)
    }

    override fun executeProvisionRequest(
        uuid: UUID,
        request: ExoMediaDrm.ProvisionRequest
    ): ByteArray {
        return httpMediaDrmCallback.executeProvisionRequest(uuid, request)
    }
}
