/*
 * Lets Moshi read and write the Channel interface by passing each call to Moshi's IpChannel
 * adapter, so every Channel it handles is an IpChannel.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.IpChannel

/**
 * Adapts [Channel] interface by delegating to the [IpChannel] adapter.
 */
class ChannelJsonAdapter(private val moshi: Moshi) {
    @ToJson
    fun toJson(writer: JsonWriter, value: Channel) {
        // The value must be an IpChannel; any other Channel implementation fails this cast.
        moshi.adapter(IpChannel::class.java).toJson(writer, value as IpChannel)
    }

    @FromJson
    fun fromJson(reader: JsonReader): Channel? {
        return moshi.adapter(IpChannel::class.java).fromJson(reader) as Channel?
    }
}
