package cz.garrolix.android.collector

import com.squareup.moshi.Moshi
import cz.garrolix.android.collector.model.CollectorInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import timber.log.Timber

/**
 * Queues collector messages and uploads them, each as its own JSON POST, first [reportDelayMs]
 * after the collector is set and then every [reportPeriodMs]. Messages wait in the queue until a
 * collector is set; a disabled collector drops them.
 */
@Singleton
class CollectorApi @Inject constructor() {

    var reportDelayMs: Long = DEFAULT_REPORT_PERIOD_MS
    var reportPeriodMs: Long = DEFAULT_REPORT_PERIOD_MS

    private val okHttpClient = OkHttpClient()
    private val jsonAdapter = Moshi.Builder().build().adapter(Any::class.java)
    private val messages = mutableListOf<Map<String, Any>>()
    private var collectorInfo: CollectorInfo? = null
    private var reportDisposable: Disposable? = null

    fun setCollector(collectorInfo: CollectorInfo) {
        this.collectorInfo = collectorInfo
        reportDisposable?.dispose()
        reportDisposable = Observable.interval(reportDelayMs, reportPeriodMs, TimeUnit.MILLISECONDS, Schedulers.io())
            .subscribe { sendAll() }
    }

    /**
     * Queues [data] (a flow type or a map) under [type]; it is sent on the next upload.
     */
    fun send(type: String, data: Any) {
        synchronized(messages) {
            messages.add(mapOf("type" to type, "time" to System.currentTimeMillis(), "data" to data))
        }
    }

    fun sendAll() {
        val collectorInfo = collectorInfo ?: return
        val pending = synchronized(messages) { messages.toList().also { messages.clear() } }
        if (!collectorInfo.enabled) return
        pending.forEach { message ->
            val body = jsonAdapter.toJson(message + mapOf("app" to collectorInfo.app, "clientId" to collectorInfo.clientId))
            val request = Request.Builder()
                .url(collectorInfo.httpsUrl!!)
                .header("Authorization", Credentials.basic(collectorInfo.clientId, collectorInfo.secret))
                .post(RequestBody.create(MediaType.parse("application/json"), body))
                .build()
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Debug level: CollectorTree would forward a warning or an error back to the collector.
                    Timber.d(e, "collector report not sent")
                }

                override fun onResponse(call: Call, response: Response) {
                    response.close()
                }
            })
        }
    }
}

private const val DEFAULT_REPORT_PERIOD_MS = 60_000L
