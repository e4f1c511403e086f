/*
 * Checks how DrmUrlUtil fills a license URL template with the stream URL, through a
 * StringTemplateEvaluator built on a Base64 encoder and a URL encoder.
 */
package cz.garrolix.android.drm

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrmUrlUtilTest {

    private val drmUrlUtil = DrmUrlUtil(StringTemplateEvaluator(Base64Encoder(provideBase64Encoder()), UrlEncoder(provideUrlEncoder())))

    @Test
    fun licenseUrlTemplateGetsTheStreamUrlEncodedAsAsked() {
        // {streamURL|base64} takes the stream URL's base64 form and {streamURL} its URL-encoded
        // form. Both values come out percent-encoded in the result, and the template's own text is
        // kept as written.
        val licenseUrl = drmUrlUtil.buildLicenseUrl("http://drm.test/license?s={streamURL|base64}&u={streamURL}", "http://s/a?b=1")

        assertEquals("http://drm.test/license?s=aHR0cDovL3MvYT9iPTE%3D&u=http%3A%2F%2Fs%2Fa%3Fb%3D1", licenseUrl)
    }

    /**
     * A placeholder other than streamURL must make buildLicenseUrl throw IllegalArgumentException
     * rather than be left in or dropped.
     */
    @Test(expected = IllegalArgumentException::class)
    fun unknownTemplateParameterIsRefused() {
        drmUrlUtil.buildLicenseUrl("http://drm.test/license?d={deviceId}", "http://s/a")
    }
}
