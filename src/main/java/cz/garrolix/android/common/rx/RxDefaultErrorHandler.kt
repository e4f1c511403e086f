package cz.garrolix.android.common.rx

import io.reactivex.plugins.RxJavaPlugins

/**
 * Routes errors RxJava cannot deliver to [ErrorHandlerConsumer].
 */
object RxDefaultErrorHandler {

    @JvmStatic
    fun setup() {
        RxJavaPlugins.setErrorHandler(ErrorHandlerConsumer)
    }
}
