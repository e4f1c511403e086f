/*
 * Picks the base URL for an ApiRequestBuilder: the API base URL plus a type-specific path, or an
 * empty base for RAW.
 */
package cz.garrolix.androidapi

/**
 * Factory for [ApiRequestBuilder]
 */
class ApiRequestBuilderFactory(
    private val api: ApiNew
) {
    fun on(apiType: ApiType): ApiRequestBuilder {
        return when(apiType) {
            ApiType.API -> ApiRequestBuilder(api.baseUrl + "api/")
            ApiType.VOD_API -> ApiRequestBuilder(api.baseUrl + "vod-api/")
            ApiType.RAW -> ApiRequestBuilder("")
        }
    }
}
