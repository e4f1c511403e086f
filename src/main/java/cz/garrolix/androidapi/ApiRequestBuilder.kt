package cz.garrolix.androidapi

import cz.garrolix.androidapi.util.MiscUtils
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Builder for api requests.
 * Example usages:
 *  ApiRequestBuilderFactory(NEW_API).on(ApiType.API)
 *                .request("vod/items/list/")
 *                .param("deviceId", "shqbdiqwbhduqwbdhbqwdh")
 *                .param("client", ClientType.MOBILE_ONLY)
 *                .params("filter.category.id" to 2, "filter.elementsPerPage" to 9999)
 *                .addPostBodyData(FormBody.Builder().add("key1", "value1").build())
 *                .build()
 */
class ApiRequestBuilder(private val baseRequestUrl: String) {

    private var request: String? = null
    /**
     * Only names listed here can be added without a value. The language default is read once, when
     * the builder is created.
     */
    private val defaultParamValues = mapOf("lang" to MiscUtils.getSystemLanguageISO639())
    private val params = mutableMapOf<String, String>()
    private var postRequestBody: RequestBody? = null

    /**
     * Request to add to baseUrl (i.e. 'system' in api/system/)
     */
    fun request(request: String) = apply { this.request = request }

    /**
     * Build params like 'userGroupId'.
     * Parameter is escaped for url when building via [ApiRequestBuilder.build].
     */
    @JvmOverloads
    fun param(
        name: String,
        value: Any? = null
    ) = apply {

        // A null value falls back to this name's default. A name without a default is skipped, and
        // any value set earlier for it is kept.
        if(value == null) {
            defaultParamValues[name]
                    ?.let { params[name] = it }
        } else {
            // Setting a name again overwrites its value. The map keeps first-insertion order, so
            // the query string follows the order of first addition.
            params[name] = value.toString()
        }
    }

    @JvmOverloads
    inline fun paramIf(
        condition: Boolean,
        name: String,
        value: Any? = null
    ) = apply {
        if(condition) {
            param(name, value)
        }
    }

    /**
     * Build params like 'userGroupId'.
     * Parameter is escaped for url when building via [ApiRequestBuilder.build].
     *
     * Passing null as value parameter will add default value from [defaultParamValues].
     * Passing any other value will add it to url (as a String).
     */
    fun params(pairs: Map<String, Any?>) = apply {
        pairs.forEach {
            param(it.key, it.value)
        }
    }

    inline fun paramsIf(
        condition: Boolean,
        pairs: Map<String, Any?>
    ) = apply {
        if(condition) {
            pairs.forEach {
                param(it.key, it.value)
            }
        }
    }

    /**
     * Set post body.
     */
    fun addPostBodyData(requestBody: RequestBody) = apply {
        this.postRequestBody = requestBody
    }

    /**
     * Build request.
     */
    fun build(): Request {
        val urlBuilder = StringBuilder(baseRequestUrl)
        request?.also { urlBuilder.append(it) }

        // No "?" is added when there are no params. Only values are URL-encoded; names go in as
        // given. For example, request "vod/items/list/" with lang=cs gives
        // "…api/vod/items/list/?lang=cs".
        if(params.isNotEmpty()) {
            urlBuilder.append("?")
            val paramList = mutableListOf<String>()
            params.forEach { (name, value) ->
                paramList.add("$name=${MiscUtils.urlEncode(value)}")
            }
            urlBuilder.append(paramList.joinToString("&"))
        }

        val requestBuilder = Request.Builder().url(urlBuilder.toString())

        // Without a body, OkHttp builds a GET; with one, the request becomes a POST.
        postRequestBody?.also { requestBuilder.post(it) }

        return requestBuilder.build()
    }
}
