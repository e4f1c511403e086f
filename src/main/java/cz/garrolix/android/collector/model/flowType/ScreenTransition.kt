package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

/**
 * specifies one transition in screen traversal
 * @property from specifies screen's name we come from
 * @property to specifies screen's name we arrive to
 */
@JsonClass(generateAdapter = true)
data class ScreenTransition(
    val from: String?,
    val to: String
)
