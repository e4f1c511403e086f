/*
 * Maps Playlist to and from a JSON object holding a single "channels" array, whose elements go
 * through the Moshi adapter for List<Channel>. When the key is missing, the mask passed to the
 * defaults-aware constructor keeps Playlist's default empty list. An explicit null is rejected.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaylistJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Playlist>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channels")

  private val listOfChannelAdapter: JsonAdapter<List<Channel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Channel::class.java), emptySet(),
      "channels")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Playlist").append(')') }

  @Volatile
  private var constructorRef: Constructor<Playlist>? = null

  override fun fromJson(reader: JsonReader): Playlist? {
    var channels: List<Channel>? = null
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The list property is non-nullable, so a JSON null here throws an error naming
          // "channels" and the reader's path instead of being stored.
          channels = listOfChannelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("channels", "channels", reader)
          _mask = _mask and (0xffffffffL.toInt() - 0x1)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var _constructor = this.constructorRef
    if (_constructor == null) {
      _constructor = Playlist::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = _constructor
    }
    // If "channels" never appeared, bit 0x1 is still set and the constructor substitutes a new
    // empty mutable list.
    return _constructor.newInstance(channels, _mask, null)
  }

  override fun toJson(writer: JsonWriter, value: Playlist?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channels")
    listOfChannelAdapter.toJson(writer, value.channels)
    writer.endObject()
  }
}
