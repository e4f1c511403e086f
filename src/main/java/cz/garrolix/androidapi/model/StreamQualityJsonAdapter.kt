package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@javax.annotation.Generated("com.squareup.moshi.kotlin.codegen.JsonClassCodeGenerator")
public class StreamQualityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamQuality>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "isAllowed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isAllowed")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("StreamQuality").append(')') }

  @Volatile
  private var constructorRef: Constructor<StreamQuality>? = null

  override fun fromJson(reader: JsonReader): StreamQuality? {
    var id: String? = null
    var name: String? = null
    var isAllowed: Boolean = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // isAllowed was not nullable, but adapter returned null.
          isAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAllowed",
              "isAllowed", reader)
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
    // The synthetic defaults constructor fills in every property whose mask bit is still set.
    val constructorRef = this.constructorRef
        ?: StreamQuality::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
            this.constructorRef = it}
    return constructorRef.newInstance(
         id,
         name,
         isAllowed,
        mask0,
    null
    )
  }

  override fun toJson(writer: JsonWriter, value: StreamQuality?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("isAllowed")
    booleanAdapter.toJson(writer, value.isAllowed)
    writer.endObject()
  }
}
