/*
 * Lets Moshi read and write the Program interface by passing each call to Moshi's IpProgram
 * adapter, so every Program it handles is an IpProgram.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import cz.garrolix.androidapi.model.IpProgram
import cz.garrolix.androidapi.model.Program

/**
 * Adapts [Program] interface by delegating to the [IpProgram] adapter.
 */
class ProgramJsonAdapter(private val moshi: Moshi) {
    @ToJson
    fun toJson(writer: JsonWriter, value: Program) {
        // The value must be an IpProgram; any other Program implementation fails this cast.
        moshi.adapter(IpProgram::class.java).toJson(writer, value as IpProgram)
    }

    @FromJson
    fun fromJson(reader: JsonReader): Program? {
        return moshi.adapter(IpProgram::class.java).fromJson(reader) as Program?
    }
}
