package cz.garrolix.android.mobile.core.entity

import cz.garrolix.android.mobile.core.containers.ServerDataContainer
import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import java.util.TreeMap
import org.joda.time.DateTime

/**
 * Programs of each channel, ordered by start time. Programs without start or end time are not
 * kept.
 */
class ProgramGuide {

    private val channelPrograms = HashMap<String, TreeMap<Long, Program>>()

    /**
     * Programs already held that start within the span of the added ones are replaced by them.
     */
    @Synchronized
    fun addPrograms(channel: Channel, programs: List<Program>) {
        val added = programs.filter { it.hasStartTime() && it.hasEndTime() }.sortedBy { it.startTime }
        if (added.isEmpty()) return
        val held = channelPrograms.getOrPut(channel.id) { TreeMap() }
        held.subMap(added.first().startTime!!.millis, added.maxOf { it.endTime!!.millis }).clear()
        added.forEach { held[it.startTime!!.millis] = it }
    }

    @Synchronized
    fun getCurrentProgramOnChannel(channel: Channel): Program? {
        val now = ServerDataContainer.timeInfo.now
        return channelPrograms[channel.id]?.floorEntry(now.millis)?.value?.takeIf { it.endTime!!.isAfter(now) }
    }

    /**
     * Programs that run at some time of the day of [day], including those crossing midnight; none
     * without a channel (the programs drawer asks so while a VOD entry plays).
     */
    @Synchronized
    fun getDayProgramsOnChannel(channel: Channel?, day: DateTime) = dayPrograms(channel?.let { channelPrograms[it.id] }, day)

    @Synchronized
    fun hasWholeDayProgramsOnChannel(channel: Channel, day: DateTime) = coversDay(channelPrograms[channel.id], day)

    /**
     * False while no programs are held.
     */
    @Synchronized
    fun hasWholeDayProgramsForChannels(day: DateTime) =
            channelPrograms.isNotEmpty() && channelPrograms.values.all { coversDay(it, day) }

    @Synchronized
    fun getNextProgram(channel: Channel, program: Program?): Program? {
        val start = program?.startTime ?: return null
        return channelPrograms[channel.id]?.higherEntry(start.millis)?.value
    }

    private fun dayPrograms(held: TreeMap<Long, Program>?, day: DateTime): List<Program> {
        val dayStart = day.withTimeAtStartOfDay()
        if (held == null) return emptyList()
        val from = held.floorKey(dayStart.millis) ?: dayStart.millis
        return held.subMap(from, dayStart.plusDays(1).millis).values.filter { it.endTime!!.isAfter(dayStart) }
    }

    /**
     * True when the programs held start by midnight and end no sooner than the next midnight.
     */
    private fun coversDay(held: TreeMap<Long, Program>?, day: DateTime): Boolean {
        val dayStart = day.withTimeAtStartOfDay()
        val programs = dayPrograms(held, dayStart)
        return programs.isNotEmpty() && !programs.first().startTime!!.isAfter(dayStart) &&
                !programs.last().endTime!!.isBefore(dayStart.plusDays(1))
    }
}
