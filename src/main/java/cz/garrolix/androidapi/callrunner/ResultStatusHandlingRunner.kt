package cz.garrolix.androidapi.callrunner

import cz.garrolix.androidapi.exception.ApiCallException

import io.reactivex.Observable

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONException

/**
 * Unlike ApiCallMapper, an API error is not thrown: it comes back as an unsuccessful result that
 * keeps the server's error string. Only transport failures and unreadable bodies are errors.
 */
class ResultStatusHandlingRunner(private val client: OkHttpClient) {

    fun run(request: Request): Observable<ResultStatusCallResult> = SimpleCallRunner(client).run(request).map { callResult ->
        if (!callResult.isSuccess) {
            throw ApiCallException(ApiCallException.Type.CONNECTION_FAILED)
        }
        try {
            ResultStatusCallResult.fromBody(callResult.responseBody!!)
        } catch (e: JSONException) {
            throw ApiCallException(ApiCallException.Type.API_NOT_CONSISTENT, e)
        }
    }
}
