/*
 * Turns an OkHttp request into a single typed value or an ApiCallException. Both mapping paths run
 * the request through SimpleCallRunner, then convert its SimpleCallResult inside an Observable
 * map. A failed HTTP call becomes CONNECTION_FAILED. `map` first reads the body as a Status
 * envelope and only then parses the requested model. `mapTimedData` skips the envelope and instead
 * stamps the result with a URL prefix.
 */
package cz.garrolix.androidapi.callrunner

import com.squareup.moshi.JsonClass

import cz.garrolix.androidapi.ApiCalls
import cz.garrolix.androidapi.exception.ApiCallException
import cz.garrolix.androidapi.parser.Parser
import cz.garrolix.androidapi.util.timeddata.TimedData
import cz.garrolix.androidapi.util.timeddata.TimedDataParser

import io.reactivex.Observable

import okhttp3.OkHttpClient
import okhttp3.Request

class ApiCallMapper(private val client: OkHttpClient) {

    fun <T> map(request: Request, modelClass: Class<T>, dataKey: String? = null): Observable<T> = SimpleCallRunner(client).run(request).map { callResult ->
            if (!callResult.isSuccess) {
                throw ApiCallException(ApiCallException.Type.CONNECTION_FAILED)
            }
            try {
                // The non-null assertion holds because a successful SimpleCallResult always
                // carries a body. The same string is parsed twice, once for Status and once for
                // the model.
                val status = Parser.parse(callResult.responseBody!!, Status::class.java)
                // Only a status of exactly 1 leads to model parsing. Any other value ends in an
                // exception, carrying the server's error type when one is present.
                if (status.status == 1) {
                    return@map Parser.parse(callResult.responseBody, modelClass, dataKey)
                } else {
                    if (status.error != null) {
                        throw ApiCallException(status.error!!, status.errorDetail)
                    } else {
                        throw ApiCallException(ApiCallException.Type.API_NOT_CONSISTENT)
                    }
                }
            } catch (e: ApiCallException) {
                // Rethrown as is, so that API errors raised above are not rewrapped as
                // API_NOT_CONSISTENT by the catch-all below.
                throw e
            } catch (e: Throwable) {
                throw ApiCallException(ApiCallException.Type.API_NOT_CONSISTENT, e)
            }
        }

    fun mapTimedData(request: Request): Observable<TimedData> = SimpleCallRunner(client, ApiCalls.LOG_TIMED_DATA_RESPONSE).run(request).map { callResult ->
        if (!callResult.isSuccess) {
            throw ApiCallException(ApiCallException.Type.CONNECTION_FAILED)
        } else {
            try {
                val data = TimedDataParser.parse(callResult.responseBody!!)
                // This is the URL of the request the response finally answered, so redirects are
                // already reflected.
                val url = callResult.finalRequestUrl!!
                // Everything up to and including the last '/' of the final request URL
                val prefixUrl = url.substring(0, url.lastIndexOf('/') + 1)
                data.prefixUrl = prefixUrl
                data
            } catch (e: Exception) {
                // Parse failures and null assertions both surface as API_NOT_CONSISTENT, with the
                // original exception as cause.
                throw ApiCallException(ApiCallException.Type.API_NOT_CONSISTENT, e)
            }
        }
    }

    fun <T> map(request: Request, c: Class<T>): Observable<T> {
        return map(request, c, null)
    }

    /**
     * The envelope fields that every `map` response is checked against before the model is parsed.
     */
    @JsonClass(generateAdapter = true)
    data class Status(val status: Int, val error: ApiCallException.Type?, val errorDetail: String?)
}
