package cz.garrolix.android.screens.home.model.section

import cz.garrolix.android.screens.home.model.ChannelProgram

/**
 * The separate type lets these rows be told apart by class; order places them first after the logo.
 */
open class ContinueWatchingSection(title: String, items: List<ChannelProgram>) : ChannelProgramSection(title, items) {
    override val order = -2
}
