/*
 * Converts VodEntry objects to and from JSON objects for Moshi. fromJson reads each known key
 * through a delegate adapter fetched from the Moshi instance at construction time. It records
 * which keys appeared in a bitmask, then builds the entry through Kotlin's defaults constructor,
 * so absent keys fall back to VodEntry's declared defaults. toJson writes all 21 properties back
 * under the same names and in the same order. The reflective constructor is looked up once and
 * cached in a volatile field that later calls reuse.
 */
package cz.garrolix.androidapi.model.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.androidapi.model.Genre
import cz.garrolix.androidapi.parser.AsBoolean
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class VodEntryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VodEntry>() {

  /**
   * Positions matter here: selectName returns the index of the matched name, and the when branches
   * in fromJson are keyed by those indexes. Inserting an entry shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "hasCategories", "name", "type", "parentalRating", "accessible", "watched", "favorite",
      "trailerEvent", "year", "score", "poster", "backdrop", "description", "genres", "creators",
      "orders", "database", "parent", "seasonNumber", "episodeNumber")

  /**
   * Used only for id; Long::class.java is the primitive long class, unlike the boxed
   * javaObjectType used by the nullable parent adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")

  @field:AsBoolean
  private val booleanAtAsBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
      "booleanAtAsBooleanAdapter"), "hasCategories")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "name")

  private val nullableTypeAdapter: JsonAdapter<VodEntry.Type?> =
      moshi.adapter<VodEntry.Type?>(VodEntry.Type::class.java, emptySet(), "type")

  /**
   * One delegate serves parentalRating, trailerEvent, year, seasonNumber and episodeNumber, even
   * though it is requested under the name parentalRating.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "parentalRating")

  /**
   * Shared by accessible and favorite; unlike booleanAtAsBooleanAdapter, it carries no qualifier.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "accessible")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "watched")

  private val listOfGenreAdapter: JsonAdapter<List<Genre>> =
      moshi.adapter<List<Genre>>(Types.newParameterizedType(List::class.java, Genre::class.java),
      emptySet(), "genres")

  private val vodCreatorsAdapter: JsonAdapter<VodCreators> =
      moshi.adapter<VodCreators>(VodCreators::class.java, emptySet(), "creators")

  private val listOfVodOrderAdapter: JsonAdapter<List<VodOrder>> =
      moshi.adapter<List<VodOrder>>(Types.newParameterizedType(List::class.java,
      VodOrder::class.java), emptySet(), "orders")

  private val vodDatabaseAdapter: JsonAdapter<VodDatabase> =
      moshi.adapter<VodDatabase>(VodDatabase::class.java, emptySet(), "database")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "parent")

  @Volatile
  private var constructorRef: Constructor<VodEntry>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("VodEntry").append(')') }

  /**
   * The locals start at placeholders that matter only for keys that actually appear. For a key
   * never seen, its bit in mask0 stays set and the constructor ignores the placeholder in favour
   * of the declared default. A key repeated in the object overwrites the earlier value, so the
   * last occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): VodEntry {
    var id: Long = 0
    var hasCategories: Boolean = false
    var name: String? = null
    var type: VodEntry.Type? = null
    var parentalRating: Int? = null
    var accessible: Boolean? = null
    var watched: Float? = null
    var favorite: Boolean? = null
    var trailerEvent: Int? = null
    var year: Int? = null
    var score: Float? = null
    var poster: String? = null
    var backdrop: String? = null
    var description: String? = null
    var genres: List<Genre>? = null
    var creators: VodCreators? = null
    var orders: List<VodOrder>? = null
    var database: VodDatabase? = null
    var parent: Long? = null
    var seasonNumber: Int? = null
    var episodeNumber: Int? = null
    // A cleared bit marks a parameter that was read from the JSON
    var mask0 = -1
    reader.beginObject()
    // Example: an object holding only id and name clears bits 0 and 2. Then -1 and ~1 and ~4 gives
    // 0xfffffffa, so every other parameter takes its default.
    while (reader.hasNext()) {
      // Unknown keys are skipped instead of failing, so extra fields in the JSON are tolerated.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // id and hasCategories are primitive constructor parameters, so a null from their adapter
        // throws an error naming the property and the reader's path instead of storing 0 or false.
        0 -> {
          val _v = longAdapter.fromJson(reader)
          if (_v == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          id = _v
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val _v = booleanAtAsBooleanAdapter.fromJson(reader)
          if (_v == null) {
            throw Util.unexpectedNull("hasCategories", "hasCategories", reader)
          }
          hasCategories = _v
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // Nullable properties accept an explicit JSON null. The bit is still cleared, so a null in
        // the JSON replaces the declared default rather than falling back to it.
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = nullableTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          parentalRating = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          accessible = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          watched = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          favorite = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          trailerEvent = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          year = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          score = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          poster = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          backdrop = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        // genres, creators, orders and database must not be null when present: a JSON null throws,
        // while leaving the key out lets the default apply.
        14 -> {
          genres = listOfGenreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genres",
              "genres", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          creators = vodCreatorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creators",
              "creators", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          orders = listOfVodOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders",
              "orders", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          database = vodDatabaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("database",
              "database", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          parent = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          seasonNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          episodeNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<VodEntry> =
        this.constructorRef ?:
        VodEntry::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, String::class.java, VodEntry.Type::class.java,
        Int::class.javaObjectType, Boolean::class.javaObjectType, Float::class.javaObjectType,
        Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
        Float::class.javaObjectType, String::class.java, String::class.java,
        String::class.java, List::class.java, VodCreators::class.java, List::class.java,
        VodDatabase::class.java, Long::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the looked-up constructor so later calls skip getDeclaredConstructor. The
            // classes above must list VodEntry's constructor parameters in order, followed by the
            // int mask and the marker class, or the lookup throws NoSuchMethodException.
            this.constructorRef = it }
    // mask0 fills the int slot after the 21 properties, and the trailing null fills the
    // DefaultConstructorMarker slot. The defaults constructor replaces each argument whose bit is
    // still set with its declared default.
    return localConstructor.newInstance(
        id,
        hasCategories,
        name,
        type,
        parentalRating,
        accessible,
        watched,
        favorite,
        trailerEvent,
        year,
        score,
        poster,
        backdrop,
        description,
        genres,
        creators,
        orders,
        database,
        parent,
        seasonNumber,
        episodeNumber,
        mask0,
        null
    )
  }

  /**
   * Writes every property under the names listed in options and in the same order, so output read
   * back by fromJson maps each key to the same branch. Null-valued properties are still passed to
   * their delegates, and whether their names appear depends on the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, `value`: VodEntry?) {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The properties that fromJson insists on, such as genres and database, are written from
    // non-null values, so a round trip does not trigger the unexpectedNull checks for them.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, `value`.id)
    writer.name("hasCategories")
    booleanAtAsBooleanAdapter.toJson(writer, `value`.hasCategories)
    writer.name("name")
    nullableStringAdapter.toJson(writer, `value`.name)
    writer.name("type")
    nullableTypeAdapter.toJson(writer, `value`.type)
    writer.name("parentalRating")
    nullableIntAdapter.toJson(writer, `value`.parentalRating)
    writer.name("accessible")
    nullableBooleanAdapter.toJson(writer, `value`.accessible)
    writer.name("watched")
    nullableFloatAdapter.toJson(writer, `value`.watched)
    writer.name("favorite")
    nullableBooleanAdapter.toJson(writer, `value`.favorite)
    writer.name("trailerEvent")
    nullableIntAdapter.toJson(writer, `value`.trailerEvent)
    writer.name("year")
    nullableIntAdapter.toJson(writer, `value`.year)
    writer.name("score")
    nullableFloatAdapter.toJson(writer, `value`.score)
    writer.name("poster")
    nullableStringAdapter.toJson(writer, `value`.poster)
    writer.name("backdrop")
    nullableStringAdapter.toJson(writer, `value`.backdrop)
    writer.name("description")
    nullableStringAdapter.toJson(writer, `value`.description)
    writer.name("genres")
    listOfGenreAdapter.toJson(writer, `value`.genres)
    writer.name("creators")
    vodCreatorsAdapter.toJson(writer, `value`.creators)
    writer.name("orders")
    listOfVodOrderAdapter.toJson(writer, `value`.orders)
    writer.name("database")
    vodDatabaseAdapter.toJson(writer, `value`.database)
    writer.name("parent")
    nullableLongAdapter.toJson(writer, `value`.parent)
    writer.name("seasonNumber")
    nullableIntAdapter.toJson(writer, `value`.seasonNumber)
    writer.name("episodeNumber")
    nullableIntAdapter.toJson(writer, `value`.episodeNumber)
    writer.endObject()
  }
}
