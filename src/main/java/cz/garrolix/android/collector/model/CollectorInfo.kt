package cz.garrolix.android.collector.model

/**
 * Where and as whom reports are sent; reports go to [httpsUrl] with HTTP Basic [clientId]:[secret].
 */
data class CollectorInfo(
    val enabled: Boolean,
    val httpEndpoint: String?,
    val httpsUrl: String?,
    val app: String?,
    val clientId: String?,
    val secret: String?
)
