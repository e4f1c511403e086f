/*
 * Maps string keys to Program values; Moshi builds it from JSON.
 */
package cz.garrolix.androidapi.model.response

import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.model.Program

@JsonClass(
    generateAdapter = true
)
class EpgPlayingResponse(

    val channels: MutableMap<String, Program>

)
