/*
 * Response listing the created rule's records, defaulting to an empty mutable list.
 */
package cz.garrolix.androidapi.model.response

import com.squareup.moshi.JsonClass
import cz.garrolix.androidapi.model.Record

@JsonClass(generateAdapter = true)
data class CreateRuleWithRecordsResponse(
    val ruleRecords: MutableList<Record> = mutableListOf()
)
