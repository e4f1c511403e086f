/*
 * Lets an enum annotated with FallbackEnum read unknown JSON strings as a chosen constant instead
 * of failing. Once added to a Moshi builder, ADAPTER_FACTORY returns FallbackEnumJsonAdapter for
 * such enums and null for any other type, so Moshi moves on to other factories.
 */
package cz.garrolix.androidapi.parser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * On an enum: a JSON name that matches no constant reads as the constant called [name] instead of
 * failing.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class FallbackEnum(val name: String) {

    companion object {
        val ADAPTER_FACTORY = JsonAdapter.Factory { type, annotations, _ ->
            val rawType = Types.getRawType(type)
            val fallbackEnum = rawType.getAnnotation(FallbackEnum::class.java)
            // Types carrying a qualifier annotation are left to other factories.
            if (annotations.isEmpty() && rawType.isEnum && fallbackEnum != null) {
                FallbackEnumJsonAdapter(rawType, fallbackEnum.name)
            } else {
                null
            }
        }
    }
}

private class FallbackEnumJsonAdapter(enumType: Class<*>, fallbackName: String) : JsonAdapter<Enum<*>>() {

    private val constants: Map<String, Enum<*>> = enumType.enumConstants
        .map { it as Enum<*> }
        .associateBy { enumType.getField(it.name).getAnnotation(Json::class.java)?.name ?: it.name }

    /**
     * If fallbackName matches no constant, first throws NoSuchElementException when the adapter is
     * created.
     */
    private val fallback = constants.values.first { it.name == fallbackName }

    override fun fromJson(reader: JsonReader): Enum<*>? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else constants[reader.nextString()] ?: fallback

    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // The reverse lookup writes the constant's JSON name, or null when the value is not in the
        // map.
        writer.value(constants.entries.firstOrNull { it.value == value }?.key)
    }
}
