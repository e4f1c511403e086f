package cz.garrolix.androidapi.parser

import com.squareup.moshi.JsonQualifier

/**
 * Marks a Boolean read by [EnsureBooleanJsonAdapter] / [EnsureNullableBooleanJsonAdapter].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@JsonQualifier
annotation class AsBoolean
