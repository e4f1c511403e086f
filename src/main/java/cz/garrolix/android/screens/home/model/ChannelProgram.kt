/*
 * Decides whether a channel's program may be played at a given moment. Both methods run the same
 * guards in order: a program exists, the channel lock is not NO_ACCESS or NETWORK_NOT_ALLOWED, and
 * the program has an id and started before now.
 */
package cz.garrolix.android.screens.home.model

import cz.garrolix.androidapi.model.Channel
import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.Record
import org.joda.time.DateTime

class ChannelProgram(
    val channel: Channel,
    val program: Program?,
    val record: Record? = null // optional record
){
    fun canProgramBePlayed(now: DateTime): Boolean {
        if(program == null)
            return false

        if(channel.locked in setOf(Channel.Locked.NO_ACCESS, Channel.Locked.NETWORK_NOT_ALLOWED))
            return false

        // Short-circuit order lets startTime!! run only after hasStartTime() has passed.
        if(!program.hasId || !program.hasStartTime() || !program.startTime!!.isBefore(now))
            return false

        if(program.availability == Program.Availability.TS ) {
            // program was broadcast and it is available for specified time period
            if(program.availableTo?.isAfter(now) != false) {
                return true
            }
        }
        // PVR programs pass with no availableTo check.
        if(program.availability == Program.Availability.PVR) {
            return true
        }

        return false
    }

    /**
     * Same as canProgramBePlayed without the PVR branch.
     */
    fun canBePlayedAsTimeshift(now: DateTime): Boolean {
        if(program == null)
            return false

        if(channel.locked in setOf(Channel.Locked.NO_ACCESS, Channel.Locked.NETWORK_NOT_ALLOWED))
            return false

        if(!program.hasId || !program.hasStartTime() || !program.startTime!!.isBefore(now))
            return false

        // program was broadcast and it is available for specified time period
        if(program.availability == Program.Availability.TS && program.availableTo?.isAfter(now) != false) {
            return true
        }

        return false
    }
}
