/*
 * Declares a javax.inject scope annotation, kept at runtime, for marking scoped bindings.
 */
package cz.garrolix.android.common.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
