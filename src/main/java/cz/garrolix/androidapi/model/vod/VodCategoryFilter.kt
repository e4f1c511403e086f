package cz.garrolix.androidapi.model.vod

/**
 * Selects category entries, e.g. those of a shopping package.
 */
class VodCategoryFilter {
    var entries: Int? = null
    var packageId: Int? = null

    fun toQueryString() = listOfNotNull(
        entries?.let { "entries=$it" },
        packageId?.let { "packageId=$it" }
    ).joinToString("&")
}
