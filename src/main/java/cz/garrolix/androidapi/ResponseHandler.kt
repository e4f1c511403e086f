package cz.garrolix.androidapi

import org.json.JSONObject

@Deprecated("")
object ResponseHandler {

    /**
     * @return the session id from a device-login reply
     */
    @JvmStatic
    fun handleLogin(json: String): String = JSONObject(json).getString("PHPSESSID")
}
