/*
 * Runs an OkHttp request and packs the outcome into a SimpleCallResult. A process-wide hook can
 * replace the response body before it is returned.
 */
package cz.garrolix.androidapi.callrunner

import io.reactivex.Observable

import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

class SimpleCallRunner(val client: OkHttpClient, val log: Boolean = true) {

    /**
     * fromCallable executes the call synchronously on the subscribing thread. An IOException from
     * execute errors the stream rather than yielding a failed result.
     */
    fun run(request: Request): Observable<SimpleCallResult> = Observable.fromCallable {
        val call = client.newCall(request)
        val response = call.execute()
        if (response.isSuccessful) {
            var responseBody = response.body()!!.string()
            if (log) Timber.d("Response: " + responseBody.take(1000))
            val url = request.url().url()
            // The hook receives the original request path. Returning null keeps the body
            // unchanged.
            val usedResponseBody = customResponseBodyHandler?.invoke(url.path, responseBody)
            val originalResponseBody = responseBody
            responseBody = usedResponseBody ?: responseBody
            // The replacement is logged only when it actually differs from the received body.
            if (log && usedResponseBody != null && originalResponseBody != responseBody) {
                Timber.d("Used response: " + responseBody.take(1000))
            }
            SimpleCallResult(true, responseBody, response.request().url().toString())
        } else {
            // Closing releases the connection, since the unsuccessful body is never read.
            response.close()
            SimpleCallResult(false)
        }
    }

    companion object {
        /**
         * This hook is shared by every SimpleCallRunner instance.
         */
        var customResponseBodyHandler: ((path: String, originalResponseBody: String) -> String?)? = null
    }
}
