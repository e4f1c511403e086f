/*
 * Wraps Moshi's list handling so that a JSON null read for any List type comes back as an empty
 * list. The factory, registered with a Moshi builder, takes the next adapter for every type whose
 * raw class is List and wraps it, while writing passes through unchanged.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Type

/**
 * Reads a JSON null list as an empty list.
 */
class NullToEmptyListJsonAdapter(private val delegate: JsonAdapter<List<*>>) : JsonAdapter<List<*>>() {

    /**
     * nextNull consumes the null token so the reader moves past it before the empty list is
     * returned.
     */
    override fun fromJson(reader: JsonReader): List<*>? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<List<*>>().let { emptyList<Any>() } else delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: List<*>?) {
        delegate.toJson(writer, value)
    }

    companion object {
        @JvmField
        val FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
                if (Types.getRawType(type) == List::class.java) {
                    // nextAdapter skips this factory, so the wrapper never wraps itself.
                    NullToEmptyListJsonAdapter(moshi.nextAdapter(this, type, annotations))
                } else {
                    null
                }
        }
    }
}
