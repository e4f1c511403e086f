package cz.garrolix.android.common.rx

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import java.io.IOException
import java.net.SocketException
import timber.log.Timber

/**
 * Logs errors that occur on io(), network and thread interrupt,
 * otherwise passes them to the current thread's uncaught exception handler.
 */
internal object ErrorHandlerConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        var error = e
        // Unwrap one level so the checks below see the exception that was actually raised.
        if (error is UndeliverableException) {
            error = error.cause
        }

        if (error is IOException
                || error is SocketException
                || error is InterruptedException) {
            // potentially ignorable exceptions
            // other non-fatal error flows should be handled in the onError() function of subscription.
            Timber.e(error)
        } else {
            // Everything else goes to the thread's uncaught handler, which normally crashes the
            // app.
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error)
        }
    }
}
