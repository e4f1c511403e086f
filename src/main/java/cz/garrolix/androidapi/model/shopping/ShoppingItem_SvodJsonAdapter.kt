/*
 * Parses and writes the svod part of a shopping item, where both an entry count and a package id
 * are required. The two numbers use different primitive readers, Int for entryCount and Long for
 * packageId, so their accepted ranges differ.
 */
package cz.garrolix.androidapi.model.shopping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShoppingItem_SvodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppingItem.Svod>() {
    private val options: JsonReader.Options = JsonReader.Options.of("entryCount", "packageId")

    /**
     * Int::class.java is the primitive int class, so values must fit in 32 bits. For example,
     * 3000000000 fits a Long but fails as entryCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "entryCount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "packageId")

    override fun toString(): String = "GeneratedJsonAdapter(ShoppingItem.Svod)"

    override fun fromJson(reader: JsonReader): ShoppingItem.Svod {
        var entryCount: Int? = null
        var packageId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The int reader rejects a fractional count such as 2.5 rather than rounding it.
                0 -> entryCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryCount", "entryCount", reader)
                1 -> packageId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageId", "packageId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are checked only after the object closes, so the order of keys in the JSON
        // does not matter.
        return ShoppingItem.Svod(
            entryCount = entryCount ?: throw Util.missingProperty("entryCount", "entryCount", reader),
            packageId = packageId ?: throw Util.missingProperty("packageId", "packageId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShoppingItem.Svod?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entryCount")
        intAdapter.toJson(writer, value.entryCount)
        writer.name("packageId")
        longAdapter.toJson(writer, value.packageId)
        writer.endObject()
    }
}
