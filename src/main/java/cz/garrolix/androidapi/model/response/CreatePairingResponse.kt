package cz.garrolix.androidapi.model.response

/**
 * password is the generated device password, not the user's.
 */
data class CreatePairingResponse(
    val username: String?,
    val password: String,
    val deviceId: String
)
