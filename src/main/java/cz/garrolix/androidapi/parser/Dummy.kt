/*
 * Holds placeholder values; DATETIME stands in for a missing date.
 */
package cz.garrolix.androidapi.parser

import org.joda.time.DateTime

class Dummy {
    companion object {
        @JvmField
        val STRING = ""

        @JvmField
        val DATETIME = DateTime(1, 1, 1, 0, 0)
    }
}
