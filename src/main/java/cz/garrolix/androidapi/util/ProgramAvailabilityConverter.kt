/*
 * Converts Program.Availability to a string and back.
 */
package cz.garrolix.androidapi.util

import cz.garrolix.androidapi.model.Program

class ProgramAvailabilityConverter {

    companion object {

        @JvmStatic
        fun fromProgramType(programType: Program.Availability): String = programType.toString()

        /**
         * valueOf throws IllegalArgumentException for any string that is not an exact constant
         * name.
         */
        @JvmStatic
        fun toProgramType(string: String): Program.Availability = Program.Availability.valueOf(string)
    }
}
