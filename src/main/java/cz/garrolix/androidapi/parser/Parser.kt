package cz.garrolix.androidapi.parser

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.json.JSONException
import org.json.JSONObject

class Parser {
    companion object {
        /**
         * Built once on first access; lazy's default mode is synchronized, so concurrent callers
         * share one instance.
         */
        private val moshiDelegate = lazy {
            Moshi.Builder()
                .add(EnsureBooleanJsonAdapter())
                .add(EnsureNullableBooleanJsonAdapter())
                .add(DateTimeJsonAdapter())
                .add(StringsToLocalesJsonAdapter())
                .add(NullToEmptyListJsonAdapter.FACTORY)
                .add(FallbackEnum.ADAPTER_FACTORY)
                .build()
                .let {
                    // The delegating adapters receive this first instance, which has the leaf
                    // adapters but not the delegating adapters themselves.
                    it
                        .newBuilder()
                        .add(GenreJsonAdapter(it))
                        .add(ProgramJsonAdapter(it))
                        .add(ChannelJsonAdapter(it))
                        .build()
                }
        }

        /**
         * Instance of [Moshi] for serialize/deserialize.
         */
        val moshi get() = moshiDelegate.value

        /**
         * Parses the given [responseBody] data class and extracts the JSON object on [key] if not null.
         * @param T  The response class.
         * @param responseBody The raw response body.
         * @param modelClass The response class.
         * @param key The JSON response key.
         * @return The parsed response.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> parse(
            responseBody: String,
            modelClass: Class<T>,
            key: String? = null
        ): T {
            try {
                // With a key, only that nested object is parsed; a missing key or non-object value
                // throws JSONException, which is rewrapped below.
                val dataString = key?.let { JSONObject(responseBody).getJSONObject(it).toString() } ?: responseBody
                val adapter = moshi.adapter<T>(modelClass)
                val response = adapter.fromJson(dataString)
                return response ?: throw JSONException("Parsing result is null")
            } catch (e: Throwable) {
                // Every failure, including a null result, surfaces as JsonDataException naming the
                // model class, with the cause kept.
                throw JsonDataException("Could not parse ${modelClass.simpleName} object", e)
            }
        }
    }
}
