package cz.garrolix.androidapi.model.vod

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.parser.FallbackEnum
import cz.garrolix.androidapi.util.extensions.splitList
import kotlinx.parcelize.Parcelize

/**
 * A playable item of a VOD entry (the film, an episode or the trailer). duration is in seconds,
 * audio a comma list of languages.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class VodEvent(
    val id: Int,
    val episode: String? = null,
    val season: String? = null,
    val duration: Int? = null,
    val type: Type? = null,
    val audio: String? = null
) : Parcelable {

    val audioList: List<String>
        get() = audio.splitList()

    @FallbackEnum(name = "UNKNOWN")
    enum class Type {
        @Json(name = "audio")
        AUDIO,
        UNKNOWN
    }
}
