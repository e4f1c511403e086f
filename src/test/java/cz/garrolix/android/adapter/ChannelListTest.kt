/*
 * Checks the rows that ChannelAdapter builds: the program title and the progress bar for a
 * channel's current program. A PIN-locked channel shows only its own name and no progress until
 * the shared PIN state is unlocked.
 */
package cz.garrolix.android.adapter

import android.app.Application
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.squareup.picasso.Picasso
import cz.garrolix.android.R
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.common.util.PinInfo
import cz.garrolix.android.common.util.PinUtil
import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.android.mobile.core.entity.ProgramGuide
import cz.garrolix.androidapi.model.Channel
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
 * Runs under the plain Application class instead of the manifest's application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelListTest {

    @Test
    fun pinLockedChannelShowsOnlyItsNameUntilThePinIsEntered() {
        val context = RuntimeEnvironment.getApplication()
        // Both programs started 30 minutes before this moment and end 30 minutes after it. That
        // puts them halfway through, so the progress bar reads 50.
        val now = DateTime.now()
        val locked = IpChannel(id = "late", title = "Late Show", locked = Channel.Locked.PIN)
        val open = IpChannel(id = "news", title = "News 24", locked = Channel.Locked.NONE)
        // These are static containers and are set before any row is built. The expected titles and
        // progress values come from this guide.
        ServerDataContainer.timeInfo = TimeInfo(TimeUtil())
        ServerDataContainer.programGuide = ProgramGuide().apply {
            addPrograms(locked, listOf(IpProgram(eventId = "1", title = "Film", startTime = now.minusMinutes(30), endTime = now.plusMinutes(30), duration = 60)))
            addPrograms(open, listOf(IpProgram(eventId = "2", title = "Headlines", startTime = now.minusMinutes(30), endTime = now.plusMinutes(30), duration = 60)))
        }
        val pinUtil = PinUtil()
        // The adapter gets the same PinUtil that the test later unlocks, so changing that instance
        // changes what later rows show.
        val adapter = ChannelAdapter(context, Picasso.Builder(context).build(), PinInfo(pinUtil), mutableListOf<Channel>(locked, open), null)
        val parent = FrameLayout(context)
        // With a null convertView, each call inflates a fresh row that reflects the current PIN
        // state.
        fun row(position: Int) = adapter.getView(position, null, parent).let {
            it.findViewById<TextView>(R.id.program_title).text.toString() to it.findViewById<ProgressBar>(R.id.program_progress).progress
        }

        // The locked channel shows its own name instead of the program title, and its progress is
        // 0. The open channel shows its program half done.
        assertEquals("Late Show" to 0, row(0))
        assertEquals("Headlines" to 50, row(1))

        // After unlocking, the same position shows the program title and its progress: 30 of 60
        // minutes elapsed gives 50.
        pinUtil.isPinUnlocked = true
        assertEquals("Film" to 50, row(0))
    }
}
