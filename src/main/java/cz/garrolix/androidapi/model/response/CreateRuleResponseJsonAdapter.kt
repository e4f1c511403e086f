/*
 * Converts {"ruleId": n} to and from CreateRuleResponse, rejecting a missing or null ruleId.
 */
package cz.garrolix.androidapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateRuleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateRuleResponse>() {
    /**
     * There is a single option, so selectName returns 0 for ruleId and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ruleId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "ruleId")

    override fun toString(): String = "GeneratedJsonAdapter(CreateRuleResponse)"

    override fun fromJson(reader: JsonReader): CreateRuleResponse {
        var ruleId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A quoted number such as "17" is parsed as 17 by the reader's long parsing.
                0 -> ruleId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ruleId", "ruleId", reader)
                -1 -> {
                    // Skipping both the name and the value keeps unknown fields, including nested
                    // objects, from desynchronising the reader.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateRuleResponse(
            ruleId = ruleId ?: throw Util.missingProperty("ruleId", "ruleId", reader)
        )
    }

    /**
     * Accepts non-null input only. Wrapping this adapter with nullSafe() lets a null value be
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CreateRuleResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ruleId")
        longAdapter.toJson(writer, value.ruleId)
        writer.endObject()
    }
}
