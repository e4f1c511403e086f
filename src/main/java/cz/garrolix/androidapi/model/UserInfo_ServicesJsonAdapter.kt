/*
 * Converts between JSON and UserInfo.Services, which holds six optional service entries. The keys
 * timeshift, vod and pvr share one GenericService adapter, while records, radio and collector each
 * use their own adapter. Any value may be null or absent, in which case it stays null. fromJson
 * matches keys by their position in options and skips unknown ones. toJson writes the six keys in
 * the same order as options.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserInfo_ServicesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo.Services>() {
    /**
     * Indexes 0 to 5 in this list are the case labels in fromJson. Reordering these names without
     * changing the cases would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeshift", "vod", "pvr", "records", "radio", "collector")

    /**
     * Shared by timeshift, vod and pvr; timeshift is only the name it was looked up under.
     */
    private val nullableGenericServiceAdapter: JsonAdapter<GenericService?> = moshi.adapter(GenericService::class.java, emptySet(), "timeshift")

    private val nullableRecordsAdapter: JsonAdapter<Records?> = moshi.adapter(Records::class.java, emptySet(), "records")

    private val nullableRadioAdapter: JsonAdapter<Radio?> = moshi.adapter(Radio::class.java, emptySet(), "radio")

    private val nullableCollectorAdapter: JsonAdapter<Collector?> = moshi.adapter(Collector::class.java, emptySet(), "collector")

    override fun toString(): String = "GeneratedJsonAdapter(UserInfo.Services)"

    override fun fromJson(reader: JsonReader): UserInfo.Services {
        var timeshift: GenericService? = null
        var vod: GenericService? = null
        var pvr: GenericService? = null
        var records: Records? = null
        var radio: Radio? = null
        var collector: Collector? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each of the three GenericService keys gets its own fromJson call, so each yields
                // its own object even though the adapter is shared.
                0 -> timeshift = nullableGenericServiceAdapter.fromJson(reader)
                1 -> vod = nullableGenericServiceAdapter.fromJson(reader)
                2 -> pvr = nullableGenericServiceAdapter.fromJson(reader)
                3 -> records = nullableRecordsAdapter.fromJson(reader)
                // A radio value of null and a missing radio key both leave radio null here.
                4 -> radio = nullableRadioAdapter.fromJson(reader)
                5 -> collector = nullableCollectorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserInfo.Services(
            timeshift = timeshift,
            vod = vod,
            pvr = pvr,
            records = records,
            radio = radio,
            collector = collector
        )
    }

    override fun toJson(writer: JsonWriter, value: UserInfo.Services?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeshift")
        nullableGenericServiceAdapter.toJson(writer, value.timeshift)
        writer.name("vod")
        nullableGenericServiceAdapter.toJson(writer, value.vod)
        writer.name("pvr")
        nullableGenericServiceAdapter.toJson(writer, value.pvr)
        writer.name("records")
        nullableRecordsAdapter.toJson(writer, value.records)
        writer.name("radio")
        nullableRadioAdapter.toJson(writer, value.radio)
        writer.name("collector")
        nullableCollectorAdapter.toJson(writer, value.collector)
        writer.endObject()
    }
}
