/*
 * Converts VodEntryFull to and from a JSON object with the keys entry, events, related and
 * categories. fromJson matches each key by its index in options and hands the value to a per-type
 * adapter that Moshi supplies at construction. It records which optional lists appeared in a
 * bitmask, then builds the object through Kotlin's default-argument constructor, which it finds by
 * reflection once and caches. toJson writes all four keys in a fixed order with the same adapters.
 */
package cz.garrolix.androidapi.model.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodEntryFullJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VodEntryFull>() {
  /**
   * The when branches in fromJson match on this index order, so the keys and the branches must
   * stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entry", "events", "related",
      "categories")

  private val vodEntryAdapter: JsonAdapter<VodEntry> = moshi.adapter(VodEntry::class.java,
      emptySet(), "vodEntry")

  private val listOfVodEventAdapter: JsonAdapter<List<VodEvent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VodEvent::class.java), emptySet(),
      "events")

  private val listOfVodEntryAdapter: JsonAdapter<List<VodEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VodEntry::class.java), emptySet(),
      "relatedEntries")

  private val listOfVodCategoryAdapter: JsonAdapter<List<VodCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VodCategory::class.java),
      emptySet(), "categories")

  /**
   * Holds the constructor once the first fromJson call has found it. It is volatile so other
   * threads see the cached value, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VodEntryFull>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("VodEntryFull").append(')')
    }

  public override fun fromJson(reader: JsonReader): VodEntryFull {
    var vodEntry: VodEntry? = null
    var events: List<VodEvent>? = null
    var relatedEntries: List<VodEntry>? = null
    var categories: List<VodCategory>? = null
    // With every bit set, every defaulted parameter takes its default. Each key that is present
    // clears its own bit: events clears bit 1, related clears bit 2 and categories clears bit 3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // vodEntry was renamed from 'entry' to 'vodEntry'.
          vodEntry = vodEntryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vodEntry",
              "entry", reader)
        }
        1 -> {
          events = listOfVodEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
              "events", reader)
          // For example, if only entry and events are present, -1 and 0xfffffffd leaves bits 2 and
          // 3 set, so relatedEntries and categories become empty lists.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // relatedEntries was renamed from 'related' to 'relatedEntries'.
          relatedEntries = listOfVodEntryAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("relatedEntries", "related", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          categories = listOfVodCategoryAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categories", "categories", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<VodEntryFull> = this.constructorRef ?:
        VodEntryFull::class.java.getDeclaredConstructor(VodEntry::class.java, List::class.java,
        List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // A missing entry key fails here, while an explicit null for any key has already failed during
    // reading. Lists that were never read pass as null, and the constructor replaces them with
    // their defaults through the mask.
    return localConstructor.newInstance(
      vodEntry ?: throw Util.missingProperty("vodEntry", "entry", reader),
      events,
      relatedEntries,
      categories,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value: VodEntryFull?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entry")
    vodEntryAdapter.toJson(writer, value.vodEntry)
    writer.name("events")
    listOfVodEventAdapter.toJson(writer, value.events)
    writer.name("related")
    listOfVodEntryAdapter.toJson(writer, value.relatedEntries)
    writer.name("categories")
    listOfVodCategoryAdapter.toJson(writer, value.categories)
    writer.endObject()
  }
}
