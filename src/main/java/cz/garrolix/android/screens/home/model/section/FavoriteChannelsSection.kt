/*
 * Extends SectionRow directly, not ChannelProgramSection; order -1 follows the continue-watching
 * rows at -2.
 */
package cz.garrolix.android.screens.home.model.section

import cz.garrolix.android.components.SectionRow
import cz.garrolix.android.screens.home.model.ChannelProgram

open class FavoriteChannelsSection(title: String, items: List<ChannelProgram>) : SectionRow<ChannelProgram>(title, items) {
    override val order = -1
}
