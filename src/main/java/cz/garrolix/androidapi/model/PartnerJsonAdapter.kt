/*
 * Reads and writes Partner as a JSON object of seven keys. The five string keys share one nullable
 * String adapter, while "isDemo" goes through a Boolean adapter looked up with the AsBoolean
 * qualifier. fromJson records which keys appeared in a bitmask and passes it to Partner's
 * defaults-aware constructor, which is found by reflection once and cached. toJson always writes
 * all seven keys in the same order.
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

class PartnerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Partner>() {
  /**
   * A key's position in this list is the index selectName returns. The order here, the when
   * branches and the mask bits must therefore stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "website", "logo",
      "appLogo", "contact", "isDemo", "demoMessage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  // The qualifier is read from this field's annotations by name.
  @field:AsBoolean
  private val nullableBooleanAtAsBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      Types.getFieldJsonQualifierAnnotations(javaClass,
          "nullableBooleanAtAsBooleanAdapter"), "isDemo")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Partner").append(')') }

  @Volatile
  private var constructorRef: Constructor<Partner>? = null

  override fun fromJson(reader: JsonReader): Partner? {
    var name: String? = null
    var website: String? = null
    var logo: String? = null
    var appLogo: String? = null
    var contact: String? = null
    var isDemo: Boolean? = null
    var demoMessage: String? = null
    // Bit n stands for the n-th key in options. A key present in the JSON clears its bit, so its
    // parsed value is used even when it is null, while keys whose bits are still set fall back to
    // Partner's defaults. For input with only "name" and "isDemo", the mask becomes -1 with 0x1
    // and 0x20 cleared, which is -34.
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          _mask = _mask and (0xffffffffL.toInt() - 0x1)
        }
        1 -> {
          website = nullableStringAdapter.fromJson(reader)
          _mask = _mask and (0xffffffffL.toInt() - 0x2)
        }
        2 -> {
          logo = nullableStringAdapter.fromJson(reader)
          _mask = _mask and (0xffffffffL.toInt() - 0x4)
        }
        3 -> {
          appLogo = nullableStringAdapter.fromJson(reader)
          _mask = _mask and (0xffffffffL.toInt() - 0x8)
        }
        4 -> {
          contact = nullableStringAdapter.fromJson(reader)
          _mask = _mask and (0xffffffffL.toInt() - 0x10)
        }
        5 -> {
          // Only this key is parsed with the qualified adapter, so whatever AsBoolean accepts
          // applies to "isDemo" alone.
          isDemo = nullableBooleanAtAsBooleanAdapter.fromJson(reader)
          _mask = _mask and (0xffffffffL.toInt() - 0x20)
        }
        6 -> {
          demoMessage = nullableStringAdapter.fromJson(reader)
          _mask = _mask and (0xffffffffL.toInt() - 0x40)
        }
        -1 -> {
          // An unknown key is skipped together with its value. A repeated known key is simply read
          // again, and the last value wins.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var _constructor = this.constructorRef
    if (_constructor == null) {
      // The parameter list must match Partner's seven property types in declaration order,
      // followed by the mask int and the marker. Adding a property to Partner means changing this
      // lookup.
      _constructor = Partner::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = _constructor
    }
    return _constructor.newInstance(name, website, logo, appLogo, contact, isDemo, demoMessage, _mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value: Partner?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("website")
    nullableStringAdapter.toJson(writer, value.website)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value.logo)
    writer.name("appLogo")
    nullableStringAdapter.toJson(writer, value.appLogo)
    writer.name("contact")
    nullableStringAdapter.toJson(writer, value.contact)
    writer.name("isDemo")
    nullableBooleanAtAsBooleanAdapter.toJson(writer, value.isDemo)
    writer.name("demoMessage")
    nullableStringAdapter.toJson(writer, value.demoMessage)
    writer.endObject()
  }
}
