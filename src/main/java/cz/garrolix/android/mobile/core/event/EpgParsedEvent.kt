/*
 * Carries one non-null Joda DateTime day, read through a getter.
 */
package cz.garrolix.android.mobile.core.event

import org.joda.time.DateTime

class EpgParsedEvent(val day: DateTime)
