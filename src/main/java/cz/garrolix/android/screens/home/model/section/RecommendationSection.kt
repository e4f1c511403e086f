/*
 * Recommendation row whose position among the sections is passed in by the caller, not fixed.
 */
package cz.garrolix.android.screens.home.model.section

import cz.garrolix.android.screens.home.model.ChannelProgram

class RecommendationSection (override val order: Int, title: String, data: List<ChannelProgram>) : ChannelProgramSection(title, data) {
}
