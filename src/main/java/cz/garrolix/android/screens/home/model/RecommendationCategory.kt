/*
 * Pairs a heading title with the channel programs listed under it.
 */
package cz.garrolix.android.screens.home.model

class RecommendationCategory(
    val title: String,
    val events: List<ChannelProgram>
)
