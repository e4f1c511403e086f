/*
 * RxJava functions that turn a ResultStatusCallResult into an ApiCallResult for three calls. Each
 * goes through toApiCallResult, which runs the body parser only on success and otherwise copies
 * the server's error strings with a null result.
 */
package cz.garrolix.androidapi.callrunner

import cz.garrolix.androidapi.ResponseHandler
import cz.garrolix.androidapi.model.response.CreatePairingResponse

import io.reactivex.functions.Function

import org.json.JSONObject

object CallRunnerMappers {

    @JvmField
    val createPairingMapper = Function<ResultStatusCallResult, ApiCallResult<CreatePairingResponse>> { callResult ->
        callResult.toApiCallResult { body ->
            val json = JSONObject(body)
            // username may be absent or null. password and deviceId are required, so a missing one
            // throws JSONException inside the map.
            CreatePairingResponse(
                if (json.isNull("username")) null else json.getString("username"),
                json.getString("password"),
                json.getString("deviceId")
            )
        }
    }

    @JvmField
    val voidMapper = Function<ResultStatusCallResult, ApiCallResult<Void>> { callResult ->
        callResult.toApiCallResult { null }
    }

    @JvmField
    val loginMapper = Function<ResultStatusCallResult, ApiCallResult<String>> { callResult ->
        callResult.toApiCallResult(ResponseHandler::handleLogin)
    }

    private fun <T> ResultStatusCallResult.toApiCallResult(parse: (String) -> T?): ApiCallResult<T> =
        if (isSuccess) ApiCallResult(true, parse(responseBody)) else ApiCallResult(false, null, error, errorDetail)
}
