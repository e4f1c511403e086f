/*
 * Maps ActivatedServiceInfo to and from a JSON object with eight keys, all of them nullable.
 * fromJson accepts the keys in any order and skips unknown ones. An absent key or an explicit null
 * leaves its field null, so the primary constructor is called directly, with no mask or
 * missing-key checks. The nested duration object is delegated to whatever adapter Moshi supplies
 * for ActivatedServiceInfoDuration. toJson emits every key in a fixed order. Whether null fields
 * appear as JSON null or are dropped depends on the writer's serializeNulls setting.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActivatedServiceInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivatedServiceInfo>() {
  /**
   * Index order for selectName: name 0 through timeshift 7; any key not listed returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "description",
      "duration", "channelsCount", "channelIds", "pvr", "timeshift")

  /**
   * One nullable String adapter is shared by name, type and description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableActivatedServiceInfoDurationAdapter:
      JsonAdapter<ActivatedServiceInfoDuration?> = moshi.adapter(ActivatedServiceInfoDuration::class.java,
      emptySet(), "duration")

  /**
   * javaObjectType requests the boxed Integer adapter, which returns null for JSON null instead of
   * failing as the primitive one would; channelsCount, pvr and timeshift all share it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "channelsCount")

  /**
   * Builds the List<String> type so Moshi picks its collection adapter with a String element
   * adapter.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "channelIds")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ActivatedServiceInfo").append(')') }

  override fun fromJson(reader: JsonReader): ActivatedServiceInfo {
    var name: String? = null
    var type: String? = null
    var description: String? = null
    var duration: ActivatedServiceInfoDuration? = null
    var channelsCount: Int? = null
    var channelIds: List<String>? = null
    var pvr: Int? = null
    var timeshift: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key simply overwrites the earlier value, so the last occurrence wins.
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> duration = nullableActivatedServiceInfoDurationAdapter.fromJson(reader)
        4 -> channelsCount = nullableIntAdapter.fromJson(reader)
        5 -> channelIds = nullableListOfStringAdapter.fromJson(reader)
        6 -> pvr = nullableIntAdapter.fromJson(reader)
        7 -> timeshift = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} yields an instance with every field null.
    return ActivatedServiceInfo(
        name = name,
        type = type,
        description = description,
        duration = duration,
        channelsCount = channelsCount,
        channelIds = channelIds,
        pvr = pvr,
        timeshift = timeshift
    )
  }

  override fun toJson(writer: JsonWriter, value: ActivatedServiceInfo?) {
    // Moshi passes null only when the adapter is not wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("duration")
    nullableActivatedServiceInfoDurationAdapter.toJson(writer, value.duration)
    writer.name("channelsCount")
    nullableIntAdapter.toJson(writer, value.channelsCount)
    writer.name("channelIds")
    nullableListOfStringAdapter.toJson(writer, value.channelIds)
    writer.name("pvr")
    nullableIntAdapter.toJson(writer, value.pvr)
    writer.name("timeshift")
    nullableIntAdapter.toJson(writer, value.timeshift)
    writer.endObject()
  }
}
