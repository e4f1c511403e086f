/*
 * Converts CategoryList objects to and from a JSON object holding a "categories" array. Elements
 * go through the adapter Moshi supplies for List<Category>, and unknown keys are skipped while
 * reading. The result is built through the defaults constructor, so an absent key yields the
 * class's default empty list.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CategoryListJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categories")

  private val mutableListOfCategoryAdapter: JsonAdapter<List<Category>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java),
      emptySet(), "categories")

  @Volatile
  private var constructorRef: Constructor<CategoryList>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CategoryList").append(')')
  }

  override fun fromJson(reader: JsonReader): CategoryList {
    var categories: List<Category>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here instead of falling back to the default list.
          categories = mutableListOfCategoryAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("categories", "categories", reader)
          // Clears bit 0 (the mask becomes 0xfffffffe) to mark categories as supplied. If the bit
          // is never cleared, the constructor substitutes the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Cached on first use; its parameters are the list, the int mask and the marker, which is
    // passed as null.
    val localConstructor: Constructor<CategoryList> = this.constructorRef ?:
        CategoryList::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        categories,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: CategoryList?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categories")
    mutableListOfCategoryAdapter.toJson(writer, value.categories)
    writer.endObject()
  }
}
