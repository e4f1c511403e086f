/*
 * Reads and writes a Record as a JSON object with seventeen fixed keys through Moshi. fromJson
 * walks the object once. It sends each known key through one of the per-type adapters built in the
 * constructor and clears that key's bit in a mask. It then calls Record's Kotlin default-arguments
 * constructor, found by reflection and cached, so keys absent from the JSON fall back to Record's
 * own defaults. toJson writes every property back under the same keys. A key name must be changed
 * in options, the when branches and toJson together.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrolix.androidapi.parser.AsBoolean

import java.lang.reflect.Constructor

import org.joda.time.DateTime

class RecordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Record>() {
  /**
   * Key order fixes the indexes selectName returns: index 0 is id and 16 is channelLocked. The
   * when in fromJson and the mask bits both depend on exactly this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "startTime", "expires",
      "title", "timedataUrl", "duration", "eventDuration", "created", "channel", "channelName",
      "ruleId", "enabled", "canProlong", "event", "drm", "seriesTitle", "channelLocked")

  /**
   * Serves only id; the trailing name just labels Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "recordId")

  private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java,
      emptySet(), "startTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Shared by duration and eventDuration; it rejects a JSON null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "duration")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "created")

  @field:AsBoolean
  private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType,
      Types.getFieldJsonQualifierAnnotations(javaClass, "booleanAtAsBooleanAdapter"), "isEnabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCanProlong")

  private val nullableProgramAdapter: JsonAdapter<Program?> = moshi.adapter(Program::class.java,
      emptySet(), "eventProgram")

  private val nullableLockedAdapter: JsonAdapter<Channel.Locked?> =
      moshi.adapter(Channel.Locked::class.java, emptySet(), "channelLocked")

  @Volatile
  private var constructorRef: Constructor<Record>? = null

  /**
   * 28 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Record").append(')')
      }

  override fun fromJson(reader: JsonReader): Record {
    var recordId: String? = null
    var startTime: DateTime? = null
    var expires: DateTime? = null
    var title: String? = null
    var timedataUrl: String? = null
    // Primitive slots start at 0 or false only so the constructor call has something to pass. When
    // the key is absent, its mask bit stays set and Record's default is used instead.
    var duration: Int? = 0
    var eventDuration: Int? = 0
    var created: DateTime? = null
    var channelId: String? = null
    var channelName: String? = null
    var ruleId: String? = null
    var isEnabled: Boolean? = false
    var isCanProlong: Boolean? = false
    var eventProgram: Program? = null
    var hasDrm: Boolean? = false
    var seriesTitle: String? = null
    var channelLocked: Channel.Locked? = null
    // With all bits set, every parameter takes its default. Reading the key at options index n
    // clears bit n. For example, input with only id and duration gives -1 and ~0x1 and ~0x20 =
    // 0xFFFFFFDE, so those two arguments are used as read and the other fifteen default.
    var mask: Int = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value and clears the same bit again.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Non-null properties reject a JSON null with an error naming both the property and the
          // JSON key; a key that is simply absent is not an error here.
          recordId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recordId", "id", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          startTime = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          expires = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires", "expires", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // A nullable property accepts null as a real value and still clears its bit, so an
          // explicit null overrides Record's default.
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          timedataUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          eventDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventDuration", "eventDuration", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          created = nullableDateTimeAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          // The JSON key channel fills channelId.
          channelId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          channelName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          ruleId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          isEnabled = booleanAtAsBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "enabled", reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          isCanProlong = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCanProlong", "canProlong", reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          eventProgram = nullableProgramAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          // drm is decoded through the same qualified adapter as enabled.
          hasDrm = booleanAtAsBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasDrm", "drm", reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          seriesTitle = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          channelLocked = nullableLockedAdapter.fromJson(reader)
          mask = mask and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for any enclosing
    // parse.
    reader.endObject()
    // The parameter list is the 17 property types, then the int mask and the marker type, which
    // together pick out Kotlin's default-arguments constructor. Any change to Record's primary
    // constructor must be mirrored here, or the lookup throws NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Record> = constructorRef ?:
        Record::class.java.getDeclaredConstructor(String::class.java, DateTime::class.java,
            DateTime::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, DateTime::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Program::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, Channel.Locked::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, and the mask decides which of the preceding
    // arguments are replaced by defaults.
    return localConstructor.newInstance(
        recordId,
        startTime,
        expires,
        title,
        timedataUrl,
        duration,
        eventDuration,
        created,
        channelId,
        channelName,
        ruleId,
        isEnabled,
        isCanProlong,
        eventProgram,
        hasDrm,
        seriesTitle,
        channelLocked,
        mask,
        null
    )
  }

  /**
   * Writes every key, nullable ones included, in the same order as options. Whether a null value
   * shows up in the output depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value: Record?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.recordId)
    writer.name("startTime")
    dateTimeAdapter.toJson(writer, value.startTime)
    writer.name("expires")
    dateTimeAdapter.toJson(writer, value.expires)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("timedataUrl")
    nullableStringAdapter.toJson(writer, value.timedataUrl)
    writer.name("duration")
    intAdapter.toJson(writer, value.duration)
    writer.name("eventDuration")
    intAdapter.toJson(writer, value.eventDuration)
    writer.name("created")
    nullableDateTimeAdapter.toJson(writer, value.created)
    // channelId goes out under the key channel, mirroring fromJson.
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value.channelId)
    writer.name("channelName")
    nullableStringAdapter.toJson(writer, value.channelName)
    writer.name("ruleId")
    nullableStringAdapter.toJson(writer, value.ruleId)
    writer.name("enabled")
    booleanAtAsBooleanAdapter.toJson(writer, value.isEnabled)
    writer.name("canProlong")
    booleanAdapter.toJson(writer, value.isCanProlong)
    writer.name("event")
    nullableProgramAdapter.toJson(writer, value.eventProgram)
    writer.name("drm")
    booleanAtAsBooleanAdapter.toJson(writer, value.drm)
    writer.name("seriesTitle")
    nullableStringAdapter.toJson(writer, value.seriesTitle)
    writer.name("channelLocked")
    nullableLockedAdapter.toJson(writer, value.channelLocked)
    writer.endObject()
  }
}
