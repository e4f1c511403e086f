package cz.garrolix.androidapi.callrunner

import org.json.JSONException
import org.json.JSONObject

/**
 * A reply read only as far as its status envelope: status 1 is success, otherwise error and
 * errorDetail say why.
 */
class ResultStatusCallResult(
    val isSuccess: Boolean,
    val responseBody: String,
    val error: String?,
    val errorDetail: String?
) {
    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun fromBody(responseBody: String): ResultStatusCallResult {
            val json = JSONObject(responseBody)
            return ResultStatusCallResult(
                json.optInt("status") == 1,
                responseBody,
                if (json.isNull("error")) null else json.getString("error"),
                if (json.isNull("errorDetail")) null else json.getString("errorDetail")
            )
        }
    }
}
