package cz.garrolix.android.common.media.model

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program

import org.joda.time.DateTime

/**
 * Whether the program can be played as timeshift on the given channel at the given time.
 */
private fun isTsPlayable(program: Program?, channel: Channel, currentTime: DateTime): Boolean =
        program != null
                && !setOf(Channel.Locked.NO_ACCESS, Channel.Locked.NETWORK_NOT_ALLOWED).contains(channel.locked)
                && program.hasId
                && program.hasStartTime()
                && program.startTime.isBefore(currentTime)
                && (program.availableTo?.isAfter(currentTime) ?: true)
                && !setOf(Program.Availability.NONE, Program.Availability.ORDER).contains(program.availability)
