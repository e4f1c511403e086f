package cz.garrolix.android.drm

import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class HttpPostUtil @Inject constructor(private val okHttpClient: OkHttpClient) {

	/**
	 * Sends HEARTBEAT request to the given url.
	 *
	 * @param heartbeatUrl
	 * Url where the HEARTBEAT should be send.
	 * @return
	 * On success true, otherwise (including IOException) false.
	 */
	fun sendPost(heartbeatUrl: String): Boolean {
		var isSuccessful = false
		try {
			// The heartbeat sends no payload. OkHttp's post() needs a body, so an empty
			// octet-stream one is given.
			val reqBody = RequestBody.create(MediaType.parse("application/octet-stream"), "")
			val request = Request.Builder()
				.url(heartbeatUrl)
				.post(reqBody)
				.build()
			okHttpClient.newCall(request).execute().use { response ->
				// Non-2xx statuses return false without throwing; only IOException is caught.
				isSuccessful = response.isSuccessful
			}
		} catch (unused: IOException) {
		}
		return isSuccessful
	}
}
