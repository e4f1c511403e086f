/*
 * Checks EPGAdapter layout. getElements takes an x and y window in pixels and returns the elements
 * placed in it. Programme positions come from times measured from the day's midnight, rows follow
 * the order of the channel list, and programmes are cut at the day's edges. The programme guide
 * and time info are static state in ServerDataContainer and must be set before the adapter is
 * built.
 */
package cz.garrolix.android.ui.twodadapter

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.android.mobile.core.entity.ProgramGuide
import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView
import cz.garrolix.androidapi.model.IpChannel
import cz.garrolix.androidapi.model.IpProgram
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * At mdpi an hour is 240 px wide, a row 56 px high under a 28 px hour header, and the channel
 * column 56 px wide.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpgGridTest {

    /**
     * Midnight of the shown day; programmes are clipped to this midnight and the next.
     */
    private val day = DateTime(2024, 2, 14, 0, 0)
    private val news = IpChannel(id = "news")
    private val sport = IpChannel(id = "sport")

    private fun program(id: String, channel: IpChannel, from: DateTime, to: DateTime) =
            IpProgram(eventId = id, channelId = channel.id, title = id, startTime = from, endTime = to)

    @Test
    fun programmesArePlacedByTimeOnTheirChannelRowAndClippedToTheDay() {
        // These containers are global, so this test replaces whatever an earlier test left in
        // them.
        ServerDataContainer.timeInfo = TimeInfo(TimeUtil())
        ServerDataContainer.programGuide = ProgramGuide().apply {
            addPrograms(news, listOf(
                    program("night", news, day.minusMinutes(30), day.plusMinutes(30)),
                    program("late", news, day.plusHours(23), day.plusHours(25))))
            addPrograms(sport, listOf(program("match", sport, day.plusHours(10), day.plusHours(11).plusMinutes(30))))
        }
        val context = RuntimeEnvironment.getApplication()
        val scrollView = TwoDScrollView(context, null)
        val content = FrameLayout(context).also { scrollView.addView(it) }
        // Channels in the order news, sport give news row 0 and sport row 1.
        val adapter = EPGAdapter<View, Any>(scrollView, content, context, null, null, null, day, listOf(news, sport), null)

        // The window spans all 24 hours plus the channel column, and y 0 to 200 covers the header
        // and both rows, which end at 28 + 2 × 56 = 140.
        val programmes = adapter.getElements(0f, 24 * 240f + 56, 0f, 200f)
                .filter { it.value is IpProgram }
                .associate { (it.value as IpProgram).eventId to listOf(it.x, it.y, it.width, it.height) }

        // "night" runs from 23:30 the day before to 00:30. It is cut to start at midnight, so x =
        // 56, just past the channel column, and its width is 30 minutes = 120 px, in row 0 at y
        // 28.
        assertEquals(listOf(56f, 28f, 120f, 56f), programmes["night"])
        // "late" runs 23:00 to 01:00 but is cut at the next midnight. That gives width 240 instead
        // of 480, at x = 23 × 240 + 56 = 5576.
        assertEquals(listOf(23 * 240f + 56, 28f, 240f, 56f), programmes["late"])
        // "match" runs 10:00 to 11:30, giving x = 2456 and width 1.5 × 240 = 360. It sits in row
        // 1, at y = 28 + 56 = 84.
        assertEquals(listOf(10 * 240f + 56, 84f, 360f, 56f), programmes["match"])
        assertEquals(setOf("night", "late", "match"), programmes.keys)

        // The window x 2880 to 3120 misses "match", which ends at 2816, and "late", which starts
        // at 5576.
        val scrolledToNoon = adapter.getElements(12 * 240f, 13 * 240f, 0f, 200f).map { it.value }
        assertEquals(listOf<Any>(), scrolledToNoon.filterIsInstance<IpProgram>())

        // y 560 to 672 lies below the last row, which ends at 140.
        val scrolledBelowTheRows = adapter.getElements(0f, 1000f, 10 * 56f, 12 * 56f).map { it.value }
        assertEquals(listOf<Any>(), scrolledBelowTheRows.filterIsInstance<IpProgram>())
    }
}
