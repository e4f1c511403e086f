package cz.garrolix.android.screens.home.model.section

import cz.garrolix.android.screens.home.model.ChannelProgram

/**
 * Adds no behaviour; the separate type only lets these rows be told apart by class.
 */
open class ContinueWatchingSection(title: String, items: List<ChannelProgram>) : ChannelProgramSection(title, items)
