/*
 * Converts ActivatedServiceInfoDuration to and from a JSON object with the keys cycle, interval
 * and intervalType, using one Moshi adapter per field type. fromJson accepts the keys in any order
 * and skips unknown ones. It throws on an explicit null, and on a missing cycle or interval. It
 * then builds the object through a cached reflective constructor that takes a bitmask, so an
 * absent intervalType falls back to the class's own default. toJson always writes all three keys
 * in the same order.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActivatedServiceInfoDurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivatedServiceInfoDuration>() {
  /**
   * The order here fixes the indices that selectName returns: 0 is cycle, 1 is interval, 2 is
   * intervalType, and -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cycle", "interval",
      "intervalType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cycle")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "interval")

  private val activatedServiceInfoDurationIntervalAdapter:
      JsonAdapter<ActivatedServiceInfoDurationInterval> =
      moshi.adapter(ActivatedServiceInfoDurationInterval::class.java, emptySet(), "intervalType")

  /**
   * Filled on the first fromJson call and reused afterwards; Volatile makes the stored reference
   * visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ActivatedServiceInfoDuration>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ActivatedServiceInfoDuration").append(')') }

  override fun fromJson(reader: JsonReader): ActivatedServiceInfoDuration {
    var cycle: String? = null
    var interval: Int? = null
    var intervalType: ActivatedServiceInfoDurationInterval? = null
    // Each set bit tells the constructor to use the default for that parameter; -1 starts with
    // every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cycle = stringAdapter.fromJson(reader)
          if (cycle == null) {
            throw Util.unexpectedNull("cycle", "cycle", reader)
          }
        }
        1 -> {
          interval = intAdapter.fromJson(reader)
          if (interval == null) {
            throw Util.unexpectedNull("interval", "interval", reader)
          }
        }
        2 -> {
          intervalType = activatedServiceInfoDurationIntervalAdapter.fromJson(reader)
          if (intervalType == null) {
            throw Util.unexpectedNull("intervalType", "intervalType", reader)
          }
          // Clears bit 2 (value 4), the third parameter, so the parsed intervalType is used
          // instead of the default; for example, -1 and 0xfffffffb gives -5.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Looks up Kotlin's synthetic default-argument constructor: the three fields, the int mask,
    // then a marker parameter, which receives null below.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ActivatedServiceInfoDuration> = this.constructorRef ?:
        ActivatedServiceInfoDuration::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, ActivatedServiceInfoDurationInterval::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // cycle and interval have no default bit in the mask, so an absent key throws here;
    // intervalType may still be null when absent, and its set mask bit makes the constructor
    // ignore that null.
    return localConstructor.newInstance(
        cycle ?: throw Util.missingProperty("cycle", "cycle", reader),
        interval ?: throw Util.missingProperty("interval", "interval", reader),
        intervalType,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ActivatedServiceInfoDuration?) {
    // Moshi passes null only when the adapter is not wrapped with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cycle")
    stringAdapter.toJson(writer, value.cycle)
    writer.name("interval")
    intAdapter.toJson(writer, value.interval)
    writer.name("intervalType")
    activatedServiceInfoDurationIntervalAdapter.toJson(writer, value.intervalType)
    writer.endObject()
  }
}
