/*
 * Bundles one entry with its events, related entries and categories; each list defaults to empty,
 * and the JSON keys "entry" and "related" map to vodEntry and relatedEntries.
 */
package cz.garrolix.androidapi.model.vod

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(
    generateAdapter = true
)
data class VodEntryFull @JvmOverloads constructor(
    @param:Json(name = "entry") val vodEntry: VodEntry,
    val events: List<VodEvent> = emptyList(),
    @param:Json(name = "related") val relatedEntries: List<VodEntry> = emptyList(),
    val categories: List<VodCategory> = emptyList()
) : Parcelable
