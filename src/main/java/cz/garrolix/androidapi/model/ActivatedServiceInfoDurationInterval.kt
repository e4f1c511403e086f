/*
 * Lists the units a service duration can cycle in, with UNKNOWN for unrecognised codes.
 */
package cz.garrolix.androidapi.model

enum class ActivatedServiceInfoDurationInterval {
    DAY,
    MONTH,
    YEAR,
    UNKNOWN
}
