/*
 * Kotlin extensions that wrap nullable values and turn Single errors into empty optionals.
 */
@file:JvmName("OptionalKt")

package cz.garrolix.android.common.model.optional

import io.reactivex.Single

fun <M> M?.toOptional() = Optional(this)

fun <R> Single<R>.toOptionalSingle() = this
        .map { it.toOptional() }
        .onErrorReturnItem(Optional.empty())
