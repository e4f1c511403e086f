package cz.garrolix.android.screens.home.model.section

import cz.garrolix.android.components.SectionRow

/**
 * Untitled row with the partner's logo; without a logo the row has no items.
 */
class PartnerLogoSection(logoUrl: String?) : SectionRow<String>(null, listOfNotNull(logoUrl)) {
    override val order = -3
}
