/*
 * Converts AppWatch to and from JSON objects with Moshi. fromJson reads fields in any order into
 * nullable locals, matching each key by its index in a fixed options table. It then builds
 * AppWatch and fails if reason, content or position never arrived. toJson writes the ten names in
 * declaration order, using the typed adapters taken from the Moshi instance passed in.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class AppWatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppWatch>() {
    /**
     * Positions in this list are the indices selectName returns below, so reordering names here
     * needs the same change in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "mode", "duration",
        "reason", "type", "content", "eventId", "eventInitStartMs", "position", "audioTrack")
    /**
     * Fields of the same type share one adapter; the name given is the first field that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "action")
    /**
     * javaObjectType asks for the boxed Long adapter, which can read JSON null, unlike the
     * primitive one used for position.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reason")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "position")
    override fun toString(): String {
        return StringBuilder(30).apply { append("GeneratedJsonAdapter(").append("AppWatch").append(')') }.toString()
    }
    override fun fromJson(reader: JsonReader): AppWatch {
        // All locals start null, so a missing key can be told apart from a present one once the
        // object has been read.
        var action: String? = null
        var mode: String? = null
        var duration: Long? = null
        var reason: String? = null
        var type: String? = null
        var content: String? = null
        var eventId: String? = null
        var eventInitStartMs: Long? = null
        var position: Long? = null
        var audioTrack: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values, so extra fields never
            // fail parsing. A key that appears twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> action = nullableStringAdapter.fromJson(reader)
                1 -> mode = nullableStringAdapter.fromJson(reader)
                2 -> duration = nullableLongAdapter.fromJson(reader)
                // A required field given an explicit JSON null fails at once, with the field name
                // and the reader's path.
                3 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
                    "reason", reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                5 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                    "content", reader)
                6 -> eventId = nullableStringAdapter.fromJson(reader)
                7 -> eventInitStartMs = nullableLongAdapter.fromJson(reader)
                8 -> position = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                    "position", reader)
                9 -> audioTrack = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields fail only here, after the whole object is consumed. For example,
        // {"reason":"x","content":"y"} parses fully and then throws for position.
        return AppWatch(
            action = action,
            mode = mode,
            duration = duration,
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            type = type,
            content = content ?: throw Util.missingProperty("content", "content", reader),
            eventId = eventId,
            eventInitStartMs = eventInitStartMs,
            position = position ?: throw Util.missingProperty("position", "position", reader),
            audioTrack = audioTrack
        )
    }
    override fun toJson(writer: JsonWriter, value_: AppWatch?) {
        // A null AppWatch is refused before anything is written, so the writer is left unchanged.
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Names are written in the same order as the options table, so toJson output reads back
        // through fromJson without any skipped keys.
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("mode")
        nullableStringAdapter.toJson(writer, value_.mode)
        writer.name("duration")
        nullableLongAdapter.toJson(writer, value_.duration)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("eventId")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.name("eventInitStartMs")
        nullableLongAdapter.toJson(writer, value_.eventInitStartMs)
        writer.name("position")
        longAdapter.toJson(writer, value_.position)
        writer.name("audioTrack")
        nullableStringAdapter.toJson(writer, value_.audioTrack)
        writer.endObject()
    }
}
