package cz.garrolix.android.auth

import cz.garrolix.androidapi.callrunner.ApiCallResult
import cz.garrolix.androidapi.model.response.CreatePairingResponse

/**
 * Result of linking an OAuth identity to an account: the new pairing on success, otherwise the
 * result of the step that failed.
 */
class OAuthLinkingResponse private constructor(
        val isSuccess: Boolean,
        val failedResult: ApiCallResult<*>?,
        val pairing: CreatePairingResponse?
) {

    constructor(success: Boolean, failedResult: ApiCallResult<*>) : this(success, failedResult, null)

    constructor(success: Boolean, pairing: CreatePairingResponse) : this(success, null, pairing)
}
