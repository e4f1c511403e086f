package cz.garrolix.androidapi.parser

import com.squareup.moshi.JsonQualifier

/**
 * Marks a List<Locale> read by [StringsToLocalesJsonAdapter].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@JsonQualifier
annotation class StringsToLocales
