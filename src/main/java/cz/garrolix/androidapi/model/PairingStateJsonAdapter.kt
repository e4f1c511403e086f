/*
 * Converts PairingState to and from a JSON object with the keys "state" and "expires", handing
 * each value to the adapter the Moshi instance supplies for PairingState.State or DateTime.
 * Reading collects the values and a bitmask of which keys appeared, then builds the object through
 * PairingState's defaults-aware constructor, which is found by reflection once and cached. Writing
 * always emits both keys in fixed order.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

class PairingStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PairingState>() {
  /**
   * Each index here matches a when branch in fromJson: 0 is "state" and 1 is "expires".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "expires")

  private val nullableStateAdapter: JsonAdapter<PairingState.State?> =
      moshi.adapter(PairingState.State::class.java, emptySet(), "state")

  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
      emptySet(), "expires")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PairingState").append(')') }

  @Volatile
  private var constructorRef: Constructor<PairingState>? = null

  override fun fromJson(reader: JsonReader): PairingState? {
    var state: PairingState.State? = null
    var expires: DateTime? = null
    // All bits start set. Reading a key clears its bit, and any bit still set tells the
    // constructor to use that parameter's default. With only "expires" present, the mask is -1
    // with 0x2 cleared, which is -3.
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          state = nullableStateAdapter.fromJson(reader)
          _mask = _mask and (0xffffffffL.toInt() - 0x1)
        }
        1 -> {
          expires = nullableDateTimeAdapter.fromJson(reader)
          _mask = _mask and (0xffffffffL.toInt() - 0x2)
        }
        -1 -> {
          // An unknown key is skipped along with its value, so extra fields never fail the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var _constructor = this.constructorRef
    if (_constructor == null) {
      _constructor = PairingState::class.java.getDeclaredConstructor(PairingState.State::class.java,
          DateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = _constructor
    }
    return _constructor.newInstance(state, expires, _mask, null)
  }

  override fun toJson(writer: JsonWriter, value: PairingState?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    nullableStateAdapter.toJson(writer, value.state)
    writer.name("expires")
    nullableDateTimeAdapter.toJson(writer, value.expires)
    writer.endObject()
  }
}
