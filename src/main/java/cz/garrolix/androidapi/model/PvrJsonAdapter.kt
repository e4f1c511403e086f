/*
 * Converts a Pvr to and from a JSON object with the keys "summary", "records" and "rules", handing
 * each value to a nested Moshi adapter. Reading gathers the values and marks in a bit mask which
 * optional keys appeared, then builds the Pvr through its defaults-aware constructor, which also
 * runs Pvr's init block. Writing always emits all three keys.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PvrJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pvr>() {
  private val options: JsonReader.Options = JsonReader.Options.of("summary", "records", "rules")

  private val summaryAdapter: JsonAdapter<Pvr.Summary> = moshi.adapter(Pvr.Summary::class.java,
      emptySet(), "summary")

  private val listOfRecordAdapter: JsonAdapter<List<Record>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Record::class.java), emptySet(),
      "records")

  private val listOfRuleAdapter: JsonAdapter<List<Rule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Rule::class.java), emptySet(),
      "rules")

  /**
   * The reflective constructor lookup is cached here; volatile so other threads see it, and a race
   * at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Pvr>? = null

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Pvr").append(')') }

  override fun fromJson(reader: JsonReader): Pvr {
    var summary: Pvr.Summary? = null
    var records: List<Record>? = null
    var rules: List<Rule>? = null
    // Starts with every bit set; bit 1 stands for records and bit 2 for rules, and a bit still set
    // makes the constructor use that parameter's default. Example: JSON with only summary and
    // records ends at 0xfffffffd, so rules becomes an empty list.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          summary = summaryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
              "summary", reader)
        }
        1 -> {
          records = listOfRecordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("records",
              "records", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          rules = listOfRuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules", "rules",
              reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructorRef = constructorRef
        ?: Pvr::class.java.getDeclaredConstructor(Pvr.Summary::class.java, List::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it }
    // Summary has no default, so a missing summary key throws; the trailing null fills the marker
    // parameter.
    return localConstructorRef.newInstance(
        summary ?: throw Util.missingProperty("summary", "summary", reader),
        records,
        rules,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Pvr?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("summary")
    summaryAdapter.toJson(writer, value.summary)
    writer.name("records")
    listOfRecordAdapter.toJson(writer, value.records)
    writer.name("rules")
    listOfRuleAdapter.toJson(writer, value.rules)
    writer.endObject()
  }
}
