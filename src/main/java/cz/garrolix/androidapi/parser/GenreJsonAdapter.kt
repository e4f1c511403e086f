/*
 * Lets Moshi read and write the Genre interface by passing each call to Moshi's IpGenre adapter,
 * so every Genre it handles is an IpGenre.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import cz.garrolix.androidapi.model.Genre
import cz.garrolix.androidapi.model.IpGenre

/**
 * Adapts [Genre] interface by delegating to the [IpGenre] adapter.
 */
class GenreJsonAdapter(private val moshi: Moshi) {
    @ToJson
    fun toJson(writer: JsonWriter, value: Genre) {
        // The value must be an IpGenre; any other Genre implementation fails this cast.
        moshi.adapter(IpGenre::class.java).toJson(writer, value as IpGenre)
    }

    @FromJson
    fun fromJson(reader: JsonReader): Genre? {
        return moshi.adapter(IpGenre::class.java).fromJson(reader) as Genre?
    }
}
