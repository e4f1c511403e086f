/*
 * Section row whose items are channel programs; the continue-watching and recommendation rows
 * extend it.
 */
package cz.garrolix.android.screens.home.model.section

import cz.garrolix.android.components.SectionRow
import cz.garrolix.android.screens.home.model.ChannelProgram

open class ChannelProgramSection(title: String, items: List<ChannelProgram>) : SectionRow<ChannelProgram>(title, items) {}
