/*
 * Converts between JSON objects and CreateRuleWithRecordsResponse through Moshi, reading and
 * writing only the ruleRecords key, whose list of Record goes through a delegate adapter resolved
 * from Moshi at construction. Reading records in a bit mask whether the key appeared, then builds
 * the object through a reflected constructor that also takes that mask, so an absent key leaves
 * ruleRecords to the class's own default. That constructor is looked up once and cached for later
 * reads.
 */
package cz.garrolix.androidapi.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.androidapi.model.Record
import java.lang.reflect.Constructor

public class CreateRuleWithRecordsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateRuleWithRecordsResponse>() {
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CreateRuleWithRecordsResponse").append(')')
  }
  private val options: JsonReader.Options = JsonReader.Options.of("ruleRecords")
  private val mutableListOfRecordAdapter: JsonAdapter<MutableList<Record>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      Record::class.java), emptySet(), "ruleRecords")
  /**
   * Volatile so a constructor cached by one thread is seen by others; two threads racing may each
   * look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<CreateRuleWithRecordsResponse>? = null
  public override fun fromJson(reader: JsonReader): CreateRuleWithRecordsResponse {
    // Bit 0 stands for ruleRecords; starting at -1 marks every property as not yet read.
    var mask0 = -1
    var ruleRecords: MutableList<Record>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // ruleRecords
          ruleRecords = mutableListOfRecordAdapter.fromJson(reader)
          // An explicit JSON null is rejected here instead of falling back to the default.
          if (ruleRecords == null) {
            throw Util.unexpectedNull("ruleRecords", "ruleRecords", reader)
          }
          // 0-2 is -2, so clearing bit 0 turns -1 into -2 and tells the constructor the list was
          // supplied.
          mask0 = mask0 and 0-2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The synthetic default-arguments constructor fills in every property whose mask bit is still set.
    val constructorRef = constructorRef
        ?: CreateRuleWithRecordsResponse::class.java.getDeclaredConstructor(MutableList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter.
    return constructorRef.newInstance(
      ruleRecords,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateRuleWithRecordsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ruleRecords")
    mutableListOfRecordAdapter.toJson(writer, value.ruleRecords)
    writer.endObject()
  }
}
