/*
 * Reasons a play request fails: DRM registration data is missing, registration fails, or DRM is
 * unsupported.
 */
package cz.garrolix.android.common.media

enum class PlayResultError {
    DRM_REGISTRATION_INFO_NOT_AVAILABLE,
    DRM_REGISTRATION_FAILED,
    UNSUPPORTED_DRM
}
