/*
 * Holds one process-wide map from a program to its time shift, emptied by clear.
 */
package cz.garrolix.android.mobile.core.containers

import cz.garrolix.androidapi.model.Program
import cz.garrolix.androidapi.model.TimeShift

object TimeShiftContainer {

    val timeShifts: MutableMap<Program, TimeShift> = HashMap()

    fun clear() {
        timeShifts.clear()
    }
}
