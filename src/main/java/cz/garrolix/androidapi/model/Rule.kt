/*
 * Holds one rule record whose JSON mapping is handled by RuleJsonAdapter; its identity is its id
 * alone.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.parser.AsBoolean
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class Rule(
    var id: String? = null,
    var name: String? = null,
    var created: DateTime? = null,
    var type: Type? = null,
    var mdbTitle: Long? = null,
    var beginning: DateTime? = null,

    @Json(name = "disabled")
    @AsBoolean
    var isDisabled: Boolean = false

) {
    /**
     * The wire names differ from the constant names: series reads as SEASON, series_full as SERIES
     * and tvshow as TV_SHOW.
     */
    enum class Type {
        @Json(name = "series")
        SEASON,
        @Json(name = "series_full")
        SERIES,
        @Json(name = "tvshow")
        TV_SHOW
    }

    /**
     * Only id counts, so two rules with null ids are equal. Because id is a var, changing it on a
     * rule held in a hash set, or used as a map key, breaks lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        if (id != (other as Rule).id) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Rule(id=$id, name=$name, created=$created, type=$type, " +
            "mdbTitle=$mdbTitle, beginning=$beginning, isDisabled=$isDisabled)"
    }
}
