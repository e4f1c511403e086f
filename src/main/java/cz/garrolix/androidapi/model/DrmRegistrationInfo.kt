package cz.garrolix.androidapi.model

/**
 * licenseUrl is a template filled in by DrmUrlUtil; heartbeatInterval is in seconds.
 */
class DrmRegistrationInfo(
    val licenseUrl: String?,
    val heartbeatUrl: String?,
    val heartbeatInterval: Int?,
    val stopUrl: String?
)
