/*
 * Collects the values a request signature covers; the helper below sets the time in whole seconds,
 * so 1500 ms becomes 1.
 */
package cz.garrolix.androidapi.util.signing

data class DataToSign(
    val keyId: String,
    val deviceType: String,
    val accessToken: String,
    val requestTime: Long
)

/**
 * The request time is taken now, in seconds.
 */
fun signDataWithFunctionToDataToSign(
    signDataWithFunction: SignDataWithFunction,
    deviceType: String,
    accessToken: String
) = DataToSign(signDataWithFunction.keyId, deviceType, accessToken, System.currentTimeMillis() / 1000)
