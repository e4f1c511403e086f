package cz.garrolix.androidapi.util.signing

import cz.garrolix.androidapi.util.ParamStrBuilder

class SignUtil(private val paramStrBuilder: ParamStrBuilder) {

    /**
     * Gives "keyId=..&time=..&hash=..", where hash signs device type, access token, key id and time
     * joined with ":".
     */
    fun createSignedParameterStr(dataToSign: DataToSign, signFunction: (String) -> String): String {
        val hash = signFunction(
            listOf(dataToSign.deviceType, dataToSign.accessToken, dataToSign.keyId, dataToSign.requestTime)
                .joinToString(":")
        )
        return paramStrBuilder.createParamStr(linkedMapOf(
            "keyId" to dataToSign.keyId,
            "time" to dataToSign.requestTime.toString(),
            "hash" to hash
        ))
    }
}
