/*
 * Response wrapping a list of Program entries that must be present.
 */
package cz.garrolix.androidapi.model.response

import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.model.Program

@JsonClass(generateAdapter = true)
data class ContinueWatchingResponse(
    val events: List<Program>
)
