package cz.garrolix.android.auth

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import io.reactivex.Observable

/**
 * Runs Facebook Graph requests as observables; a request is sent on each subscription.
 */
class RxFacebook private constructor() {

    companion object {
        fun create() = RxFacebook()
    }

    /**
     * Emits the response, or the request's error as an error.
     */
    fun request(request: GraphRequest): Observable<GraphResponse> = Observable.fromCallable {
        request.executeAndWait().also { response -> response.error?.let { throw it.exception } }
    }
}
