/*
 * Fills DRM license URL templates by handing StringTemplateEvaluator a single "streamURL" mapping
 * to the stream URL. It also defines two string-transform factories: UTF-8 Base64 on one line, and
 * URL encoding.
 */
package cz.garrolix.android.drm

import android.util.Base64

import cz.garrolix.androidapi.util.MiscUtils

import java.nio.charset.StandardCharsets

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class DrmUrlUtil @Inject constructor(
        private val stringTemplateEvaluator: StringTemplateEvaluator
) {

    /**
     * Build license url.
     * Evaluates the license url template, substituting the stream url for the "streamURL" placeholder.
     */
    fun buildLicenseUrl(licenseUrlTemplate: String, streamUrl: String): String {
        val urlValueMap = mapOf(
                "streamURL" to streamUrl
        )
        val licenseUrl = stringTemplateEvaluator.evaluate(licenseUrlTemplate, urlValueMap)
        Timber.d("licenseUrl = $licenseUrl")
        return licenseUrl
    }
}

/**
 * The string is converted to UTF-8 bytes before encoding. NO_WRAP keeps the output on one line, so
 * "ab" becomes "YWI=" with no trailing newline.
 */
internal fun provideBase64Encoder(): (String) -> String = {
    Base64.encodeToString(it.toByteArray(charset = StandardCharsets.UTF_8), Base64.NO_WRAP)
}

/**
 * Returns a lambda rather than an encoded string, so the encoder can be passed wherever a (String)
 * -> String is expected.
 */
internal fun provideUrlEncoder(): (String) -> String = {
    MiscUtils.urlEncode(it)
}
