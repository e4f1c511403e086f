package cz.garrolix.android.common.time

import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Data with server time information
 */
@JsonClass(generateAdapter = true)
data class TimeData(
    /**
     * Actual time.
     */
    val time: DateTime,

    /**
     * Timezone mostly located at server.
     */
    val dateTimeZone: DateTimeZone
)
