package cz.garrolix.androidapi.util.signing

/**
 * The device's signing key id and the function that hashes a string with the matching key.
 */
class SignDataWithFunction(
    val keyId: String,
    val signFunction: (String) -> String
)
