/*
 * A nullable-value wrapper with static factories for Java, and mapping into plain and RxJava
 * Single results.
 */
package cz.garrolix.android.common.model.optional

import io.reactivex.Single
import java.util.NoSuchElementException

class Optional<M>(val orNull: M?) {

    companion object {

        @JvmStatic
        fun <M> toOptional(any: M?): Optional<M> {
            return Optional<M>(any)
        }

        @JvmStatic
        fun <E> empty(): Optional<E> {
            return Optional(null)
        }
    }

    fun isEmpty(): Boolean {
        return this.orNull == null
    }

    fun get(): M {
        return orNull ?: throw NoSuchElementException("No value present")
    }

    /**
     * An empty optional skips the mapper, and a mapper that returns null gives an empty result.
     */
    fun <T> transform(mapper: (M) -> T): Optional<T> {
        return if (isEmpty()) {
            Optional.empty()
        } else {
            val transformedData = mapper.invoke(get())
            toOptional(transformedData)
        }
    }

    /**
     * Empty input gives Single.just(empty()) without calling the mapper.
     */
    fun <T> transformToSingle(mapper: (M) -> Single<out T>): Single<Optional<T>> {
        return if (isEmpty()) {
            Single.just(empty())
        } else {
            mapper.invoke(get()).map { Optional<T>(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> flatten(): Optional<T> {
        // Unwraps nested optionals until the value is empty or is not an Optional, so
        // Optional(Optional(5)) ends at Optional(5). The cast is unchecked, so a wrong T fails
        // only when the value is used.
        var optional: Optional<*> = this
        while (!optional.isEmpty() && optional.get() is Optional<*>) {
            optional = optional.get() as Optional<*>
        }
        return optional as? Optional<T> ?: throw ClassCastException(
                "Cannot flatten to ${optional.orNull?.javaClass?.simpleName}"
        )
    }
}
